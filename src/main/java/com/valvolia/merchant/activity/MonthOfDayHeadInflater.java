/*
 * Lazy factory for the daily bill header: each invoke inflates a new view from the header layout,
 * and the activity's lazy delegate keeps only the first one.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.merchant.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MonthOfDayHeadInflater extends Lambda<View> implements Function0<View> {
    MonthOfDayHeadInflater(MonthOfDayBillActivity $receiver) {
        super(0);
        this.activity = $receiver;
    }

    @NotNull
    @Override
    public final View invoke() {
        return View.inflate(this.activity, R.layout.merchant_main_head_layout, null);
    }

    final MonthOfDayBillActivity activity;
}
