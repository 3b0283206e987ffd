/*
 * Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DatePicker (WheelPicker 1.5.x), which no
 * registry serves here: a bottom dialog with the platform's NumberPicker wheels for year, month and
 * (in YEAR_MONTH_DAY mode) day, kept within a range; "确定" hands the picked values, two digits for
 * month and day, to the pick listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private final int mode;
    private final Dialog dialog;
    private final View topLine;
    private final View divider;
    private final TextView cancelView;
    private final TextView submitView;
    private final NumberPicker yearView;
    private final NumberPicker monthView;
    private final NumberPicker dayView;
    private final List<TextView> labels = new ArrayList<>();
    private final float density;
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int offset = 3;
    private float lineSpaceMultiplier = 2.0F;
    private OnDatePickListener listener;

    public DatePicker(Activity activity, int mode) {
        this.mode = mode;
        density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        topLine = line(activity, root);
        LinearLayout bar = new LinearLayout(activity);
        cancelView = button(activity, bar, "取消");
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        submitView = button(activity, bar, "确定");
        root.addView(bar);
        divider = line(activity, root);
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        yearView = wheel(activity, wheels, "年");
        monthView = wheel(activity, wheels, "月");
        dayView = wheel(activity, wheels, "日");
        if (mode == YEAR_MONTH) {
            dayView.setVisibility(View.GONE);
            labels.get(2).setVisibility(View.GONE);
        }
        root.addView(wheels);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> onSubmit());
        NumberPicker.OnValueChangeListener refresh = (picker, oldVal, newVal) -> refresh();
        yearView.setOnValueChangedListener(refresh);
        monthView.setOnValueChangedListener(refresh);
        refresh();
        yearView.setValue(Calendar.getInstance().get(Calendar.YEAR));
        refresh();
    }

    private View line(Activity activity, LinearLayout parent) {
        View line = new View(activity);
        line.setBackgroundColor(Color.LTGRAY);
        parent.addView(line, new LinearLayout.LayoutParams(-1, Math.max(1, (int) density)));
        return line;
    }

    private TextView button(Activity activity, LinearLayout parent, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        int pad = (int) (12 * density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        parent.addView(view);
        return view;
    }

    private NumberPicker wheel(Activity activity, LinearLayout parent, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setPadding((int) (4 * density), 0, (int) (12 * density), 0);
        parent.addView(labelView);
        labels.add(labelView);
        return wheel;
    }

    /** Keeps month and day within the range and the month's length, and the wheels' height. */
    private void refresh() {
        yearView.setMinValue(start[0]);
        yearView.setMaxValue(end[0]);
        int year = yearView.getValue();
        monthView.setMinValue(year == start[0] ? start[1] : 1);
        monthView.setMaxValue(year == end[0] ? end[1] : 12);
        int month = monthView.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayView.setMinValue(year == start[0] && month == start[1] ? start[2] : 1);
        dayView.setMaxValue(year == end[0] && month == end[1] ? Math.min(end[2], days) : days);
        // NumberPicker always shows three rows, so offset and lineSpaceMultiplier only set the
        // wheels' height here, unlike the library's wheel, which shows offset rows on each side;
        // with offset 3, multiplier 2 and density 2 the height is 7 × 16 × 2 × 2 = 448 px.
        int height = (int) ((2 * offset + 1) * 16 * lineSpaceMultiplier * density);
        for (NumberPicker wheel : new NumberPicker[]{yearView, monthView, dayView}) {
            wheel.setLayoutParams(new LinearLayout.LayoutParams(-2, height));
        }
    }

    private void onSubmit() {
        dismiss();
        String year = String.valueOf(yearView.getValue());
        String month = String.format(Locale.US, "%02d", monthView.getValue());
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month,
                    String.format(Locale.US, "%02d", dayView.getValue()));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    /** Rows shown above and below the picked one. */
    public void setOffset(int offset) {
        this.offset = offset;
        refresh();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        refresh();
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
        refresh();
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
        refresh();
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month);
        dayView.setValue(day);
    }

    public void setSelectedItem(int year, int month) {
        yearView.setValue(year);
        refresh();
        monthView.setValue(month);
        refresh();
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public void setLabelTextColor(int color) {
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    /** The wheels' text (from API 29; older platforms keep the theme's colour). */
    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            yearView.setTextColor(color);
            monthView.setTextColor(color);
            dayView.setTextColor(color);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
