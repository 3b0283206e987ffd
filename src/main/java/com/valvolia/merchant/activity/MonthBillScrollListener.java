/*
 * Scroll listener that shows or hides the activity's ll_top bar. It decides from how far the bill
 * list has scrolled compared with the height of the top view.
 */
package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.merchant.R;

public final class MonthBillScrollListener extends RecyclerView.OnScrollListener {
    final MonthOfDayBillActivity activity;

    MonthBillScrollListener(MonthOfDayBillActivity monthOfDayBillActivity) {
        this.activity = monthOfDayBillActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Adds up dy into scrollOffset to track the offset; refresh sets it back to 0.
        MonthOfDayBillActivity.setScrollOffset(this.activity, MonthOfDayBillActivity.peekScrollOffset(this.activity) + dy);
        // ratio = offset / (topView height - 2 * fr_up_down height). Example: a 600px top view and
        // a 50px fr_up_down give 500; an offset of 40 gives 0.08 and hides ll_top, and an offset
        // of 250 gives 0.5 and shows it. Above 1 neither branch runs, so ll_top keeps its current
        // visibility.
        float ratio = ((float) MonthOfDayBillActivity.peekScrollOffset(this.activity)) / (((float) MonthOfDayBillActivity.peekTopView(this.activity).getHeight()) - (((float) ((LinearLayout) MonthOfDayBillActivity.peekTopView(this.activity).findViewById(R.id.fr_up_down)).getHeight()) * 2.0f));
        if (ratio < 0.1d) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_top");
            linearLayout.setVisibility(View.GONE);
        } else if (ratio <= 1) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_top");
            linearLayout.setVisibility(View.VISIBLE);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Throws when the list has no layout manager, and the cast below requires it to be a
        // LinearLayoutManager.
        if (layoutManager == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // Once the first item is fully visible, ll_top is hidden whatever the ratio was.
        if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_top");
            linearLayout.setVisibility(View.GONE);
        }
    }
}
