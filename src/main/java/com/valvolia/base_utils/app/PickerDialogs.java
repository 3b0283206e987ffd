package com.valvolia.base_utils.app;

import android.app.Activity;

import androidx.core.content.b_2;

import java.util.Calendar;

import cn.qqtheme.framework.a.d_2;

public class PickerDialogs {

    public static void showDatePicker(final Activity activity, int color, final OnDatePickedCallback callback) {
        d_2 picker = new d_2(activity, 0);
        picker.c().getAttributes().width = ScreenUtils.INSTANCE.getScreenWidth();
        picker.f(2);
        picker.d(1940,1,1);
        picker.a(3.0F);
        picker.a(b_2.a(activity, color));
        picker.b(b_2.a(activity, color));
        picker.g(b_2.a(activity, color));
        picker.e(b_2.a(activity, color));
        picker.c(b_2.a(activity, color));
        picker.d(b_2.a(activity, color));
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-12 month used by the 1940,1,1
        // call; for example, March gives 2 + 1 = 3.
        picker.c(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.e(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.a(true);
        picker.a(new DatePickListener(callback,picker));
        picker.g();
    }

    /**
     * If d is blank, the current year and month are preselected. Otherwise d needs at least three
     * parts: "2021-07-15" preselects year 2021 and month 7 and drops the day. "2021-07" has only
     * two parts and preselects nothing, and a non-numeric part makes parseInt throw
     * NumberFormatException.
     */
    public static void showYearMonthPicker(final Activity activity, int color, String d,d_2.d_3 listener) {
        d_2 picker = new d_2(activity,1);
        picker.c().getAttributes().width = ScreenUtils.INSTANCE.getScreenWidth();
        picker.f(2);
        picker.a(3.0F);
        picker.d(1940,1,1);
        picker.a(b_2.a(activity, color));
        picker.b(b_2.a(activity, color));
        picker.g(b_2.a(activity, color));
        picker.e(b_2.a(activity, color));
        picker.c(b_2.a(activity, color));
        picker.d(b_2.a(activity, color));
        // The year is one past the current one, with month 12 and day 30.
        picker.c(Calendar.getInstance().get(Calendar.YEAR)+1,12,30);
        if (CommonUtils.isBlank(d)) {
            picker.b(Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH)+1);
        } else {
            // The preselected date may be separated by "-" or "."
            String[] s;
            // A dash takes precedence over a dot; the dot is escaped because split() takes a
            // regular expression.
            if (d.contains("-"))
                s = d.split("-");
            else if (d.contains("."))
                s = d.split("\\.");
            else
                s = null;
            if (s != null && s.length >= 3) picker.b(Integer.parseInt(s[0]), Integer.parseInt(s[1]));
        }
        picker.a(true);
        picker.a(listener);
        picker.g();
    }

    public static abstract class OnDatePickedCallback {
        protected abstract void onPicked(String year, String month, String day);
    }
}
