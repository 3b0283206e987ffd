/*
 * Click handler that opens the shared date picker tinted with the main color. It hands the picked
 * date to a DatePickerCallback, which reaches the activity through this listener.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.PickerDialogs;
import com.valvolia.merchant.R;

final class DatePickerClickListener implements View.OnClickListener {
   final MerchantMainActivity activity;

   DatePickerClickListener(MerchantMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      PickerDialogs.showDatePicker(this.activity, R.color.colorMain, new DatePickerCallback(this));
   }
}
