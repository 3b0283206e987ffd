/*
 * Stateless zero-argument function that builds a new CountInfoGridAdapter on every call, so one
 * shared INSTANCE serves all callers.
 */
package com.valvolia.merchant.activity;

import com.valvolia.merchant.adapter.CountInfoGridAdapter;

final class CountInfoAdapterFactory extends kotlin.jvm.internal.Lambda<CountInfoGridAdapter> implements kotlin.jvm.functions.Function0<CountInfoGridAdapter> {
    public static final CountInfoAdapterFactory INSTANCE = new CountInfoAdapterFactory();

    CountInfoAdapterFactory() {
        super(0);
    }

    @Override
    public final CountInfoGridAdapter invoke() {
        return new CountInfoGridAdapter();
    }
}
