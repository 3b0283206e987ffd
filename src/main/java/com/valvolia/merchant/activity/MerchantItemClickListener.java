/*
 * Item click handler for the order list. It takes the clicked order from the activity's adapter
 * and opens MerchantOrderDetailActivity with that order in a Bundle under "day_order_info".
 */
package com.valvolia.merchant.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;

final class MerchantItemClickListener implements BaseQuickAdapter.OnItemClickListener {
   final MerchantMainActivity activity;

   MerchantItemClickListener(MerchantMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int p) {
      // The position is looked up in the activity's own adapter, not in the adapter passed in. A
      // null item opens nothing.
      OrderListBack.X item = MerchantMainActivity.getAdapter(this.activity).getItem(p);
      if (item != null) {
         Bundle bundle = new Bundle();
         // putSerializable needs OrderListBack.X to be Serializable so the detail screen can read
         // it back.
         bundle.putSerializable("day_order_info", item);
         ActivityUtils.startActivity(bundle, MerchantOrderDetailActivity.class);
      }
   }
}
