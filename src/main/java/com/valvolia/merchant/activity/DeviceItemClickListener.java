/*
 * Handles a tap on a device row of the window-choice screen. It marks that row as the only chosen
 * device and copies the device's numberId and type into the activity's shared query params. It
 * then sets those params as result 101 under "shop_window" and clicks the back icon.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.DeviceInfo;
import com.valvolia.merchant.R;

import java.util.Iterator;

final class DeviceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ChoiceMerchantWindowActivity activity;

    DeviceItemClickListener(ChoiceMerchantWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DeviceInfo deviceInfo = ChoiceMerchantWindowActivity.getDeviceAdapterOf(this.activity).getItem(position);
        // A null item leaves the selection, the params and the result untouched.
        if (deviceInfo != null) {
            Iterable data = ChoiceMerchantWindowActivity.getDeviceAdapterOf(this.activity).getData();
            Iterator iterator = data.iterator();
            // Every flag is cleared before one is set, so at most one device is chosen. For
            // example, tapping row 2 after row 0 leaves only row 2 set.
            while (iterator.hasNext()) {
                ((DeviceInfo)iterator.next()).setChoice(false);
            }
            ((DeviceInfo) ChoiceMerchantWindowActivity.getDeviceAdapterOf(this.activity).getData().get(position)).setChoice(true);
            // One full refresh redraws both the cleared row and the newly chosen one.
            ChoiceMerchantWindowActivity.getDeviceAdapterOf(this.activity).notifyDataSetChanged();
            // The device's numberId and type go into the shared query params; the name stays the
            // window's, which the dashboard shows and marks on the next pick.
            ChoiceMerchantWindowActivity.getQueryParamsOf(this.activity).setDeviceId(deviceInfo.getNumberId());
            ChoiceMerchantWindowActivity.getQueryParamsOf(this.activity).setType(deviceInfo.getType());
            ChoiceMerchantWindowActivity choiceMerchantWindowActivity = this.activity;
            // The result goes out before the back click, because setResult reaches the caller only
            // if it is made before the activity finishes.
            choiceMerchantWindowActivity.setResult(101, choiceMerchantWindowActivity.getIntent().putExtra("shop_window", ChoiceMerchantWindowActivity.getQueryParamsOf(this.activity)));
            ((AppCompatImageView)this.activity.findCachedView(R.id.iv_back)).callOnClick();
        }
    }
}
