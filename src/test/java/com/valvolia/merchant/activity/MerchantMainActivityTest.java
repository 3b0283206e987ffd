/*
 * Tests the merchant dashboard: totals, pay-type grid and orders for a seeded day; paging by
 * scrolling, pull-to-refresh and the periodic poll; links to the monthly bill and settings; the
 * double-back exit; and behaviour with the server stopped. The dashboard's header and order
 * adapter are reached through MerchantMainActivity's static getters. Waits use settle,
 * StandIn.await and main-looper idling, because data arrives from the test server asynchronously.
 */
package com.valvolia.merchant.activity;

import static com.valvolia.merchant.activity.MerchantSteps.openDashboard;
import static com.valvolia.merchant.activity.MerchantSteps.openDashboardOnSeededDay;
import static com.valvolia.merchant.activity.MerchantSteps.row;
import static com.valvolia.merchant.activity.MerchantSteps.settle;
import static com.valvolia.merchant.activity.MerchantSteps.started;
import static com.valvolia.merchant.activity.MerchantSteps.text;
import static com.valvolia.merchant.activity.MerchantSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlador.user_center.activity.SettingActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.merchant.R;
import com.valvolia.merchant.adapter.MerchantOrderListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MerchantMainActivityTest extends MerchantScreensTest {
    @Test
    public void aPickedDayShowsItsTotalsPayTypesAndFirstPageOfOrders() throws Exception {
        MerchantMainActivity dashboard = openDashboardOnSeededDay();
        View head = MerchantMainActivity.getTopView(dashboard);
        // The seeded day totals 35 orders and 487.4元, shown both in the bar and in the header.
        assertEquals("35笔", text(dashboard, R.id.txt_order_count));
        assertEquals("487.4元", text(head, R.id.txt_count_money_head));
        assertEquals("共计35笔", text(head, R.id.txt_count_head));
        assertEquals("2025-06-12", text(head, R.id.txt_date));
        assertEquals("2025-06-12", text(dashboard, R.id.txt_date));

        // "详情" opens the pay-type grid, one cell per pay method
        head.findViewById(R.id.fr_up_down).performClick();
        // Idling lays out the grid; the toggle label turns to "收起" (collapse).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收起", text(head, R.id.txt_up_down));
        // Grid cell 2 is the WeChat method: 127.30 over 10 orders.
        View wechat = row(head.findViewById(R.id.count_list), 2);
        assertEquals("微信", text(wechat, R.id.txt_count_type));
        assertEquals("127.30", text(wechat, R.id.txt_money));
        assertEquals("10笔", text(wechat, R.id.txt_count));

        // latest order first
        View first = row(dashboard.findViewById(R.id.record_list), 1);
        assertEquals("一食堂1号窗口", text(first, R.id.txt_order_num));
        assertEquals("5.50", text(first, R.id.txt_order_money));
        assertEquals("生活补助", text(first, R.id.txt_way));
        assertEquals("2025-06-12 17:36:00", text(first, R.id.txt_order_time));

        // an order sent without a pay method code is still listed
        MerchantMainActivity.getAdapter(dashboard).setNewData(new ArrayList<>(Collections.singletonList(new Gson().fromJson(
                "{\"amount\":\"2.00\",\"windowName\":\"二食堂\",\"paymentMethodName\":\"其他\"}", OrderListBack.X.class))));
        assertEquals("二食堂", text(row(dashboard.findViewById(R.id.record_list), 1), R.id.txt_order_num));
    }

    @Test
    public void loadMoreAppendsThenPullToRefreshAndThePollGoBackToTheFirstPage() throws Exception {
        MerchantMainActivity dashboard = openDashboardOnSeededDay();
        MerchantOrderListAdapter orders = MerchantMainActivity.getAdapter(dashboard);
        RecyclerView list = dashboard.findViewById(R.id.record_list);

        // Scrolling to the end loads the second page, growing the 30-order first page to all 35.
        // The distinct-id count shows nothing was appended twice.
        list.scrollToPosition(orders.getItemCount() - 1);
        settle(() -> orders.getData().size() == 35);
        assertEquals(35, orders.getData().stream().map(OrderListBack.X::getOrderId).distinct().count());

        list.scrollToPosition(0);
        MerchantSteps.atRest(dashboard);
        ((SmartRefreshLayout) dashboard.findViewById(R.id.refresh)).autoRefresh();
        settle(() -> orders.getData().size() == 30);

        list.scrollToPosition(orders.getItemCount() - 1);
        settle(() -> orders.getData().size() == 35);
        list.scrollToPosition(0);
        // Five seconds of main-looper time let the poll run; it also reloads only the first page,
        // while the totals stay 487.4元.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle(() -> orders.getData().size() == 30);
        assertEquals("487.4元", text(dashboard, R.id.txt_count_money));
    }

    @Test
    public void linksOpenTheMonthlyBillAndSettingsAndBackTwiceLeaves() throws Exception {
        MerchantMainActivity dashboard = openDashboard("1");
        MerchantMainActivity.getTopView(dashboard).findViewById(R.id.txt_month).performClick();
        Intent monthly = started(MonthlyBillActivity.class);
        // All three extras arrive as empty strings.
        assertEquals("", monthly.getStringExtra("shopId"));
        assertEquals("", monthly.getStringExtra("numberId"));
        assertEquals("", monthly.getStringExtra("type"));

        dashboard.findViewById(R.id.txt_right).performClick();
        assertNotNull(started(SettingActivity.class));

        dashboard.onBackPressed();
        // The first back press only toasts "再按一次退出" (press again to exit); the second finishes.
        assertEquals("再按一次退出", toast());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void withTheServerDownTheFailureIsToldAndNoWindowCanBePicked() throws Exception {
        server.stop();
        // The server is stopped before the dashboard opens, so its loads fail with the network
        // toast.
        MerchantMainActivity dashboard = MerchantSteps.open(MerchantMainActivity.class, null);
        StandIn.await(() -> "网络连接失败，请检查网络".equals(toast()));
        dashboard.findViewById(R.id.txt_window).performClick();
        // With no windows loaded, tapping the label toasts "该商家无营业窗口" (this merchant has no open
        // windows).
        assertEquals("该商家无营业窗口", toast());
    }
}
