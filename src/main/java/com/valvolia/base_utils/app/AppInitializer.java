/*
 * Holds the Application passed to init and the activity state that ActivityLifecycleListener
 * maintains. init must run before getApp, or before anything that calls it, because getApp throws
 * NullPointerException until then.
 */
package com.valvolia.base_utils.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class AppInitializer {

    @SuppressLint("StaticFieldLeak")
    private static Application application;
    static List<Activity> activityList = new LinkedList<>();

    static WeakReference<Activity> topActivityRef;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Application getApp() {
        if (application != null) return application;
        throw new NullPointerException("u should init first");
    }

    public static void init(Application app) {
        application = app;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }

    /**
     * The reference is replaced only when a different activity arrives, so repeated start and
     * resume calls for the same screen keep it. Being weak, it lets a finished top activity be
     * collected.
     */
    static void setTopActivity(Activity activity) {
        if (topActivityRef == null || !activity.equals(topActivityRef.get())) {
            topActivityRef = new WeakReference<>(activity);
        }
    }

}
