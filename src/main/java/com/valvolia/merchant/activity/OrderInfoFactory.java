/*
 * Zero-argument function that reads the order passed to MerchantOrderDetailActivity under
 * day_order_info, the key MonthBillItemClickListener writes. It returns null when the intent, its
 * extras or that entry is missing.
 */
package com.valvolia.merchant.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;

import java.io.Serializable;

final class OrderInfoFactory extends kotlin.jvm.internal.Lambda<OrderListBack.X> implements kotlin.jvm.functions.Function0<OrderListBack.X> {
    final MerchantOrderDetailActivity activity;

    OrderInfoFactory(MerchantOrderDetailActivity merchantOrderDetailActivity) {
        super(0);
        this.activity = merchantOrderDetailActivity;
    }

    @Override
    public final OrderListBack.X invoke() {
        OrderListBack.X item;
        Intent intent = this.activity.getIntent();
        Bundle extras;
        Serializable serializable = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.getSerializable("day_order_info");
        if (serializable != null) {
            // Throws ClassCastException if the entry holds a Serializable of another type.
            item = (OrderListBack.X) serializable;
        } else {
            item = null;
        }
        return item;
    }
}
