/*
 * Provides RetrofitHolderLegacy's lazy initializer. Its single invoke call obtains the legacy
 * Retrofit, building it on first use, and turns ApiService into a proxy bound to that instance's
 * base URL and client.
 */
package com.valvolia.base_utils.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

final class ServiceFactoryLegacy extends Lambda<ApiService> implements Function0<ApiService> {
    public final static ServiceFactoryLegacy INSTANCE = new ServiceFactoryLegacy();

    ServiceFactoryLegacy() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        Retrofit retrofit = RetrofitHolderLegacy.getRetrofit(RetrofitHolderLegacy.INSTANCE);
        if (retrofit != null) {
            return retrofit.create(ApiService.class);
        }
        Intrinsics.throwNpe();
        throw ((RuntimeException) null);
    }
}
