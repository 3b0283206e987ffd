/*
 * Caches display size, density and dpi from a context's resources in static fields. init must run
 * before dp2px or the size getters.
 */
package com.valvolia.base_utils.app;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private static DisplayMetrics displayMetrics;
    private static Integer screenWidth;
    private static Integer screenHeight;
    private static Integer screenDensityDpi;
    public static final ScreenUtils INSTANCE = new ScreenUtils();
    private static final int DESIGN_WIDTH = 1080;
    private static final int DESIGN_HEIGHT = 1920;

    public final int dp2px(float dp) {
        if (displayMetrics != null) {
            float density = displayMetrics.density;
            // Adding 0.5 before truncation rounds to nearest: 10dp at density 2.75 is 27.5, giving
            // 28.
            return (int)(dp * density + 0.5F);
        } else {
            // Thrown when init has not run yet.
            throw new NullPointerException();
        }
    }

    public final void init(Context context) {
        Resources resources = context.getResources();
        displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics != null) {
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            screenDensityDpi = displayMetrics.densityDpi;
        } else {
            screenWidth = null;
            screenHeight = null;
            screenDensityDpi = null;
        }

    }

    public final int getScreenWidth() {
        // Unboxing a null field throws NullPointerException if init has not run or found no
        // metrics.
        return screenWidth;
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    private ScreenUtils() {
    }

}
