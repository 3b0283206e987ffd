/*
 * Click handler that forwards a click to the fr_up_down row inside the activity's top view, so it
 * runs whatever listener that row has.
 */
package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.valvolia.merchant.R;

final class MonthBillExpandClickListener implements View.OnClickListener {
    final MonthOfDayBillActivity activity;

    MonthBillExpandClickListener(MonthOfDayBillActivity monthOfDayBillActivity) {
        this.activity = monthOfDayBillActivity;
    }

    @Override
    public final void onClick(View it) {
        View view = MonthOfDayBillActivity.peekTopView(this.activity);
        // Throws if the activity's top view is null.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "topView");
        ((LinearLayout) view.findViewById(R.id.fr_up_down)).callOnClick();
    }
}
