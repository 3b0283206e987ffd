package com.scwang.smart.refresh.layout.a;

import android.view.ViewGroup;

/**
 * 刷新布局配置
 */
public interface f_2 {

    f_2 a(boolean enabled);

    f_2 a(int... ids);

    f_2 b(boolean enabled);

    f_2 c(boolean enabled);

    f_2 d(boolean enabled);

    /**
     * 获取布局
     */
    ViewGroup getLayout();

}
