/*
 * Builds and caches a second Retrofit instance and ApiService for another backend, in the same way
 * RetrofitHolder does. It differs in its own base URL preference, TokenInterceptorLegacy, BASIC
 * logging and shorter connect and read timeouts. getService runs ServiceFactoryLegacy through a
 * Kotlin lazy; that calls getRetrofit, which builds the client once and then returns the cached
 * Retrofit. Because the base URL is read only at that first build, changing legacy_base_url_key
 * later does not redirect requests made through this holder.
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
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okhttp + Retrofit + Rxjava 组合请求网络
 */
public final class RetrofitHolderLegacy {

    private static OkHttpClient okHttpClient;

    private static Retrofit retrofit;

    static final KProperty[] $$delegatedProperties;

    public final static RetrofitHolderLegacy INSTANCE;

    private static final Lazy serviceLazy;

    // The bootstrap host; a setting like RetrofitHolder's base_url_key
    private static final PreferenceDelegate baseUrlPreference;

    static {
        // The property table here is ordered service, token, baseUrl, unlike RetrofitHolder.
        // getBaseUrl reads slot 2 and TokenInterceptorLegacy reads slot 1, so each index must
        // match its position in this array.
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl serviceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RetrofitHolderLegacy.class), "service", "getService()Lcom/valvolia/base_utils/api/ApiService;");
        Reflection.property1(serviceProperty);
        properties[0] = serviceProperty;
        PropertyReference0Impl tokenProperty = new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(RetrofitHolderLegacy.class), "token", "<v#0>");
        Reflection.property0(tokenProperty);
        properties[1] = tokenProperty;
        PropertyReference1Impl baseUrlProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RetrofitHolderLegacy.class), "baseUrl", "getBaseUrl()Ljava/lang/String;");
        Reflection.property1(baseUrlProperty);
        properties[2] = baseUrlProperty;
        $$delegatedProperties = properties;
        INSTANCE = new RetrofitHolderLegacy();
        serviceLazy = LazyKt.lazy(ServiceFactoryLegacy.INSTANCE);
        baseUrlPreference = new PreferenceDelegate<>("legacy_base_url_key", "https://campus.example");
    }

    private RetrofitHolderLegacy() {
    }

    private final String getBaseUrl(){
        return (String) baseUrlPreference.getValue(this, $$delegatedProperties[2]);
    }

    public static final Retrofit getRetrofit(RetrofitHolderLegacy holder) {
        return holder.buildRetrofit();
    }

    public final ApiService getService() {
        return (ApiService) serviceLazy.getValue();
    }


    private final Interceptor tokenInterceptor() {
        return TokenInterceptorLegacy.INSTANCE;
    }


    private final Retrofit buildRetrofit() {
        if (retrofit == null) {
            // The lock is RetrofitHolder.class, not this class, so a first build here and a first
            // build in RetrofitHolder wait on each other.
            synchronized (RetrofitHolder.class) {
                if (retrofit == null) {

                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    //只输出请求行和响应状态，不输出请求头和请求体
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

                    Application application = BaseApplication.getInstance();
                    File cacheDir = application.getCacheDir();
                    File cacheFile = new File(cacheDir, "cache");
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

                    //初始化okHttp客户端
                    OkHttpClient.Builder okHttpBs = new OkHttpClient.Builder();
                    // Added ahead of the logging interceptor, so the logger runs on the request
                    // after the token header has been set.
                    okHttpBs.addInterceptor(tokenInterceptor());

                    //设置设置的拦截器
                    okHttpBs.addInterceptor(httpLoggingInterceptor);
                    okHttpBs.cache(cache);
                    // Connect and read give up after 10 seconds here, a third of RetrofitHolder's
                    // 30, while writes keep 30 seconds. retryOnConnectionFailure is not called, so
                    // the OkHttp builder's default applies.
                    okHttpBs.connectTimeout(10, TimeUnit.SECONDS);//连接超时
                    okHttpBs.readTimeout(10, TimeUnit.SECONDS);//读取超时
                    okHttpBs.writeTimeout(30, TimeUnit.SECONDS);//写超时

                    okHttpClient = okHttpBs.build();

                    Retrofit.Builder builder = new Retrofit.Builder();
                    // Unlike RetrofitHolder, this reads the base URL through this instance rather
                    // than INSTANCE; both refer to the same singleton because the constructor is
                    // private.
                    builder.baseUrl(getBaseUrl());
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
