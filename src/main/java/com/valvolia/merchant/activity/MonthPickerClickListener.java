/*
 * Opens a year-month picker in colorMain, preset to DateUtils' today. The pick is handed to
 * MonthPickResultListener.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.DateUtils;
import com.valvolia.base_utils.app.PickerDialogs;
import com.valvolia.merchant.R;

final class MonthPickerClickListener implements View.OnClickListener {
    final MonthlyBillActivity activity;

    MonthPickerClickListener(MonthlyBillActivity activity) {
        this.activity = activity;
  }

    @Override
    public final void onClick(View view) {
        // The result listener gets this object rather than the activity, and reaches the activity
        // through this object's field.
        PickerDialogs.showYearMonthPicker(this.activity, R.color.colorMain, DateUtils.INSTANCE.getToday(), new MonthPickResultListener(this));
    }
}
