package com.valvolia.merchant.activity;

import com.valvolia.merchant.adapter.CountInfoGridAdapter;

/**
 * Creates the count grid adapter; the shared INSTANCE holds no state.
 */
final class CountInfoAdapterFactory extends e.c.b.g_2<CountInfoGridAdapter> implements e.c.a.a_2<CountInfoGridAdapter> {
    public static final CountInfoAdapterFactory INSTANCE = new CountInfoAdapterFactory();

    CountInfoAdapterFactory() {
        super(0);
    }

    @Override
    public final CountInfoGridAdapter invoke() {
        return new CountInfoGridAdapter();
    }
}
