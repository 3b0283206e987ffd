/*
 * Applies a year and month from the picker to the monthly bill screen. It sets the title to
 * year年month月 and stores the date as year-month. It then calls autoRefresh on the refresh layout
 * so the bills reload.
 */
package com.valvolia.merchant.activity;

import cn.qqtheme.framework.picker.DatePicker;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.merchant.R;

final class MonthPickResultListener implements DatePicker.OnYearMonthPickListener {
    final MonthPickerClickListener parent;

    MonthPickResultListener(MonthPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDatePicked(String year, String month) {
        MonthlyBillActivity.showTitle(this.parent.activity, year + "年" + month + "月");
        // The date is stored before autoRefresh, so a refresh that reads it sees the new month.
        MonthlyBillActivity.setDate(this.parent.activity, year + '-' + month);
        ((SmartRefreshLayout) this.parent.activity._$_findCachedViewById(R.id.refresh)).autoRefresh();
    }
}
