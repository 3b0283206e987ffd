/*
 * Application class that prepares process-wide services at startup. attachBaseContext installs
 * MultiDex right after the base context is attached. onCreate then registers ARouter route groups
 * and runs BaseApplication's onCreate. It then stores the application context in the Companion and
 * initialises preferences, swipe-back, screen utilities, the file downloader and push, in that
 * order. The stored context lives in a Kotlin notNull delegate shared through the static
 * companion, which other classes such as LoginRepository read.
 */
package com.lanlador.hopemerchant;

import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.billy.android.swipe.SmartSwipeBack;
import com.lanlador.hopemerchant.activity.BindActivity;
import com.lanlador.hopemerchant.activity.LoginActivity;
import com.lanlador.hopemerchant.activity.ResetPwdActivity;
import com.lanlador.user_center.activity.SettingActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.app.ScreenUtils;
import com.valvolia.base_utils.base.BaseApplication;
import com.valvolia.merchant.activity.MerchantMainActivity;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class MainApplication extends BaseApplication {
    // Backing delegate of Companion's "context" property; throws if read before it is set
    private static final ReadWriteProperty contextDelegate = Delegates.INSTANCE.notNull();
    public static final Companion companion = new Companion();

    public static final ReadWriteProperty getContextDelegate() {
        return contextDelegate;
    }

    public static final class Companion {
        /**
         * The array's single entry, at index 0, describes the "context" property and is passed to
         * each getValue and setValue call on the delegate.
         */
        static final KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "context", "getContext()Landroid/content/Context;"))};

        public final Context getContext() {
            // Reads go through the one static delegate, so every caller sees the single context
            // set in onCreate.
            return (Context) MainApplication.getContextDelegate().getValue(this, properties[0]);
        }

        private final void setContext(Context context) {
            MainApplication.getContextDelegate().setValue(this, properties[0], context);
        }

        private Companion() {
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run this early, before classes from secondary dex files are
        // needed; on devices with native multidex support it does nothing.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        registerRoutes();
        super.onCreate();
        // The context is set only after super.onCreate returns, so code run from
        // BaseApplication.onCreate cannot read companion.getContext() yet.
        companion.setContext(getApplicationContext());
        PreferenceDelegate.Companion.init(getApplicationContext());
        // SwipeFilter decides for each activity whether it gets swipe-back; its onFilter returns
        // false for MerchantMainActivity and LoginActivity.
        SmartSwipeBack.activitySlidingBack(this, SwipeFilter.instance);
        ScreenUtils.INSTANCE.init(this);
        FileDownloader.setup(this);
        JPushInterface.init(this);
    }

    /**
     * The route paths the screens navigate to, one group per path prefix, and ARouter's own services.
     * ARouter looks for generated route classes in the dex files, which this app has none of, so they
     * are registered here, before ARouter starts and looks up its interceptor service.
     */
    private static void registerRoutes() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("app", routes -> {
                // Each path's group argument repeats its first segment, e.g. /app/LoginActivity in
                // group app, and new routes here follow the same pattern.
                routes.put("/app/LoginActivity", route(LoginActivity.class, "/app/LoginActivity", "app"));
                routes.put("/app/BindActivity", route(BindActivity.class, "/app/BindActivity", "app"));
                routes.put("/app/ResetPwdActivity", route(ResetPwdActivity.class, "/app/ResetPwdActivity", "app"));
            });
            LogisticsCenter.addRouteGroupDynamic("merchant", routes -> routes.put("/merchant/MerchantMainActivity",
                    route(MerchantMainActivity.class, "/merchant/MerchantMainActivity", "merchant")));
            LogisticsCenter.addRouteGroupDynamic("user_center", routes -> routes.put("/user_center/SettingActivity",
                    route(SettingActivity.class, "/user_center/SettingActivity", "user_center")));
        } catch (ReflectiveOperationException e) {
            // Reflective failures from addRouteGroupDynamic are rethrown unchecked, so a failed
            // registration stops startup instead of leaving routes missing.
            throw new IllegalStateException(e);
        }
    }

    private static RouteMeta route(Class<?> activity, String path, String group) {
        // Every route here is an activity route built with the same fixed priority and extra
        // arguments, -1 and Integer.MIN_VALUE.
        return RouteMeta.build(RouteType.ACTIVITY, activity, path, group, -1, Integer.MIN_VALUE);
    }
}
