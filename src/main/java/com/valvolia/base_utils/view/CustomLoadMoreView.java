/*
 * The adapter library's LoadMoreView inflates the layout from getLayoutId and switches between the
 * three views by these ids as the loading status changes. Each id must therefore name a view
 * inside base_load_more_view.
 */
package com.valvolia.base_utils.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.valvolia.base_utils.R;

/**
 * The list's last row while paging: "加载中..." while a page loads, "加载失败，点击重试" when it
 * failed (a tap asks again), "没有更多了" after the last page.
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.base_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
