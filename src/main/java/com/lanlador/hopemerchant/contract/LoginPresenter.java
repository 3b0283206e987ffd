/*
 * Presenter contract over LoginView with one call, login, which takes a LoginReq.
 */
package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;
import com.valvolia.base_utils.mvp.request.LoginReq;

public interface LoginPresenter extends MvpPresenter<LoginView> {
    void login(LoginReq loginReq);
}
