package com.valvolia.base_utils.api;

import i.x;

final class ServiceFactoryLegacy extends e.c.b.g_2<ApiService> implements e.c.a.a_2<ApiService> {
    public final static ServiceFactoryLegacy INSTANCE = new ServiceFactoryLegacy();

    ServiceFactoryLegacy() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        x retrofit = RetrofitHolderLegacy.getRetrofit(RetrofitHolderLegacy.INSTANCE);
        if (retrofit != null) {
            return retrofit.a(ApiService.class);
        }
        e.c.b.f_2.a();
        throw ((RuntimeException) null);
    }
}
