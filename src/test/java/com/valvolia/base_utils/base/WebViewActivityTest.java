/*
 * Drives WebViewActivity under Robolectric to check what it loads, how page titles reach its
 * header, and how back and close choose between going back in the page history and finishing. Each
 * test gets an activity opened with a "url" extra and reaches its WebView through the activity's
 * AgentWeb. Pages are never really fetched, so history is pushed onto the shadow WebView by hand.
 */
package com.valvolia.base_utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvolia.base_utils.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Both fields are replaced on every openPage call, so a test can call openPage again mid-way
     * to start over with a fresh activity and a goBack count of zero.
     */
    private WebViewActivity activity;
    private WebView webView;

    @Before
    public void openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://shop.example/a");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = WebViewActivity.getAgentWeb(activity).getWebCreator().getWebView();
    }

    /**
     * Two history entries give the WebView a page to go back to, so the first back gesture calls
     * goBack instead of finishing the activity.
     */
    private void visitSecondPage() {
        shadowOf(webView).pushEntryToHistory("https://shop.example/a");
        shadowOf(webView).pushEntryToHistory("https://shop.example/b");
    }

    @Test
    public void loadsTheUrlAndShowsThePageTitle() {
        assertEquals("https://shop.example/a", shadowOf(webView).getLastLoadedUrl());
        // The title comes in through the chrome client the activity installed, just as a real page
        // load reports it. The left label stays "关闭" (close).
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Shop A");
        assertEquals("Shop A", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("关闭", ((TextView) activity.findViewById(R.id.txt_title_left)).getText().toString());
    }

    @Test
    public void backGoesBackThroughThePagesThenClosesAndCloseClosesAtOnce() {
        visitSecondPage();
        // First tap: history has a previous page, so exactly one goBack runs and the activity
        // stays open. Second tap: the activity finishes.
        activity.findViewById(R.id.iv_return).performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_return).performClick();
        assertTrue(activity.isFinishing());

        openPage();
        visitSecondPage();
        // The volume key must be ignored: after it and one back key, the goBack count is still
        // exactly 1.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // Close finishes at once even though the second page is still in history.
        activity.findViewById(R.id.txt_title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
