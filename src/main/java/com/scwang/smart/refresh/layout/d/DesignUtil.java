/*
 * When the given view is a CoordinatorLayout, turns off the refresh layout's nested scrolling and
 * gives each AppBarLayout child its own AppBarOffsetListener on the one callback. Any other view,
 * null included, is left as it is.
 */
package com.scwang.smart.refresh.layout.d;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

/**
 * 辅助工具
 */
public class DesignUtil {

    public static void checkCoordinatorLayout(View view, RefreshKernel kernel, CoordinatorLayoutListener callback) {
        try {
            if (view instanceof  CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup coordinatorLayout = (ViewGroup)view;
                // Only direct children are checked, last to first, so an app bar nested deeper
                // gets no listener.
                for(int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                    View abl = coordinatorLayout.getChildAt(i);
                    if (abl instanceof AppBarLayout) {
                        ((AppBarLayout)abl).addOnOffsetChangedListener(new AppBarOffsetListener(callback));
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure is printed and swallowed, so the caller goes on.
            e.printStackTrace();
        }
    }

}
