/*
 * Click handler that closes the stored MerchantOrderDetailActivity through
 * ActivityUtils.finishActivity.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class OrderDetailBackClickListener implements View.OnClickListener {
    final MerchantOrderDetailActivity activity;

    OrderDetailBackClickListener(MerchantOrderDetailActivity merchantOrderDetailActivity) {
        this.activity = merchantOrderDetailActivity;
    }

    @Override
    public final void onClick(View it) {
        ActivityUtils.finishActivity(this.activity);
    }
}
