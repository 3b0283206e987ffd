package com.valvolia.merchant.activity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.merchant.R;

/**
 * Shows or hides the floating ll_top bar from the total scroll offset.
 */
public final class MonthBillScrollListener extends RecyclerView.OnScrollListener {
    final MonthOfDayBillActivity activity;

    MonthBillScrollListener(MonthOfDayBillActivity monthOfDayBillActivity) {
        this.activity = monthOfDayBillActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Adds up dy into lastPage to track the offset; refresh sets it back to 0.
        MonthOfDayBillActivity.setLastPage(this.activity, MonthOfDayBillActivity.peekLastPage(this.activity) + dy);
        // Ratio of the offset to the header height minus twice the fr_up_down height. Example: a
        // 600px header with a 50px fr_up_down gives 500; an offset of 40 gives 0.08 and hides the
        // bar, 250 gives 0.5 and shows it. Above 1, nothing changes.
        float peekLastPage = ((float) MonthOfDayBillActivity.peekLastPage(this.activity)) / (((float) MonthOfDayBillActivity.peekTopView(this.activity).getHeight()) - (((float) ((LinearLayout) MonthOfDayBillActivity.peekTopView(this.activity).findViewById(R.id.fr_up_down)).getHeight()) * 2.0f));
        // If the divisor is zero, the ratio is Infinity or NaN, and neither branch runs.
        if (((double) peekLastPage) < 0.1d) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_top");
            linearLayout.setVisibility(8);
        } else if (peekLastPage <= 1) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_top");
            linearLayout.setVisibility(0);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // This check runs after the ratio check and can hide the bar again whatever the ratio was.
        if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.ll_top);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_top");
            linearLayout.setVisibility(8);
        }
    }
}
