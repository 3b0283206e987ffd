/*
 * Sets or clears FLAG_FULLSCREEN on the activity's window, so calling it twice with the same value
 * changes nothing more.
 */
package com.valvolia.base_utils.app;

import android.app.Activity;
import android.view.WindowManager;

public final class WindowUtils {

    private WindowUtils() {
    }

    /** true hides the status bar over the activity, false shows it again. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
