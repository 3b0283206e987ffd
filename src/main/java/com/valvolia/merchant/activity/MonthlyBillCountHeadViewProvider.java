/*
 * Kotlin function object that inflates month_bill_count_head_layout each time invoke runs. It
 * returns a new view with no parent.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.merchant.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MonthlyBillCountHeadViewProvider extends Lambda<View> implements Function0<View> {
    final MonthlyBillActivity activity;

    MonthlyBillCountHeadViewProvider(MonthlyBillActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final View invoke() {
        // With a null root the view stays detached, so the caller must add it somewhere itself.
        return View.inflate(this.activity, R.layout.month_bill_count_head_layout, null);
    }
}
