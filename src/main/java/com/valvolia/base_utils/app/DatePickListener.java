package com.valvolia.base_utils.app;

import cn.qqtheme.framework.picker.DatePicker;

final class DatePickListener implements DatePicker.OnYearMonthDayPickListener {
    final PickerDialogs.OnDatePickedCallback callback;
    final DatePicker picker;
    DatePickListener(PickerDialogs.OnDatePickedCallback callback, DatePicker picker) {
        this.callback = callback;
        this.picker = picker;
    }

    /**
     * The callback gets the picked values before dismiss() is called on the picker that owns this
     * listener.
     */
    @Override
    public void onDatePicked(String year, String month, String day) {
        callback.onPicked(year, month, day);
        picker.dismiss();
    }
}
