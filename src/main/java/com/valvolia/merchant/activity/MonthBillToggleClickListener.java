/*
 * Click handler that toggles the top view's detail section. It flips the txt_up_down label between
 * "收起" and "详情", swaps the arrow icon to match, and shows or hides count_list.
 * MonthBillExpandClickListener can trigger the same row click from elsewhere.
 */
package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.merchant.R;

final class MonthBillToggleClickListener implements View.OnClickListener {
    final MonthOfDayBillActivity activity;

    MonthBillToggleClickListener(MonthOfDayBillActivity monthOfDayBillActivity) {
        this.activity = monthOfDayBillActivity;
    }

    @Override
    public final void onClick(View it) {
        View view;
        TextView textView = (TextView) MonthOfDayBillActivity.peekTopView(this.activity).findViewById(R.id.txt_up_down);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "topView.txt_up_down");
        // The label text decides the branch. "收起" switches the label to "详情" with a down arrow;
        // any other text, including whatever the layout starts with, switches it to "收起" with an
        // up arrow.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) textView.getText(), (Object) "收起")) {
            textView = (TextView) MonthOfDayBillActivity.peekTopView(this.activity).findViewById(R.id.txt_up_down);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "topView.txt_up_down");
            textView.setText("详情");
            view = MonthOfDayBillActivity.peekTopView(this.activity);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "topView");
            ((AppCompatImageView) view.findViewById(R.id.iv_down_up)).setImageResource(R.drawable.ic_down_24dp);
        } else {
            view = MonthOfDayBillActivity.peekTopView(this.activity);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "topView");
            textView = (TextView) view.findViewById(R.id.txt_up_down);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "topView.txt_up_down");
            textView.setText("收起");
            view = MonthOfDayBillActivity.peekTopView(this.activity);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "topView");
            ((AppCompatImageView) view.findViewById(R.id.iv_down_up)).setImageResource(R.drawable.ic_up_24dp);
        }
        view = MonthOfDayBillActivity.peekTopView(this.activity);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "topView");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.count_list);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "topView.count_list");
        recyclerView = (RecyclerView) MonthOfDayBillActivity.peekTopView(this.activity).findViewById(R.id.count_list);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "topView.count_list");
        // Visibility is flipped from its own current value, not from the label. The label and the
        // list stay in step only if they start consistent, for example "收起" while count_list is
        // visible.
        recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
