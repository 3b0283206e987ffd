package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.utils.DateUtils;
import com.valvolia.base_utils.utils.PickerUtils;
import com.valvolia.merchant.R;

final class MonthPickerClickListener implements View.OnClickListener {
    final MonthlyBillActivity activity;

    MonthPickerClickListener(MonthlyBillActivity activity) {
        this.activity = activity;
  }

    @Override
    public final void onClick(View view) {
        // The picker opens at the current date. The chosen month comes back through
        // MonthPickResultListener.
        PickerUtils.showMonthPicker(this.activity, R.color.colorMain, DateUtils.instance.getCurrentDate(), new MonthPickResultListener(this));
    }
}
