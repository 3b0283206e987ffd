package com.valvolia.base_utils.api;

import i.x;

final class ServiceFactory extends e.c.b.g_2<ApiService> implements e.c.a.a_2<ApiService> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    ServiceFactory() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        x retrofit = RetrofitHolder.getRetrofit(RetrofitHolder.INSTANCE);
        if (retrofit != null) {
            return retrofit.a(ApiService.class);
        }
        e.c.b.f_2.a();
        throw ((RuntimeException) null);
    }
}
