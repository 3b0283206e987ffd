/*
 * Supplies the lazy that RetrofitHolder uses for its service. On first use it fetches the shared
 * Retrofit, building it if needed, and creates the ApiService proxy from it.
 */
package com.valvolia.base_utils.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

final class ServiceFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    ServiceFactory() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        Retrofit retrofit = RetrofitHolder.getRetrofit(RetrofitHolder.INSTANCE);
        if (retrofit != null) {
            return retrofit.create(ApiService.class);
        }
        Intrinsics.throwNpe();
        throw ((RuntimeException) null);
    }
}
