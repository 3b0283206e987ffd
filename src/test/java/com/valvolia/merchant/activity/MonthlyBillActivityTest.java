/*
 * Opens the monthly bill on the picked month, checks its head row and the day rows beneath it, and
 * taps a day to check the intent that starts that day's bill. The list holds one head row followed
 * by one row per day, so the adapter's 4 days occupy rows 1 to 4.
 */
package com.valvolia.merchant.activity;

import static com.valvolia.merchant.activity.MerchantSteps.openJuneBill;
import static com.valvolia.merchant.activity.MerchantSteps.row;
import static com.valvolia.merchant.activity.MerchantSteps.started;
import static com.valvolia.merchant.activity.MerchantSteps.tap;
import static com.valvolia.merchant.activity.MerchantSteps.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonthlyBillActivityTest extends MerchantScreensTest {
    @Test
    public void aPickedMonthShowsItsTotalsAndDaysAndADayOpensItsBill() throws Exception {
        MonthlyBillActivity bill = openJuneBill();
        assertEquals("2025年06月", text(bill, R.id.txt_title).trim());
        RecyclerView days = bill.findViewById(R.id.order_info_list);
        // Row 0 is the head and is not part of the adapter's data, so getData().size() counts only
        // the 4 day rows.
        assertEquals("50", text(row(days, 0), R.id.txt_total_count));
        assertEquals(4, MonthlyBillActivity.peekAdapter(bill).getData().size());
        View first = row(days, 1);
        assertEquals("06-12", text(first, R.id.txt_date));
        assertEquals("+487.40", text(first, R.id.txt_order_money));
        assertEquals("35", text(first, R.id.txt_order_count));
        assertEquals("06-03", text(row(days, 4), R.id.txt_date));

        // Row 2 is the second day; its intent carries the month as monthInfo and that day's totals
        // as the totalInfo extra.
        tap(days, 2);
        Intent day = started(MonthOfDayBillActivity.class);
        assertEquals("2025-06", day.getStringExtra("monthInfo"));
        assertEquals("06-11", ((MonthlyBillInfoBack.Total) day.getSerializableExtra("totalInfo")).getDate());
    }
}
