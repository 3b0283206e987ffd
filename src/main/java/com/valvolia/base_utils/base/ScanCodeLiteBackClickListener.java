/*
 * Every click of the view it is set on finishes the held ScanCodeLiteActivity through
 * ActivityUtils.finishActivity.
 */
package com.valvolia.base_utils.base;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class ScanCodeLiteBackClickListener implements View.OnClickListener {
    final ScanCodeLiteActivity activity;

    ScanCodeLiteBackClickListener(ScanCodeLiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.finishActivity(activity);
    }
}
