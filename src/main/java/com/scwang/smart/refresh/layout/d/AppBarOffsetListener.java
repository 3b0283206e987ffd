/*
 * DesignUtil creates one per app bar, and all of them share its callback. Offsets are 0 or
 * negative as the bar scrolls up.
 */
package com.scwang.smart.refresh.layout.d;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

/**
 * Tells the refresh layout, as the app bar moves, whether the bar is fully expanded (a pull may
 * refresh) and whether it is fully collapsed (the list end may load more).
 */
final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final CoordinatorLayoutListener callback;

    AppBarOffsetListener(CoordinatorLayoutListener callback) {
        this.callback = callback;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With a scroll range of 200, offset 0 gives (true, false), -200 gives (false, true), and
        // -80, part way, gives (false, false).
        callback.onCoordinatorUpdate(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
    }
}
