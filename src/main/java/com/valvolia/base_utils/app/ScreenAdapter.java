/*
 * Overwrites an activity's display density so that sizes scale from a design width of 360dp
 * (1080px) to the real screen width.
 */
package com.valvolia.base_utils.app;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenAdapter {
    private static float designWidthPx = 1080;
    private static int designWidthDp = 360;
    /**
     * Screen width in pixels, read from the first activity passed in and then cached. Zero means
     * it has not been read yet.
     */
    private static float screenWidth = 0;

    public static void adapt(Activity activity, boolean useDp) {
        if (screenWidth == 0) {
            screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        }
        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float targetDensity;
        if (useDp) {
            // The useDp branch reduces to screenWidth / 1080, which is 1.0 on a 1080px screen. The
            // other branch is screenWidth / 360, which gives 3.0 and therefore densityDpi 480.
            targetDensity = (screenWidth / (float) designWidthDp) / (designWidthPx / (float) designWidthDp);
        } else {
            targetDensity = screenWidth / (float) designWidthDp;
        }
        dm.density = targetDensity;
        dm.densityDpi = (int) (160 * dm.density);
    }
}
