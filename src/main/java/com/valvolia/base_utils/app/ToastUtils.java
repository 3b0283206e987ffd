/*
 * Shows formatted text toasts from any thread by posting a ToastRunnable to the main looper. The
 * runnable replaces the shared toast field and, when the toast has a view, styles it with
 * textColor and applyStyle. Loading this class reads the app's display density, so
 * AppInitializer.init must run first or getApp throws.
 */
package com.valvolia.base_utils.app;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public final class ToastUtils {

    static Toast toast;
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#cc000000");
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static int tintColor = Color.WHITE;
    private static int gravity = Gravity.CENTER;
    private static int xOffset = 0;
    // 64dp converted to pixels
    private static int yOffset = (int) (64 * AppInitializer.getApp().getResources().getDisplayMetrics().density + 0.5);

    private static int backgroundRes = -1;
    private static int bgColor = DEFAULT_BG_COLOR;
    static int textColor = Color.WHITE;

    private static void show(final CharSequence msg, final int dur) {
        MAIN_HANDLER.post(new ToastRunnable(msg, dur));
    }

    /**
     * String.format runs on the caller's thread before posting, so a bad pattern throws there. For
     * example, show("%d%%", 50) posts "50%".
     */
    private static void show(final String format, final int dur, final Object... args) {
        show(String.format(format, args), dur);
    }

    public static void show(String format,  Object... args) {
        show(format, Toast.LENGTH_SHORT, args);
    }


    /**
     * Requires toast to have a view, which ToastRunnable checks first. A backgroundRes other than
     * -1 replaces the background. An existing background is tinted with bgColor through SRC_IN,
     * keeping its shape; otherwise a plain bgColor drawable is used.
     */
    static void applyStyle() {
        final View view = toast.getView();
        if (backgroundRes != -1) view.setBackgroundResource(backgroundRes);
        Drawable background = view.getBackground();
        if (background != null) {
            background.setColorFilter(new PorterDuffColorFilter(
                    bgColor,
                    PorterDuff.Mode.SRC_IN
            ));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(new ColorDrawable(bgColor));
            } else {
                view.setBackgroundDrawable(new ColorDrawable(bgColor));
            }
        }
        toast.setGravity(gravity, xOffset, yOffset);
    }

}
