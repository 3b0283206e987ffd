/*
 * Load-more handler: it writes the activity's current page into the shared request map and asks
 * the presenter for that page. This class only reads page and never advances it.
 */
package com.valvolia.merchant.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class MonthBillLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MonthOfDayBillActivity activity;

    MonthBillLoadMoreListener(MonthOfDayBillActivity monthOfDayBillActivity) {
        this.activity = monthOfDayBillActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        MonthOfDayBillActivity.peekMap(this.activity).put("page", MonthOfDayBillActivity.peekPage(this.activity));
        MonthOfDayBillActivity.peekPresenter(this.activity).getOrderListInfo(MonthOfDayBillActivity.peekMap(this.activity));
    }
}
