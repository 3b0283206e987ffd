/*
 * Opens the day-by-day bill screen for a tapped month row. It passes the row's total in a Bundle,
 * together with the current month, shopId, numberId and type read from the monthly bill activity.
 */
package com.valvolia.merchant.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.base_utils.app.ActivityUtils;

final class MonthlyBillItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MonthlyBillActivity activity;

    MonthlyBillItemClickListener(MonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MonthlyBillInfoBack.Total total = MonthlyBillActivity.peekAdapter(this.activity).getItem(position);
        // A null item opens nothing.
        if (total != null) {
            Bundle bundle = new Bundle();
            // The keys must match what MonthOfDayBillActivity reads. For example,
            // IntentTypeProvider reads "type" from that activity's extras and turns a missing
            // value into "".
            bundle.putSerializable("totalInfo", total);
            bundle.putString("monthInfo", MonthlyBillActivity.peekDate(this.activity));
            bundle.putString("shopId", MonthlyBillActivity.peekShopId(this.activity));
            bundle.putString("numberId", MonthlyBillActivity.peekNumberId(this.activity));
            bundle.putString("type", MonthlyBillActivity.peekType(this.activity));
            ActivityUtils.startActivity(bundle, MonthOfDayBillActivity.class);
        }
    }
}
