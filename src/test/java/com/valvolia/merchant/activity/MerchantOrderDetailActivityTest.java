/*
 * Checks the order detail screen reached from the dashboard's order list. It opens the dashboard
 * on the seeded day, taps a row, and builds the detail activity from the intent that tap started,
 * so the screen reads the same extras the app passed. Its text views are then compared with the
 * seeded order's values. A second row, one paid without a member, checks that the member name
 * field is then not shown.
 */
package com.valvolia.merchant.activity;

import static com.valvolia.merchant.activity.MerchantSteps.openDashboardOnSeededDay;
import static com.valvolia.merchant.activity.MerchantSteps.started;
import static com.valvolia.merchant.activity.MerchantSteps.tap;
import static com.valvolia.merchant.activity.MerchantSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MerchantOrderDetailActivityTest extends MerchantScreensTest {
    @Test
    public void aTappedOrderShowsItsFieldsAndTheMemberOnlyWhenThereIsOne() throws Exception {
        MerchantMainActivity dashboard = openDashboardOnSeededDay();
        RecyclerView orders = dashboard.findViewById(R.id.record_list);

        tap(orders, 1);
        // The tap only queues the start of the activity; started() takes that intent from the
        // application's started-activity queue, passing over the permission requests, and open()
        // builds the screen from it.
        MerchantOrderDetailActivity detail = MerchantSteps.open(MerchantOrderDetailActivity.class,
                started(MerchantOrderDetailActivity.class));
        assertEquals("账单详情", text(detail, R.id.txt_title));
        assertEquals("¥5.50", text(detail, R.id.txt_pay_money));
        assertEquals("陈晓", text(detail, R.id.txt_user_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_user_name).getVisibility());
        assertEquals("示范大学", text(detail, R.id.txt_eat_school));
        assertEquals("第一食堂", text(detail, R.id.txt_eat_room));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.textView17).getVisibility());
        assertEquals("一食堂1号窗口", text(detail, R.id.txt_eat_window));
        assertEquals("生活补助", text(detail, R.id.txt_pay_way));
        assertEquals("2025-06-12 17:36:00", text(detail, R.id.txt_pay_time));
        assertTrue(text(detail, R.id.txt_order_num).startsWith("HM202506121736"));

        tap(orders, 10); // the tenth latest, 15:09, paid without a member
        detail = MerchantSteps.open(MerchantOrderDetailActivity.class, started(MerchantOrderDetailActivity.class));
        assertEquals("¥10.20", text(detail, R.id.txt_pay_money));
        // assertNotEquals accepts both GONE and INVISIBLE, so either way of hiding the member
        // field passes.
        assertNotEquals(View.VISIBLE, detail.findViewById(R.id.txt_user_name).getVisibility());
    }
}
