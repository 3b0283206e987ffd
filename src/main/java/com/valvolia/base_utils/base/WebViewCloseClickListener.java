/*
 * Unlike WebViewBackClickListener, which walks back the page history first, this one finishes the
 * held activity through ActivityUtils on every click.
 */
package com.valvolia.base_utils.base;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

/**
 * "关闭": closes the web screen at once, whatever the page history.
 */
final class WebViewCloseClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.finishActivity(activity);
    }
}
