/*
 * Starts activities by explicit class inside the app's own package and finishes them, applying the
 * library's page_in_anim/page_out_anim transition unless told otherwise. Starting resolves a
 * context through getTopContext: the weakly held top activity from AppInitializer, then the last
 * entry of AppInitializer.activityList, then the application. Finishing uses two lists: finishAll
 * and finishAllActivities walk AppInitializer.activityList, while finishAllWithoutAnim walks the
 * local activityStack, which is filled only by addActivity.
 */
package com.valvolia.base_utils.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.valvolia.base_utils.R;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class ActivityUtils
{
    /**
     * Kept in registration order; addActivity keeps each activity once, and finishAllWithoutAnim
     * treats the last element as the most recent.
     */
    static List<Activity> activityStack = new LinkedList();

    public static void finishAll()
    {
        finishAllActivities(false);
    }

    public static void addActivity(Activity activity)
    {
        // contains compares with equals, so registering the same activity again does nothing.
        if (!activityStack.contains(activity))
            activityStack.add(activity);
    }

    public static void finishActivityWithTransition(Activity activity, int enterAnim, int exitAnim)
    {
        activity.finish();
        // The transition is overridden right after finish so that it applies to this closing.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void finishActivityWithDefaultAnim(Activity activity, boolean defaultAnim)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.page_in_anim, R.anim.page_out_anim);
    }

    private static void startComponent(Context context, Bundle bundle, String packageName, String className, Bundle options)
    {
        // The explicit component alone picks the target, so the VIEW action plays no part in
        // resolution.
        Intent intent = new Intent("android.intent.action.VIEW");

        if (bundle != null)
            intent.putExtras(bundle);

        ComponentName component = new ComponentName(packageName, className);
        intent.setComponent(component);
        startIntentActivity(intent, context, options);
    }

    private static void startIntentActivity(Intent intent, Context context, Bundle options)
    {
        // The platform requires FLAG_ACTIVITY_NEW_TASK when starting from a non-activity context,
        // such as the application fallback of getTopContext.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // startActivity with an options bundle exists from API 16 (JELLY_BEAN); below that, or
        // with null options, the options are dropped.
        if (options != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            context.startActivity(intent, options);
        else
            context.startActivity(intent);
        // Only an activity can override its pending transition, so a start from the application
        // context has no custom animation.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.page_in_anim, R.anim.page_out_anim);
    }

    public static void startActivity(Bundle bundle, Class<?> cls)
    {
        Context context = getTopContext();
        // The package is the context's own, so cls must belong to this app.
        startComponent(context, bundle, context.getPackageName(), cls.getName(), null);
    }

    public static void startActivity(Class<?> cls)
    {
        Context context = getTopContext();
        startComponent(context, null, context.getPackageName(), cls.getName(), null);
    }

    public static void finishAllActivities(boolean wait)
    {
        List<Activity> activityList = AppInitializer.activityList;
        int activityListSize = activityList.size();
        // Walks from the last entry to the first, so the most recently added activity is finished
        // first.
        for (int i = activityListSize - 1; i >= 0; --i)
        {
            Activity activity = activityList.get(i);
            activity.finish();
            // wait=true leaves the system default transition; wait=false applies the library's
            // animation to each activity.
            if (!wait)
                activity.overridePendingTransition(R.anim.page_in_anim, R.anim.page_out_anim);
        }
    }

    public static void finishAllWithoutAnim()
    {
        for (int i = activityStack.size() - 1; i >= 0; --i)
        {
            Activity activity = activityStack.get(i);
            activity.finish();
            // Zero resource ids suppress any transition.
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void finishActivity(Activity activity)
    {
        finishActivityWithDefaultAnim(activity, false);
    }

    /**
     * 获取栈顶的 Activity
     *
     * @return 栈顶的 Activity
     */
    public static Activity getTopActivity()
    {
        WeakReference<Activity> topActivityWeakRef = AppInitializer.topActivityRef;
        Activity topActivity;
        // The weak reference may already be cleared, in which case this falls through to the list.
        if (topActivityWeakRef != null)
        {
            topActivity = topActivityWeakRef.get();
            if (topActivity != null)
                return topActivity;
        }
        List<Activity> activityList = AppInitializer.activityList;
        final int size = activityList.size();
        // Returns null when no referenced activity is available and the list is empty.
        return size > 0 ? activityList.get(size - 1) : null;
    }

    /**
     * 获取栈顶的 Context
     *
     * @return 栈顶的 Context
     */
    private static Context getTopContext()
    {
        Activity topActivity = getTopActivity();
        // Falls back to the application, which makes startIntentActivity add
        // FLAG_ACTIVITY_NEW_TASK.
        return topActivity != null ? topActivity : AppInitializer.getApp();
    }
}
