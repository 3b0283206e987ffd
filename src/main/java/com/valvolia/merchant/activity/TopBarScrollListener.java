package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.merchant.R;

/**
 * Keeps the list's scroll offset in monthIndex and shows or hides the sticky ll_top bar. Scroll
 * state changes pick the polling mode.
 */
public final class TopBarScrollListener extends RecyclerView.OnScrollListener {
    final MerchantMainActivity activity;

    TopBarScrollListener(MerchantMainActivity activity) {
        super();
        this.activity = activity;
  }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle with the sticky bar hidden: reload the order list too; otherwise poll the counts only
        if (newState == 0) {
            LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            Integer visibility = llTop.getVisibility();
            if (visibility == 8) {
                MerchantMainActivity.getHandler(this.activity).sendEmptyMessage(0);
                return;
            }
        }
        MerchantMainActivity.getHandler(this.activity).sendEmptyMessage(1);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        MerchantMainActivity mainActivity = this.activity;
        // monthIndex adds up dy, so it holds the vertical offset since it was last reset to 0.
        MerchantMainActivity.setMonthIndex(mainActivity, MerchantMainActivity.getMonthIndex(mainActivity) + dy);
        float top = MerchantMainActivity.getMonthIndex(this.activity);
        View topHeight = MerchantMainActivity.getTopView(this.activity);
        float height = topHeight.getHeight();
        View topViewShown = MerchantMainActivity.getTopView(this.activity);
        LinearLayout fr_up_down = (LinearLayout) topViewShown.findViewById(R.id.fr_up_down);
        float point = fr_up_down.getHeight();
        // Share of the header scrolled away decides whether the sticky bar is shown
        float e = top / (height - point * 2.0F);
        if (e < 0.1) {
            LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            llTop.setVisibility(8);
        } else {
            if (e <= 1) {
                LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
                llTop.setVisibility(0);
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // When the header row is fully visible, the bar is hidden whatever the ratio above decided.
        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstPosition == 0) {
            LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            llTop.setVisibility(8);
        }
    }
}
