/*
 * On pull-to-refresh, asks the monthly bill presenter for bill info. It uses the shop id, number
 * id, current year-month date and type held by the activity.
 */
package com.valvolia.merchant.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

final class MonthlyBillRefreshListener implements OnRefreshListener {
    final MonthlyBillActivity activity;

    MonthlyBillRefreshListener(MonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The arguments are read when the refresh happens, so a month chosen in the picker applies
        // to the next refresh.
        MonthlyBillActivity.peekPresenter(this.activity).getMonthlyBillInfo(MonthlyBillActivity.peekShopId(this.activity), MonthlyBillActivity.peekNumberId(this.activity), MonthlyBillActivity.peekDate(this.activity), MonthlyBillActivity.peekType(this.activity));
    }
}
