/*
 * Keeps AppInitializer's activity registry in step with the platform lifecycle once init has
 * registered this listener. Creation appends the activity to AppInitializer.activityList and marks
 * it as top. Start and resume mark it as top again, so returning to an older screen moves the top
 * reference back to it. Destruction drops it from that list and from ActivityUtils.activityStack,
 * then logs the remaining count.
 */
package com.valvolia.base_utils.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            AppInitializer.activityList.add(activity);
            AppInitializer.setTopActivity(activity);
            LogUtils.log("添加"+activity.getLocalClassName()+"页面-------共"+AppInitializer.activityList.size()+"页");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppInitializer.setTopActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppInitializer.setTopActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppInitializer.activityList.remove(activity);
        ActivityUtils.activityStack.remove(activity);
        // System.gc() only asks the VM to collect; it neither waits for nor guarantees a
        // collection.
        System.gc();
        LogUtils.log("删除"+activity.getLocalClassName()+"页面-------共"+AppInitializer.activityList.size()+"页");
    }
}
