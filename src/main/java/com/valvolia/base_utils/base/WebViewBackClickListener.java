/*
 * Gets the activity's AgentWeb through WebViewActivity.getAgentWeb and its WebView from the web
 * creator, and goBack moves one page per click.
 */
package com.valvolia.base_utils.base;

import android.view.View;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.valvolia.base_utils.app.ActivityUtils;

/**
 * Back arrow: goes back in the page history, and closes the screen once there is none.
 */
final class WebViewBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AgentWeb agentWeb = WebViewActivity.getAgentWeb(activity);
        // No AgentWeb, or no WebView, counts as no history, so the click then closes the screen.
        WebView webView = agentWeb == null ? null : agentWeb.getWebCreator().getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            ActivityUtils.finishActivity(activity);
        }
    }
}
