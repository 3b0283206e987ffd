/*
 * Application base that exposes a process-wide instance and sets a default pull-to-refresh header
 * for every SmartRefreshLayout. Startup runs in a fixed order: AppInitializer, then ARouter with
 * logging and debug mode on, then ScreenUtils. exitApp kills the whole process.
 */
package com.valvolia.base_utils.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.AppInitializer;
import com.valvolia.base_utils.app.ScreenUtils;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    static {
        // This runs in a static initializer, so the creator is registered before any refresh
        // layout is built. Each call returns a new MaterialHeader and sets bounce, content
        // translation and no over-scroll drag on the layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // 全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimary, R.color.colorWhite);
            layout.setEnableOverScrollBounce(true);
            layout.setEnableHeaderTranslationContent(true);
            layout.setEnableOverScrollDrag(false);
            return new MaterialHeader(context);
        });
    }

    /**
     * 初始化依赖
     */
    private void initSdks() {
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(instance);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // It is set here rather than in onCreate, so getInstance and ARouter.init(instance)
        // already see a non-null application.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppInitializer.init(this);
        initSdks();

        ScreenUtils.INSTANCE.init(this);
    }

    public void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
