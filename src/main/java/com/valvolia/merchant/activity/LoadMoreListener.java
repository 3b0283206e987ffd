/*
 * Load-more handler for the order list. It copies the activity's current page into the shared
 * query map under "page", then asks the presenter to load orders with that whole map.
 */
package com.valvolia.merchant.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
   final MerchantMainActivity activity;

   LoadMoreListener(MerchantMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      MerchantMainActivity.getMap(this.activity).put("page", MerchantMainActivity.getPage(this.activity));
      MerchantMainActivity.getPresenter(this.activity).loadOrderList(MerchantMainActivity.getMap(this.activity));
   }
}
