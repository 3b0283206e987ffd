/*
 * Handles a tap on a window row of the window-choice screen. It marks that row as the only chosen
 * window and writes its business name and id into the activity's query params. If the window has
 * devices, the device list is filled with them, led by a "全部" entry, and the screen stays open for
 * a device pick. If it has none, the params are set as result 101 under "shop_window" and the back
 * icon is clicked.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.DeviceInfo;
import com.valvolia.base_utils.mvp.back.merchant.ShopWindow;
import com.valvolia.merchant.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class ShopWindowItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ChoiceMerchantWindowActivity activity;

    ShopWindowItemClickListener(ChoiceMerchantWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String name = null;
        ShopWindow shopWindow = ChoiceMerchantWindowActivity.getWindowAdapterOf(this.activity).getItem(position);
        // A null item changes nothing.
        if (shopWindow != null) {
            Iterable data = ChoiceMerchantWindowActivity.getWindowAdapterOf(this.activity).getData();
            Iterator iterator = data.iterator();
            // Every flag is cleared before one is set, so at most one window is chosen.
            while (iterator.hasNext()) {
                ((ShopWindow)iterator.next()).setChoice(false);
            }
            ((ShopWindow) ChoiceMerchantWindowActivity.getWindowAdapterOf(this.activity).getData().get(position)).setChoice(true);
            ChoiceMerchantWindowActivity.getWindowAdapterOf(this.activity).notifyDataSetChanged();
            ChoiceMerchantWindowActivity.getQueryParamsOf(this.activity).setName(shopWindow.getBusinessName());
            ChoiceMerchantWindowActivity.getQueryParamsOf(this.activity).setShopId(shopWindow.getBusinessId());
            Collection collection = shopWindow.getConsumeList();
            // bool is true when the window has no devices, whether the list is null or empty.
            boolean bool = collection != null && !collection.isEmpty() ? false : true;
            // A window with devices shows them (led by an "all" entry); otherwise the window itself is the result
            if (!bool) {
                List<DeviceInfo> list = shopWindow.getConsumeList();
                if (list != null) {
                    DeviceInfo deviceInfo = list.get(0);
                    if (deviceInfo != null) {
                        name = deviceInfo.getName();
                    }
                }
                // Only a list whose first entry is not already "全部" gets one added. A list that
                // kept an earlier insert is therefore not given a second.
                if (!Intrinsics.areEqual(name, "全部")) {
                    List<DeviceInfo> list1 = shopWindow.getConsumeList();
                    if (list1 != null) {
                        list1.add(0, new DeviceInfo(false, "", "全部", null));
                    }
                }
                // The device adapter now shows this window's list, and DeviceItemClickListener
                // handles the next tap there.
                ChoiceMerchantWindowActivity.getDeviceAdapterOf(this.activity).setNewData(shopWindow.getConsumeList());
            } else {
                ChoiceMerchantWindowActivity choiceMerchantWindowActivity = this.activity;
                // The result goes out before the back click, because setResult reaches the caller
                // only if it is made before the activity finishes.
                choiceMerchantWindowActivity.setResult(101, choiceMerchantWindowActivity.getIntent().putExtra("shop_window", ChoiceMerchantWindowActivity.getQueryParamsOf(this.activity)));
                ((AppCompatImageView)this.activity.findCachedView(R.id.iv_back)).callOnClick();
            }
        }
    }
}
