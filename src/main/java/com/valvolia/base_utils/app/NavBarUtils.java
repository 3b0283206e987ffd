/*
 * Both helpers read the window's decor view, so they give useful values only once it is attached
 * and laid out.
 */
package com.valvolia.base_utils.app;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Navigation bar measures of a window, for NavBarPaddingListener.
 */
final class NavBarUtils {

    private NavBarUtils() {
    }

    /** Height of the part of the window the user can see (less the bars and the keyboard). */
    static int getVisibleHeight(Window window) {
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    /**
     * Height of the navigation bar where the window's content lies under it (a translucent or
     * hidden-layout navigation bar); 0 where the system keeps the content above it.
     */
    static int getNavBarHeight(Window window) {
        View decor = window.getDecorView();
        boolean underNavBar = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0
                || (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0;
        // getRootWindowInsets exists from API 23 on, so older systems always get 0.
        if (!underNavBar || Build.VERSION.SDK_INT < 23) {
            return 0;
        }
        WindowInsets insets = decor.getRootWindowInsets();
        // Stable insets assume the bars are shown, so a bar hidden for the moment still counts. A
        // decor view not yet attached has null insets and gets 0.
        return insets == null ? 0 : insets.getStableInsetBottom();
    }
}
