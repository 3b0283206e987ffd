/*
 * Item click handler for the bill list. It reads the tapped order from the activity's adapter and
 * opens MerchantOrderDetailActivity with that order in a Bundle. The order goes under the key
 * day_order_info, the same key OrderInfoFactory reads back.
 */
package com.valvolia.merchant.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.base_utils.app.ActivityUtils;

final class MonthBillItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MonthOfDayBillActivity activity;

    MonthBillItemClickListener(MonthOfDayBillActivity monthOfDayBillActivity) {
        this.activity = monthOfDayBillActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // getItem gives null when the position has no order, and such taps do nothing.
        OrderListBack.X orderItem = MonthOfDayBillActivity.peekAdapter(this.activity).getItem(position);
        if (orderItem != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("day_order_info", orderItem);
            ActivityUtils.startActivity(bundle, MerchantOrderDetailActivity.class);
        }
    }
}
