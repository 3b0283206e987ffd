/*
 * The WebView calls onReceivedTitle whenever a page reports its title. After WebChromeClient's own
 * handling, the text goes to txt_title, found through the activity's findViewCached.
 */
package com.valvolia.base_utils.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvolia.base_utils.R;

/**
 * Puts the page's title into the web screen's title bar.
 */
final class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        ((TextView) activity.findViewCached(R.id.txt_title)).setText(title);
    }
}
