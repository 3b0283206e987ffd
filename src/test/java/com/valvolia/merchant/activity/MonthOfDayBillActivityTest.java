/*
 * Follows a day from the monthly bill into its day bill and checks its paging. The first page
 * holds 30 orders under a head row with the day's totals; scrolling to the end loads the remaining
 * 5 for the 35 the head counts, and a refresh drops back to one page. A tap on an order then
 * starts the order detail.
 */
package com.valvolia.merchant.activity;

import static com.valvolia.merchant.activity.MerchantSteps.openJuneBill;
import static com.valvolia.merchant.activity.MerchantSteps.settle;
import static com.valvolia.merchant.activity.MerchantSteps.started;
import static com.valvolia.merchant.activity.MerchantSteps.tap;
import static com.valvolia.merchant.activity.MerchantSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.merchant.R;
import com.valvolia.merchant.adapter.MerchantOrderListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonthOfDayBillActivityTest extends MerchantScreensTest {
    @Test
    public void aDaysOrdersComePagedWithLoadMoreAndRefresh() throws Exception {
        MonthlyBillActivity bill = openJuneBill();
        // Row 1 is the first day, since row 0 of the month list is its head row.
        tap(bill.findViewById(R.id.order_info_list), 1);
        MonthOfDayBillActivity day = MerchantSteps.open(MonthOfDayBillActivity.class, started(MonthOfDayBillActivity.class));
        MerchantOrderListAdapter orders = MonthOfDayBillActivity.peekAdapter(day);
        settle(() -> orders.getData().size() == 30);
        View head = MonthOfDayBillActivity.peekTopView(day);
        assertEquals("06-12", text(head, R.id.txt_date));
        assertEquals("当日总收款", text(head, R.id.txt_title_head));
        assertEquals("487.4", text(head, R.id.txt_count_money_head));
        assertEquals("共计35笔", text(head, R.id.txt_count_head));
        assertEquals("487.4元", text(day, R.id.txt_count_money));

        RecyclerView list = day.findViewById(R.id.record_list);
        // Scrolling to the last row lets the list's load-more fetch the next page, bringing the
        // count from 30 to the day's 35.
        list.scrollToPosition(orders.getItemCount() - 1);
        settle(() -> orders.getData().size() == 35);
        list.scrollToPosition(0);
        // Without waiting for rest, the autoRefresh would be ignored while the earlier refresh
        // still finishes, and the count would stay at 35.
        MerchantSteps.atRest(day);
        ((SmartRefreshLayout) day.findViewById(R.id.refresh)).autoRefresh();
        // A refresh reloads only the first page, so the count falls back from 35 to 30.
        settle(() -> orders.getData().size() == 30);

        tap(list, 1);
        assertNotNull(started(MerchantOrderDetailActivity.class));
    }
}
