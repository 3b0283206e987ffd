/*
 * Every setter returns a RefreshLayout so calls can be chained, and getLayout gives the layout as
 * a ViewGroup.
 */
package com.scwang.smart.refresh.layout.a;

import android.view.ViewGroup;

/**
 * 刷新布局配置
 */
public interface RefreshLayout {

    RefreshLayout a(boolean enabled);

    RefreshLayout a(int... ids);

    RefreshLayout b(boolean enabled);

    RefreshLayout c(boolean enabled);

    RefreshLayout d(boolean enabled);

    /**
     * 获取布局
     */
    ViewGroup getLayout();

}
