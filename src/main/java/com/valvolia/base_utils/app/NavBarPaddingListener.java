/*
 * Global-layout listener that sets a view's bottom padding to its base value plus the navigation
 * bar height. On each layout pass it reads the window's visible height from NavBarUtils. It
 * re-pads only when that height differs from the last one recorded, which avoids repeated
 * setPadding calls on unchanged layouts.
 */
package com.valvolia.base_utils.app;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

final class NavBarPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final Window window;
   /**
    * The first element holds the last visible height seen. It is updated in place after each
    * re-pad.
    */
   final int[] lastHeights;
   final View view;
   final int basePaddingBottom;

    NavBarPaddingListener(Window window, int[] lastHeights, View view, int basePaddingBottom) {
        this.window = window;
        this.lastHeights = lastHeights;
        this.view = view;
        this.basePaddingBottom = basePaddingBottom;
    }

    @Override
    public void onGlobalLayout() {
        int curHeight = NavBarUtils.getVisibleHeight(window);
        if (lastHeights[0] != curHeight) {
            view.setPadding(view.getPaddingLeft(),view.getPaddingTop(),view.getPaddingRight(),
                    basePaddingBottom + NavBarUtils.getNavBarHeight(window));
            lastHeights[0] = curHeight;
        }
    }
}
