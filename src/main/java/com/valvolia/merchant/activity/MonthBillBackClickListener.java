/*
 * Click handler that closes the stored MonthOfDayBillActivity through
 * ActivityUtils.finishActivity, whichever view was clicked.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class MonthBillBackClickListener implements View.OnClickListener {
    final MonthOfDayBillActivity activity;

    MonthBillBackClickListener(MonthOfDayBillActivity monthOfDayBillActivity) {
        this.activity = monthOfDayBillActivity;
    }

    @Override
    public final void onClick(View it) {
        ActivityUtils.finishActivity(this.activity);
    }
}
