/*
 * Web page host built on AgentWeb. initData reads the "url" extra, wires a back button and a close
 * label in the title bar, and opens the page in the webContent frame with a shared chrome client.
 * Pause, resume and destroy are forwarded to the AgentWeb lifecycle, and key presses go to
 * AgentWeb before the default handling.
 */
package com.valvolia.base_utils.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.CommonUtils;

import java.util.HashMap;

public final class WebViewActivity extends BaseActivity {
    private String shareUrl;
    private AgentWeb agentWeb;
    /**
     * It is created with the activity, so it exists before initData passes it to openWebPage.
     */
    private final WebViewChromeClient chromeClient = new WebViewChromeClient(this);

    public static final AgentWeb getAgentWeb(WebViewActivity activity) {
        return activity.agentWeb;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        ImageView ivReturn = (ImageView) this.findViewCached(R.id.iv_return);
        ivReturn.setVisibility(View.VISIBLE);
        ((ImageView) this.findViewCached(R.id.iv_return)).setOnClickListener(
                new WebViewBackClickListener(this)
        );
        TextView txtTitleLeft = (TextView) this.findViewCached(R.id.txt_title_left);
        txtTitleLeft.setText("关闭");
        ((TextView) this.findViewCached(R.id.txt_title_left))
                .setOnClickListener(
                        new WebViewCloseClickListener(this)
                );
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String url = bundle.getString("url");
            // A bundle without a "url" string throws here.
            if (url == null) {
                throw new NullPointerException();
            }
            this.shareUrl = url;

            FrameLayout webContent = (FrameLayout) this.findViewCached(R.id.webContent);
            this.agentWeb = CommonUtils.openWebPage(shareUrl, this, webContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT), chromeClient);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView and the AgentWeb lifecycle are torn down before super.onDestroy.
        WebCreator webCreator = this.agentWeb.getWebCreator();
        webCreator.getWebView().destroy();
        this.agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The web content is paused before the activity's own pause.
        this.agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The web content is resumed before the activity's own resume.
        this.agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        // When AgentWeb consumes the key, the default activity handling is skipped.
        if (this.agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private HashMap viewCache;

    /**
     * Maps ids to views lazily. A null lookup is stored, but it is retried on the next call.
     */
    public View findViewCached( int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View v = (View) viewCache.get(i);
        if (v == null) {
            v = findViewById(i);
            viewCache.put(i, v);
        }

        return v;
    }
}
