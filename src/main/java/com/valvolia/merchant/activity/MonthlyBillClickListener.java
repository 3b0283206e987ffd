/*
 * Click handler that opens MonthlyBillActivity. It passes shopId, numberId and type from the
 * activity's shared query map as string extras.
 */
package com.valvolia.merchant.activity;

import android.os.Bundle;
import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class MonthlyBillClickListener implements View.OnClickListener {
   final MerchantMainActivity activity;

   MonthlyBillClickListener(MerchantMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      Bundle bundle = new Bundle();
      // String.valueOf gives the text "null" for a key the map lacks, so all three extras are
      // always set.
      bundle.putString("shopId", String.valueOf(MerchantMainActivity.getMap(this.activity).get("shopId")));
      bundle.putString("numberId", String.valueOf(MerchantMainActivity.getMap(this.activity).get("numberId")));
      bundle.putString("type", String.valueOf(MerchantMainActivity.getMap(this.activity).get("type")));
      ActivityUtils.startActivity(bundle, MonthlyBillActivity.class);
   }
}
