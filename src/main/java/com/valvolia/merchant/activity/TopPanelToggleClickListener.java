/*
 * Toggles the count panel in the activity's top view. It flips the txt_up_down label between "收起"
 * and "详情", swaps the arrow icon to match, and switches count_list between VISIBLE and GONE. The
 * label decides the text and icon, while the list's own visibility decides whether it shows, so
 * the two are flipped separately.
 */
package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.merchant.R;

import kotlin.jvm.internal.Intrinsics;

final class TopPanelToggleClickListener implements View.OnClickListener {
    final MerchantMainActivity activity;

    TopPanelToggleClickListener(MerchantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View topView = MerchantMainActivity.getTopView(this.activity);
        TextView upDownTxt = (TextView) topView.findViewById(R.id.txt_up_down);
        CharSequence txtValue = upDownTxt.getText();
        AppCompatImageView ivPanelIcon = null;
        // A label of "收起" is replaced by "详情" with a down arrow. Any other text, including the
        // first state, becomes "收起" with an up arrow.
        if (Intrinsics.areEqual(txtValue, "收起")) {
            View topViewLabel = MerchantMainActivity.getTopView(this.activity);
            TextView txtView = (TextView) topViewLabel.findViewById(R.id.txt_up_down);
            txtView.setText("详情");

            View topIconView = MerchantMainActivity.getTopView(this.activity);
            ivPanelIcon = (AppCompatImageView) topIconView.findViewById(R.id.iv_down_up);
            ivPanelIcon.setImageResource(R.drawable.ic_down_24dp);
        } else {
            View topViewLabel = MerchantMainActivity.getTopView(this.activity);
            TextView txtView = (TextView) topViewLabel.findViewById(R.id.txt_up_down);
            txtView.setText("收起");

            View topIconView = MerchantMainActivity.getTopView(this.activity);
            ivPanelIcon = (AppCompatImageView) topIconView.findViewById(R.id.iv_down_up);
            ivPanelIcon.setImageResource(R.drawable.ic_up_24dp);
        }
        View panelView = MerchantMainActivity.getTopView(this.activity);
        // countList and countInfoList are looked up from the same top view with the same id, so
        // both refer to one RecyclerView.
        RecyclerView countList = (RecyclerView) panelView.findViewById(R.id.count_list);
        View topPanel = MerchantMainActivity.getTopView(this.activity);

        RecyclerView countInfoList = (RecyclerView) topPanel.findViewById(R.id.count_list);
        int visibility = countInfoList.getVisibility();
        // VISIBLE becomes GONE; any other state, INVISIBLE included, becomes VISIBLE.
        int togglePanel = visibility == View.VISIBLE ? View.GONE : View.VISIBLE;
        countList.setVisibility(togglePanel);
    }
}
