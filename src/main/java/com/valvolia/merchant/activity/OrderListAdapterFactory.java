/*
 * Stateless zero-argument function that builds a new MerchantOrderListAdapter on every call, so
 * one shared INSTANCE serves all callers.
 */
package com.valvolia.merchant.activity;

import com.valvolia.merchant.adapter.MerchantOrderListAdapter;

final class OrderListAdapterFactory extends kotlin.jvm.internal.Lambda<MerchantOrderListAdapter> implements kotlin.jvm.functions.Function0<MerchantOrderListAdapter> {
    public static final OrderListAdapterFactory INSTANCE = new OrderListAdapterFactory();

    OrderListAdapterFactory() {
        super(0);
    }

    @Override
    public final MerchantOrderListAdapter invoke() {
        return new MerchantOrderListAdapter();
    }
}
