/*
 * Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (push service, not served and
 * bound to a device service): init() gives this installation a registration id, kept in the app's
 * preferences; no pushes arrive.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {
    private static final String FILE = "jpush_stand_in";
    private static final String KEY = "registration_id";

    private JPushInterface() {
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY)) {
            // The id here exists as soon as init returns; the SDK's registration id comes later,
            // once registration with the push server completes.
            prefs.edit().putString(KEY, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** "" until init() has run, as with the SDK before registration. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
