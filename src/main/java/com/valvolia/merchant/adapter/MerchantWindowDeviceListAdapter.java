/*
 * Binds DeviceInfo items into the shared window_list_item layout. The check icon stays hidden and
 * the device name goes in txt_window. A chosen device differs only by its text color.
 */
package com.valvolia.merchant.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.DeviceInfo;
import com.valvolia.merchant.R;

public final class MerchantWindowDeviceListAdapter extends BaseQuickAdapter<DeviceInfo, BaseViewHolder> {
   @Override
   protected void convert(BaseViewHolder helper, DeviceInfo item) {
      if (helper != null && item != null) {
         helper.setVisible(R.id.iv_choice, false);
         int viewId;
         Context context;
         // Chosen devices use the main color and others use color33. Both branches set a color, so
         // a recycled row never keeps the color from the item it showed before.
         if (item.getChoice()) {
            viewId = R.id.txt_window;
            context = this.mContext;
            helper.setTextColor(viewId, ContextCompat.getColor(context, R.color.colorMain));
         } else {
            viewId = R.id.txt_window;
            context = this.mContext;
            helper.setTextColor(viewId, ContextCompat.getColor(context, R.color.color33));
         }

         helper.setText(R.id.txt_window, (CharSequence)item.getName());
      }

   }

   public MerchantWindowDeviceListAdapter() {
      super(R.layout.window_list_item);
   }
}
