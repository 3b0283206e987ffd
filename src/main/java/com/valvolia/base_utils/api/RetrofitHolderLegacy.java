package com.valvolia.base_utils.api;

import android.app.Application;

import com.valvolia.base_utils.base.BaseApplication;

import e.c.b.l;
import e.c.b.n;
import e.c.b.p;

import i.x;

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

    private static x retrofit;

    static final e.f.i_2[] $$delegatedProperties;

    public final static RetrofitHolderLegacy INSTANCE;

    private static final e.c_2 serviceLazy;

    static {
        e.f.i_2[] properties = new e.f.i_2[2];
        n serviceProperty = new n(p.a(RetrofitHolderLegacy.class), "service", "getService()Lcom/valvolia/base_utils/api/ApiService;");
        p.a(serviceProperty);
        properties[0] = serviceProperty;
        l tokenProperty = new l(p.a(RetrofitHolderLegacy.class), "token", "<v#0>");
        p.a(tokenProperty);
        properties[1] = tokenProperty;
        $$delegatedProperties = properties;
        INSTANCE = new RetrofitHolderLegacy();
        serviceLazy = e.d_2.a(ServiceFactoryLegacy.INSTANCE);
    }

    private RetrofitHolderLegacy() {
    }

    public static final x getRetrofit(RetrofitHolderLegacy holder) {
        return holder.buildRetrofit();
    }

    public final ApiService getService() {
        e.c_2 lazy = serviceLazy;
        e.f.i_2 property = $$delegatedProperties[0];
        return (ApiService) lazy.getValue();
    }


    private final Interceptor loggingInterceptor() {
        return TokenInterceptorLegacy.INSTANCE;
    }


    private final x buildRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitHolder.class) {
                if (retrofit == null) {

                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    //只输出请求行和响应状态，不输出请求头和请求体
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

                    Application application = BaseApplication.getApplication();
                    File cacheDir = application.getCacheDir();
                    File cacheFile = new File(cacheDir, "cache");
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

                    //初始化okHttp客户端
                    OkHttpClient.Builder okHttpBs = new OkHttpClient.Builder();
                    okHttpBs.addInterceptor(loggingInterceptor());

                    //设置设置的拦截器
                    okHttpBs.addInterceptor(httpLoggingInterceptor);
                    okHttpBs.cache(cache);
                    okHttpBs.connectTimeout(10, TimeUnit.SECONDS);//连接超时
                    okHttpBs.readTimeout(10, TimeUnit.SECONDS);//读取超时
                    okHttpBs.writeTimeout(30, TimeUnit.SECONDS);//写超时

                    okHttpClient = okHttpBs.build();

                    x.a_2 builder = new x.a_2();
                    builder.a("http://campus.example");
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
