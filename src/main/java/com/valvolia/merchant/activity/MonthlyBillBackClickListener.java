/*
 * Closes the monthly bill screen on click by passing its activity to ActivityUtils.finishActivity.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class MonthlyBillBackClickListener implements View.OnClickListener {
    final MonthlyBillActivity activity;

    MonthlyBillBackClickListener(MonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityUtils.finishActivity(this.activity);
    }
}
