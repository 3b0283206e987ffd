/*
 * Tests PickerDialogs by taking the dialog that was shown last and walking its view tree. The
 * first NumberPicker found is treated as the year wheel, and the view whose text is "确定" is
 * clicked to submit. Submitted untouched, the date picker must range from 1940 to the current year
 * and report today. The year-month picker must reach one year past the current year and report the
 * date it was opened with.
 */
package com.valvolia.base_utils.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valvolia.base_utils.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> picked = new ArrayList<>();
    /**
     * Captured when the test instance is built; the wheel ranges and the submitted date are
     * compared with it.
     */
    private final Calendar today = Calendar.getInstance();

    /**
     * Pre-order, depth-first, so views come in layout order and the year wheel is expected before
     * the month and day wheels.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    private static List<View> views(Dialog picker) {
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        return views;
    }

    private static NumberPicker yearWheel(Dialog picker) {
        // findFirst().get() throws when the dialog holds no NumberPicker, failing the test.
        return (NumberPicker) views(picker).stream().filter(v -> v instanceof NumberPicker).findFirst().get();
    }

    private static void submit(Dialog picker) {
        views(picker).stream().filter(v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()))
                .findFirst().get().performClick();
    }

    @Test
    public void theDatePickerEndsTodayAndHandsOnThePickedDay() {
        PickerDialogs.showDatePicker(activity, R.color.colorPrimary, new PickerDialogs.OnDatePickedCallback() {
            @Override
            protected void onPicked(String year, String month, String day) {
                picked.add(year + "-" + month + "-" + day);
            }
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(1940, yearWheel(picker).getMinValue());
        assertEquals(today.get(Calendar.YEAR), yearWheel(picker).getMaxValue());
        submit(picker);
        // %tF prints yyyy-MM-dd with zero-padded month and day, so the callback must pass padded
        // parts.
        assertEquals(Arrays.asList(String.format("%tF", today)), picked);
        assertFalse(picker.isShowing());
    }

    @Test
    public void theMonthPickerStartsAtTheGivenDateAndReachesIntoNextYear() {
        // The start date uses dots; submitting without turning a wheel must yield "2021-07", with
        // the month padded.
        PickerDialogs.showYearMonthPicker(activity, R.color.colorPrimary, "2021.07.15", (year, month) -> picked.add(year + "-" + month));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(today.get(Calendar.YEAR) + 1, yearWheel(picker).getMaxValue());
        submit(picker);
        assertEquals(Arrays.asList("2021-07"), picked);
    }
}
