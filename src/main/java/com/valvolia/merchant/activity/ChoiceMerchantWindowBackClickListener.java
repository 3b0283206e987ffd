/*
 * Closes the window-choice screen on click by handing its activity to
 * ActivityUtils.finishActivity.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class ChoiceMerchantWindowBackClickListener implements View.OnClickListener {
    final ChoiceMerchantWindowActivity activity;

    ChoiceMerchantWindowBackClickListener(ChoiceMerchantWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityUtils.finishActivity(this.activity);
    }
}
