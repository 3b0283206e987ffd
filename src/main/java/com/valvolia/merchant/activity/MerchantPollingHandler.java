/*
 * Drives repeated polling for the merchant main screen through message codes on this Handler.
 * Codes 0 and 1 each cancel any queued 0 or 1, then ask the activity's presenter for counts using
 * shopId, numberId, time and type from the activity's shared map, then post themselves again after
 * 5000 ms. Code 0 also reloads the first page of orders when the refresh layout is not loading and
 * the sticky bar is GONE. Code 2 only cancels, which ends the loop. The no-argument Handler
 * constructor ties it to the looper of the thread that creates it.
 */
package com.valvolia.merchant.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.merchant.R;

@SuppressLint({"HandlerLeak"})
public final class MerchantPollingHandler extends Handler {
    final MerchantMainActivity activity;

    MerchantPollingHandler(MerchantMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Integer what = null;
        // A null message leaves what as null, and null matches none of the branches.
        if (message != null) {
            what = message.what;
        }
        // 0: poll the counts and reload the order list, 1: poll the counts only, 2: stop polling
        if (what != null && what == 0) {
            // Removing both codes first leaves at most the one message posted below. Switching
            // between 0 and 1 therefore never runs two loops at once.
            removeMessages(0);
            removeMessages(1);
            MerchantMainActivity mainActivity = this.activity;
            // String.valueOf turns a missing key into the text "null" rather than failing.
            String shopId = String.valueOf(MerchantMainActivity.getMap(mainActivity).get("shopId"));
            String numberId = String.valueOf(MerchantMainActivity.getMap(mainActivity).get("numberId"));
            String time = String.valueOf(MerchantMainActivity.getMap(mainActivity).get("time"));
            String type = String.valueOf(MerchantMainActivity.getMap(mainActivity).get("type"));

            MerchantMainActivity.getPresenter(mainActivity).getCountInfo(shopId, numberId, time, type);
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.activity._$_findCachedViewById(R.id.refresh);
            // The order list reloads only when isLoading() is false and the sticky bar is
            // GONE (8). Page is reset to 1 and the scroll offset to 0.
            if (!refreshLayout.isLoading()) {
                LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
                if (llTop.getVisibility() == View.GONE) {
                    MerchantMainActivity.setPage(mainActivity, 1);
                    // The map also serves as the order query, so page 1 must be stored in it
                    // before loadOrderList reads it.
                    MerchantMainActivity.getMap(mainActivity).put("page", MerchantMainActivity.getPage(mainActivity));
                    MerchantMainActivity.setScrollOffset(mainActivity, 0);
                    MerchantMainActivity.getPresenter(mainActivity).loadOrderList(MerchantMainActivity.getMap(mainActivity));
                }
            }
            // Posting itself again every 5000 ms keeps this mode running until a later code 1 or 2
            // removes it.
            sendEmptyMessageDelayed(0, 5000L);
        } else if (what != null && what == 1) {
            removeMessages(0);
            removeMessages(1);
            MerchantMainActivity mainActivity = this.activity;
            MerchantMainActivity.getPresenter(mainActivity).getCountInfo(
                    String.valueOf(MerchantMainActivity.getMap(mainActivity).get("shopId")),
                    String.valueOf(MerchantMainActivity.getMap(mainActivity).get("numberId")),
                    String.valueOf(MerchantMainActivity.getMap(mainActivity).get("time")),
                    String.valueOf(MerchantMainActivity.getMap(mainActivity).get("type")));
            sendEmptyMessageDelayed(1, 5000L);
        } else if (what != null && what == 2) {
            removeMessages(0);
            removeMessages(1);
        }
    }
}
