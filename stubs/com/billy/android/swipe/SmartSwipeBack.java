/*
 * Stand-in for SmartSwipe's com.billy.android.swipe.SmartSwipeBack, which no registry serves here:
 * in every activity the filter accepts, a swipe from the left edge across a third of the screen
 * goes back, as the back key does.
 */
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    private SmartSwipeBack() {
    }

    public static void activitySlidingBack(Application application, final ActivitySwipeBackFilter filter) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (filter == null || filter.onFilter(activity)) {
                    swipeBack(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Watches the window's touches ahead of its views. */
    private static void swipeBack(final Activity activity) {
        final Window window = activity.getWindow();
        final Window.Callback callback = window.getCallback();
        final float edge = 20 * activity.getResources().getDisplayMetrics().density;
        final float[] downX = {-1};
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    if ("dispatchTouchEvent".equals(method.getName())) {
                        MotionEvent event = (MotionEvent) args[0];
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            // Nothing moves during the drag, unlike the library's sliding back,
                            // where the page follows the finger. Back fires only on release, after
                            // a rightward travel from within 20 dp of the left edge of more than a
                            // third of the window width. On a 1080 px window that is more than 360
                            // px.
                            downX[0] = event.getX() <= edge ? event.getX() : -1;
                        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downX[0] >= 0
                                && event.getX() - downX[0] > window.getDecorView().getWidth() / 3f) {
                            downX[0] = -1;
                            activity.onBackPressed();
                            return true;
                        }
                    }
                    try {
                        return method.invoke(callback, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
    }
}
