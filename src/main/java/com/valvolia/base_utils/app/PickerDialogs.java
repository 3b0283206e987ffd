/*
 * Builds and shows qqtheme date pickers styled with one colour resource; both are stretched to
 * screen width and close when touched outside. showDatePicker wraps the caller's callback in
 * DatePickListener, which passes on the picked year, month and day strings and then dismisses the
 * dialog. showYearMonthPicker hands the caller's listener straight to the picker instead.
 */
package com.valvolia.base_utils.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import cn.qqtheme.framework.picker.DatePicker;

public class PickerDialogs {

    public static void showDatePicker(final Activity activity, int color, final OnDatePickedCallback callback) {
        DatePicker picker = new DatePicker(activity, 0);
        picker.getWindow().getAttributes().width = ScreenUtils.INSTANCE.getScreenWidth();
        picker.setOffset(2);
        picker.setRangeStart(1940,1,1);
        picker.setLineSpaceMultiplier(3.0F);
        // color is a colour resource id, resolved by ContextCompat.getColor for each styled part.
        // Passing a raw ARGB value instead of an id fails the resource lookup.
        picker.setTopLineColor(ContextCompat.getColor(activity, color));
        picker.setLabelTextColor(ContextCompat.getColor(activity, color));
        picker.setTextColor(ContextCompat.getColor(activity, color));
        picker.setDividerColor(ContextCompat.getColor(activity, color));
        picker.setCancelTextColor(ContextCompat.getColor(activity, color));
        picker.setSubmitTextColor(ContextCompat.getColor(activity, color));
        // Calendar.MONTH counts from 0, hence the +1: in July it returns 6 and the picker gets 7.
        // Selectable dates therefore run from the 1940 start up to today, and today is
        // preselected.
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.setCanceledOnTouchOutside(true);
        picker.setOnDatePickListener(new DatePickListener(callback,picker));
        picker.show();
    }

    /**
     * If d is blank, the current year and month are preselected. Otherwise d needs at least two
     * parts: "2021-07-15" and "2021-07" both preselect year 2021 and month 7, and a non-numeric
     * part makes parseInt throw NumberFormatException.
     */
    public static void showYearMonthPicker(final Activity activity, int color, String d,DatePicker.OnYearMonthPickListener listener) {
        DatePicker picker = new DatePicker(activity,1);
        picker.getWindow().getAttributes().width = ScreenUtils.INSTANCE.getScreenWidth();
        picker.setOffset(2);
        picker.setLineSpaceMultiplier(3.0F);
        picker.setRangeStart(1940,1,1);
        picker.setTopLineColor(ContextCompat.getColor(activity, color));
        picker.setLabelTextColor(ContextCompat.getColor(activity, color));
        picker.setTextColor(ContextCompat.getColor(activity, color));
        picker.setDividerColor(ContextCompat.getColor(activity, color));
        picker.setCancelTextColor(ContextCompat.getColor(activity, color));
        picker.setSubmitTextColor(ContextCompat.getColor(activity, color));
        // The range ends in December of next year, one year past the current one, so future months
        // can be chosen.
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR)+1,12,30);
        if (CommonUtils.isBlank(d)) {
            picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH)+1);
        } else {
            // The preselected date may be separated by "-" or "."
            String[] s;
            if (d.contains("-"))
                s = d.split("-");
            else if (d.contains("."))
                s = d.split("\\.");
            else
                s = null;
            // If d contains neither separator, or splits into fewer than two parts,
            // setSelectedItem is not called. For example, "2021-".split("-") yields only ["2021"].
            if (s != null && s.length >= 2) picker.setSelectedItem(Integer.parseInt(s[0]), Integer.parseInt(s[1]));
        }
        picker.setCanceledOnTouchOutside(true);
        picker.setOnDatePickListener(listener);
        picker.show();
    }

    /**
     * Subclasses implement onPicked. Because it is protected, DatePickListener in this package can
     * call it.
     */
    public static abstract class OnDatePickedCallback {
        protected abstract void onPicked(String year, String month, String day);
    }
}
