/*
 * View contract that receives the Login result through showLogin.
 */
package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.Login;

public interface LoginView extends BaseView {
    void showLogin(Login login);
}
