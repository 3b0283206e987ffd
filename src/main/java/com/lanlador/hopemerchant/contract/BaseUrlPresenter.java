/*
 * Presenter contract over BaseUrlView whose only request, getBaseUrl, takes no arguments.
 */
package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;

public interface BaseUrlPresenter extends MvpPresenter<BaseUrlView> {
    void getBaseUrl();
}
