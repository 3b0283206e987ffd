/*
 * Sets the status bar text to dark or light through ImmersionBar. init is called last so that the
 * font setting is applied.
 */
package com.valvolia.base_utils.app;

import android.app.Activity;

import com.gyf.barlibrary.ImmersionBar;

public class StatusBarUtils {
    public static void setLightStatusBar(Activity activity, boolean isDark) {

        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.statusBarDarkFont(isDark, 0.5f);
        immersionBar.init();

    }

}
