/*
 * Click handler that finishes the merchant main activity it holds, using
 * ActivityUtils.finishActivity.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class MainActivityClickListener implements View.OnClickListener {
   final MerchantMainActivity activity;

   MainActivityClickListener(MerchantMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      ActivityUtils.finishActivity(this.activity);
   }
}
