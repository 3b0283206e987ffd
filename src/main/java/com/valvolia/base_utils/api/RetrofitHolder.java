/*
 * Builds and caches the one Retrofit instance, and the ApiService created from it, that the app
 * uses for its main backend. getService runs ServiceFactory through a Kotlin lazy; that calls
 * getRetrofit, which builds the OkHttp client and Retrofit once and returns the cached object
 * afterwards. The base URL comes from a stored preference that is read only during that first
 * build, so a value saved later takes effect only in a new process. The token interceptor looks up
 * its preference through this class's property table, so both classes depend on the order of that
 * table.
 */
package com.valvolia.base_utils.api;

import android.app.Application;

import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.base.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okhttp + Retrofit + Rxjava 组合请求网络
 */
public final class RetrofitHolder {

    private static OkHttpClient okHttpClient;

    private static Retrofit retrofit;

    /**
     * Property references passed to each PreferenceDelegate.getValue call. Slot 0 is service, slot
     * 1 is baseUrl and slot 2 is token; TokenInterceptor reads slot 2, so reordering these breaks
     * that lookup.
     */
    static final KProperty[] $$delegatedProperties;

    public final static RetrofitHolder INSTANCE;

    private static final Lazy serviceLazy;

    private static final PreferenceDelegate baseUrlPreference;

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl serviceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RetrofitHolder.class), "service", "getService()Lcom/valvolia/base_utils/api/ApiService;");
        Reflection.property1(serviceProperty);
        properties[0] = serviceProperty;
        PropertyReference1Impl baseUrlProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RetrofitHolder.class), "baseUrl", "getBaseUrl()Ljava/lang/String;");
        Reflection.property1(baseUrlProperty);
        properties[1] = baseUrlProperty;
        PropertyReference0Impl tokenProperty = new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(RetrofitHolder.class), "token", "<v#0>");
        Reflection.property0(tokenProperty);
        properties[2] = tokenProperty;
        $$delegatedProperties = properties;
        INSTANCE = new RetrofitHolder();
        // The lazy holds ServiceFactory, so the Retrofit build runs on the first getService call
        // rather than at class load.
        serviceLazy = LazyKt.lazy(ServiceFactory.INSTANCE);
        baseUrlPreference = new PreferenceDelegate<>("base_url_key", "https://api.example");
    }

    private RetrofitHolder() {
    }

    public static final Retrofit getRetrofit(RetrofitHolder holder) {
        return holder.buildRetrofit();
    }

    private final String getBaseUrl(){
        return (String) baseUrlPreference.getValue(this, $$delegatedProperties[1]);
    }

    public final ApiService getService() {
        return (ApiService) serviceLazy.getValue();
    }

    private final Interceptor tokenInterceptor() {
        return TokenInterceptor.INSTANCE;
    }


    private final Retrofit buildRetrofit() {
        // Double-checked under the class lock, so concurrent first callers build only one client
        // and Retrofit; later calls return the cached instance without locking.
        if (retrofit == null) {
            synchronized (RetrofitHolder.class) {
                if (retrofit == null) {

                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    //不输出日志
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                    Application application = BaseApplication.getInstance();
                    File cacheDir = application.getCacheDir();
                    File cacheFile = new File(cacheDir, "cache");
                    // The response cache lives in a cache subfolder of the app cache directory and
                    // is capped at 1024 * 1024 * 50 = 52,428,800 bytes.
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

                    //初始化okHttp客户端
                    OkHttpClient.Builder okHttpBs = new OkHttpClient.Builder();
                    okHttpBs.retryOnConnectionFailure(true);
                    // The token interceptor is added before the logging one, so the logger sees
                    // the request with x-user-token already set.
                    okHttpBs.addInterceptor(tokenInterceptor());

                    //设置设置的拦截器
                    okHttpBs.addInterceptor(httpLoggingInterceptor);
                    okHttpBs.cache(cache);
                    //设置默认超时时间
                    okHttpBs.connectTimeout(30, TimeUnit.SECONDS);//连接超时
                    okHttpBs.readTimeout(30, TimeUnit.SECONDS);//读取超时
                    okHttpBs.writeTimeout(30, TimeUnit.SECONDS);//写超时
                    //不使用代理
                    okHttpBs.proxy(Proxy.NO_PROXY);
                    okHttpClient = okHttpBs.build();

                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(RetrofitHolder.INSTANCE.getBaseUrl());
                    if (okHttpClient == null) {
                        Intrinsics.throwNpe();
                        throw ((RuntimeException) null);
                    }
                    builder.client(okHttpClient);
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.addConverterFactory(GsonConverterFactory.create());
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }

}
