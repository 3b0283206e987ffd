/*
 * Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (AgentWeb is not served here): shows
 * the progress bar while a page loads, the error view when the page fails, and asks before a link
 * opens another app.
 */
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        /**
         * Only ASK exists in this stub, unlike AgentWeb, whose OpenOtherPageWays also has DERECT
         * and DISALLOW.
         */
        ASK
    }

    private final AgentWeb agentWeb;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(AgentWeb agentWeb, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        agentWeb.showProgress(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        agentWeb.showProgress(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            agentWeb.showError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage("是否打开其他应用？")
                    .setPositiveButton("打开", (dialog, which) -> {
                        try {
                            view.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException ignored) {
                            // the app went away meanwhile
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        }
        // a link no app can open is swallowed, or else left to the WebView (which fails on it)
        return interceptUnknownUrl;
    }
}
