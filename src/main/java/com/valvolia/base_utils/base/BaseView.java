/*
 * Contract that presenters call to show or hide a loading indicator and to display a message.
 */
package com.valvolia.base_utils.base;

public interface BaseView {


    /**
     * 显示弹框
     */
    void showLoading();

    /**
     * 显示错误
     *
     * @param msg 错误提示
     */
    void showMessage(String msg);

    /**
     * 隐藏弹框
     */
    void hideLoading();
}
