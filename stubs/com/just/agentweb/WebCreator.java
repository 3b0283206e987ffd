/*
 * Stand-in for AgentWeb's com.just.agentweb.WebCreator (AgentWeb is not served here): gives the
 * page's WebView.
 */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * AgentWeb's WebCreator also declares create(), which this stub leaves out.
 */
public interface WebCreator {
    WebView getWebView();
}
