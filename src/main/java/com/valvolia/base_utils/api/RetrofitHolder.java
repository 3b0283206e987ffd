package com.valvolia.base_utils.api;

import android.app.Application;

import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.base.BaseApplication;

import e.c.b.l;
import e.c.b.n;
import e.c.b.p;

import i.x;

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

    private static x retrofit;

    static final e.f.i_2[] $$delegatedProperties;

    public final static RetrofitHolder INSTANCE;

    private static final e.c_2 serviceLazy;

    private static final PreferenceDelegate baseUrlPreference;

    static {
        e.f.i_2[] properties = new e.f.i_2[3];
        n serviceProperty = new n(p.a(RetrofitHolder.class), "service", "getService()Lcom/valvolia/base_utils/api/ApiService;");
        p.a(serviceProperty);
        properties[0] = serviceProperty;
        n baseUrlProperty = new n(p.a(RetrofitHolder.class), "baseUrl", "getBaseUrl()Ljava/lang/String;");
        p.a(baseUrlProperty);
        properties[1] = baseUrlProperty;
        l tokenProperty = new l(p.a(RetrofitHolder.class), "token", "<v#0>");
        p.a(tokenProperty);
        properties[2] = tokenProperty;
        $$delegatedProperties = properties;
        INSTANCE = new RetrofitHolder();
        serviceLazy = e.d_2.a(ServiceFactory.INSTANCE);
        baseUrlPreference = new PreferenceDelegate<>("base_url_key", "http://api.example");
    }

    private RetrofitHolder() {
    }

    public static final x getRetrofit(RetrofitHolder holder) {
        return holder.buildRetrofit();
    }

    private final String getBaseUrl(){
        PreferenceDelegate baseUrl = baseUrlPreference;
        return (String)baseUrl.getValue(this, $$delegatedProperties[1]);
    }

    public final ApiService getService() {
        e.c_2 lazy = serviceLazy;
        e.f.i_2 property = $$delegatedProperties[0];
        return (ApiService) lazy.getValue();
    }

    private final Interceptor tokenInterceptor() {
        return TokenInterceptor.INSTANCE;
    }


    private final x buildRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitHolder.class) {
                if (retrofit == null) {

                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    //不输出日志
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                    Application application = BaseApplication.getApplication();
                    File cacheDir = application.getCacheDir();
                    File cacheFile = new File(cacheDir, "cache");
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

                    //初始化okHttp客户端
                    OkHttpClient.Builder okHttpBs = new OkHttpClient.Builder();
                    okHttpBs.retryOnConnectionFailure(true);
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

                    x.a_2 builder = new x.a_2();
                    builder.a(RetrofitHolder.INSTANCE.getBaseUrl());
                    if (okHttpClient == null) {
                        e.c.b.f_2.a();
                        throw ((RuntimeException) null);
                    }
                    builder.a(okHttpClient);
                    builder.a(i.a.a.h_2.a());
                    builder.a(i.b.a.a_2.a());
                    retrofit = builder.a();
                }
            }
        }
        return retrofit;
    }

}
