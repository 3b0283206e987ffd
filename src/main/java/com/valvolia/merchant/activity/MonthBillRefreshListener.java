/*
 * Pull-to-refresh handler that restarts the bill list from its first page. It clears the scroll
 * offset that MonthBillScrollListener adds up, sets page to 1, stores it in the shared request map
 * and asks the presenter for orders.
 */
package com.valvolia.merchant.activity;

final class MonthBillRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final MonthOfDayBillActivity activity;

    MonthBillRefreshListener(MonthOfDayBillActivity monthOfDayBillActivity) {
        this.activity = monthOfDayBillActivity;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // Reset before reloading, so the ll_top visibility ratio starts again from the top of the
        // list.
        MonthOfDayBillActivity.setScrollOffset(this.activity, 0);
        MonthOfDayBillActivity.setPage(this.activity, 1);
        MonthOfDayBillActivity.peekMap(this.activity).put("page", MonthOfDayBillActivity.peekPage(this.activity));
        MonthOfDayBillActivity.peekPresenter(this.activity).getOrderListInfo(MonthOfDayBillActivity.peekMap(this.activity));
    }
}
