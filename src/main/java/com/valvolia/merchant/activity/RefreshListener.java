/*
 * Pull-to-refresh handler for the merchant order screen. It resets the page and scroll state,
 * copies page 1 into the shared query map, and redraws the header date from the map's "time". It
 * then clears the presenter's order list and asks the presenter for the count totals and for the
 * first order page. Both requests use the same shopId, numberId, time and type.
 */
package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valvolia.merchant.R;

final class RefreshListener implements OnRefreshListener {
   final MerchantMainActivity activity;

   RefreshListener(MerchantMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRefresh(RefreshLayout it) {
      // Pull-to-refresh restarts paging at 1 and resets the scroll offset to 0.
      MerchantMainActivity.setPage(this.activity, 1);
      MerchantMainActivity.setScrollOffset(this.activity, 0);
      // The map must hold the reset page before loadOrderList reads it further down.
      MerchantMainActivity.getMap(this.activity).put("page", MerchantMainActivity.getPage(this.activity));
      View topView = MerchantMainActivity.getTopView(this.activity);
      TextView txtDate = (TextView)topView.findViewById(R.id.txt_date);
      // String.valueOf shows "null" in the header if "time" was never put into the map.
      txtDate.setText((CharSequence)String.valueOf(MerchantMainActivity.getMap(this.activity).get("time")));
      MerchantMainActivity.getPresenter(this.activity).clearOrderList();
      // The totals and the order list read the same map values, so both follow the date last set
      // by the date picker.
      MerchantMainActivity.getPresenter(this.activity)
            .getCountInfo(String.valueOf(MerchantMainActivity.getMap(this.activity).get("shopId")),
            String.valueOf(MerchantMainActivity.getMap(this.activity).get("numberId")),
            String.valueOf(MerchantMainActivity.getMap(this.activity).get("time")),
            String.valueOf(MerchantMainActivity.getMap(this.activity).get("type")));
      MerchantMainActivity.getPresenter(this.activity).loadOrderList(MerchantMainActivity.getMap(this.activity));
   }
}
