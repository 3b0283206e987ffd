/*
 * Forwards a click to the fr_up_down view inside the activity's top view. This runs fr_up_down's
 * own click listener, so a second control triggers the same action.
 */
package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.valvolia.merchant.R;

final class TopPanelClickListener implements View.OnClickListener {
    final MerchantMainActivity activity;

    TopPanelClickListener(MerchantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View topView = MerchantMainActivity.getTopView(this.activity);
        LinearLayout fr_up_down = (LinearLayout) topView.findViewById(R.id.fr_up_down);
        fr_up_down.callOnClick();
    }
}
