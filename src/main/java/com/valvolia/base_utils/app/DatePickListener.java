package com.valvolia.base_utils.app;

import cn.qqtheme.framework.a.d_2;

final class DatePickListener implements d_2.c_2 {
    final PickerDialogs.OnDatePickedCallback callback;
    final d_2 picker;
    DatePickListener(PickerDialogs.OnDatePickedCallback callback, d_2 picker) {
        this.callback = callback;
        this.picker = picker;
    }

    /**
     * The callback gets the picked values before a() is called on the picker that owns this
     * listener.
     */
    @Override
    public void a(String year, String month, String day) {
        callback.onPicked(year, month, day);
        picker.a();
    }
}
