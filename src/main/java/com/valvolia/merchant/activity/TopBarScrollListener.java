package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.merchant.R;

/**
 * Keeps the list's scroll offset in scrollOffset and shows or hides the sticky ll_top bar. Scroll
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
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            if (llTop.getVisibility() == View.GONE) {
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
        // scrollOffset adds up dy, so it holds the vertical offset since it was last reset to 0.
        MerchantMainActivity.setScrollOffset(mainActivity, MerchantMainActivity.getScrollOffset(mainActivity) + dy);
        float top = MerchantMainActivity.getScrollOffset(this.activity);
        View topView = MerchantMainActivity.getTopView(this.activity);
        float height = topView.getHeight();
        LinearLayout fr_up_down = (LinearLayout) topView.findViewById(R.id.fr_up_down);
        float point = fr_up_down.getHeight();
        // Share of the header scrolled away decides whether the sticky bar is shown
        float ratio = top / (height - point * 2.0F);
        if (ratio < 0.1) {
            LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            llTop.setVisibility(View.GONE);
        } else {
            if (ratio <= 1) {
                LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
                llTop.setVisibility(View.VISIBLE);
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // When the header row is fully visible, the bar is hidden whatever the ratio above decided.
        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstPosition == 0) {
            LinearLayout llTop = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            llTop.setVisibility(View.GONE);
        }
    }
}
