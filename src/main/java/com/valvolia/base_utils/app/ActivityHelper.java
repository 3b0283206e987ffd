/*
 * Both methods need the activity's window and content view to exist already. Each initBarAdapt
 * call adds one more global-layout listener, and none is removed here.
 */
package com.valvolia.base_utils.app;

import android.app.Activity;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Bar setup of every screen (BaseActivity): the status bar, and the content kept clear of the
 * navigation bar.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Applies the activity's ImmersionBar settings (those of StatusBarUtils) to its window. */
    public static void initImmersion(Activity activity) {
        ImmersionBar.with(activity).init();
    }

    /**
     * Pads the bottom of the content by the navigation bar's height wherever the content lies
     * under it, again on every layout that changes the visible height.
     */
    public static void initBarAdapt(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(
                new NavBarPaddingListener(activity.getWindow(), new int[1], content, content.getPaddingBottom()));
    }
}
