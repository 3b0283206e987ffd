package com.valvolia.merchant.activity;

import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.c.g_2;

final class MonthlyBillRefreshListener implements g_2 {
    final MonthlyBillActivity activity;

    MonthlyBillRefreshListener(MonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f_2 refreshLayout) {
        // Reloads with the activity's current shopId, numberId, date and type, so a month set by
        // the picker takes effect here.
        MonthlyBillActivity.peekPresenter(this.activity).getMonthlyBill(MonthlyBillActivity.peekShopId(this.activity), MonthlyBillActivity.peekNumberId(this.activity), MonthlyBillActivity.peekDate(this.activity), MonthlyBillActivity.peekType(this.activity));
    }
}
