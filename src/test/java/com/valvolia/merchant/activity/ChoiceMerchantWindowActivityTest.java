/*
 * Tests the window and device picker opened from the dashboard. openPicker taps the dashboard's
 * window label and returns the intent it started; MerchantSteps.open runs that intent as the
 * picker. pickReaches then hands the picker's result back to the dashboard and waits until its
 * totals and first page of orders reflect the pick. A second test types into the search box and
 * checks the filtered rows and highlighted characters.
 */
package com.valvolia.merchant.activity;

import static com.valvolia.merchant.activity.MerchantSteps.openDashboard;
import static com.valvolia.merchant.activity.MerchantSteps.openDashboardOnSeededDay;
import static com.valvolia.merchant.activity.MerchantSteps.row;
import static com.valvolia.merchant.activity.MerchantSteps.settle;
import static com.valvolia.merchant.activity.MerchantSteps.started;
import static com.valvolia.merchant.activity.MerchantSteps.tap;
import static com.valvolia.merchant.activity.MerchantSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.base_utils.mvp.back.merchant.ShopWindow;
import com.valvolia.merchant.R;
import com.valvolia.merchant.adapter.MerchantWindowListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ChoiceMerchantWindowActivityTest extends MerchantScreensTest {
    @Test
    public void aPickedWindowOrDeviceFiltersTheDashboardsTotalsAndOrders() throws Exception {
        MerchantMainActivity dashboard = openDashboardOnSeededDay();

        Intent opening = openPicker(dashboard);
        ChoiceMerchantWindowActivity picker = MerchantSteps.open(ChoiceMerchantWindowActivity.class, opening);
        RecyclerView windows = picker.findViewById(R.id.window_list);
        // Four rows: "所有窗口" (all windows) first, then three windows.
        assertEquals(4, windows.getAdapter().getItemCount());
        assertEquals("所有窗口", text(row(windows, 0), R.id.txt_window));
        assertEquals(0, chosen(windows));
        tap(windows, 3); // 二食堂面点档 has no devices: it is the pick
        // That window alone gives 144.5元 over 11 orders.
        pickReaches(dashboard, opening, picker, "144.5元", 11);
        assertEquals("二食堂面点档", text(dashboard, R.id.txt_window));

        opening = openPicker(dashboard);
        picker = MerchantSteps.open(ChoiceMerchantWindowActivity.class, opening);
        windows = picker.findViewById(R.id.window_list);
        // Reopened, the picker marks row 3, the window the dashboard now shows.
        assertEquals(3, chosen(windows));
        tap(windows, 1); // 一食堂1号窗口 lists its devices, "all" first
        RecyclerView devices = picker.findViewById(R.id.device_list);
        assertEquals(3, devices.getAdapter().getItemCount());
        assertEquals("全部", text(row(devices, 0), R.id.txt_window));
        assertEquals("1号窗口刷脸机", text(row(devices, 2), R.id.txt_window));
        // Picking one device narrows the window's totals to that device: 117.3元 over 10 orders.
        tap(devices, 2);
        pickReaches(dashboard, opening, picker, "117.3元", 10);
        assertEquals("一食堂1号窗口", text(dashboard, R.id.txt_window));

        opening = openPicker(dashboard);
        picker = MerchantSteps.open(ChoiceMerchantWindowActivity.class, opening);
        windows = picker.findViewById(R.id.window_list);
        assertEquals(1, chosen(windows));
        tap(windows, 1);
        devices = picker.findViewById(R.id.device_list);
        assertEquals(3, devices.getAdapter().getItemCount());
        // The "全部" device row gives the whole window: 238.3元 over 18 orders, more than the single
        // device's 117.3元.
        tap(devices, 0);
        pickReaches(dashboard, opening, picker, "238.3元", 18);
    }

    @Test
    public void searchKeepsTheMatchingWindowsAndHighlightsTheTypedText() throws Exception {
        MerchantMainActivity dashboard = openDashboard("1");
        // The picker needs the shop info loaded first, or it has no windows to list.
        StandIn.await(() -> MerchantMainActivity.getShopInfo(dashboard) != null);
        ChoiceMerchantWindowActivity picker = MerchantSteps.open(ChoiceMerchantWindowActivity.class, openPicker(dashboard));
        RecyclerView windows = picker.findViewById(R.id.window_list);
        EditText key = picker.findViewById(R.id.edit_key);

        key.setText("1号");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, windows.getAdapter().getItemCount());
        Spanned name = (Spanned) ((TextView) row(windows, 0).findViewById(R.id.txt_window)).getText();
        assertEquals("一食堂1号窗口", name.toString());
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        // "1号" sits at indices 3 and 4 of "一食堂1号窗口", and one span starts on each character.
        assertArrayEquals(new int[]{3, 4}, Arrays.stream(spans).mapToInt(name::getSpanStart).sorted().toArray());
        assertTrue(Arrays.stream(spans).allMatch(s -> s.getForegroundColor() == Color.parseColor("#00A4FF")));

        key.setText("三食堂");
        shadowOf(Looper.getMainLooper()).idle();
        // No window matches, so the list shows its single empty row with the notice text.
        assertEquals("暂无相关窗口开放", text(row(windows, 0), R.id.txt_empty_info));

        key.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, windows.getAdapter().getItemCount());
    }

    /** Taps the dashboard's window label; the picker screen it starts. */
    private static Intent openPicker(MerchantMainActivity dashboard) {
        dashboard.findViewById(R.id.txt_window).performClick();
        return started(ChoiceMerchantWindowActivity.class);
    }

    /** The picker's result is handed to the dashboard, whose totals and first page follow it. */
    private static void pickReaches(MerchantMainActivity dashboard, Intent opening, ChoiceMerchantWindowActivity picker,
                                    String money, int orders) throws InterruptedException {
        assertTrue(picker.isFinishing());
        MerchantSteps.atRest(dashboard);
        // The picker has already finished itself. Its result code and intent are delivered to the
        // dashboard as an activity result.
        shadowOf(dashboard).receiveResult(opening, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits until both the money total and the loaded order count match, since they arrive
        // from separate requests.
        settle(() -> text(dashboard, R.id.txt_count_money).equals(money)
                && MerchantMainActivity.getAdapter(dashboard).getData().size() == orders);
        assertEquals(orders + "笔", text(dashboard, R.id.txt_order_count));
    }

    /** The position of the window marked chosen (the one the dashboard shows), -1 for none. */
    private static int chosen(RecyclerView windows) {
        // indexOf(null) yields -1 when no window has its choice flag set.
        List<ShopWindow> shown = ((MerchantWindowListAdapter) windows.getAdapter()).getData();
        return shown.indexOf(shown.stream().filter(ShopWindow::getChoice).findFirst().orElse(null));
    }
}
