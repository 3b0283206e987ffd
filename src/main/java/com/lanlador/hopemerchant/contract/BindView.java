/*
 * View contract for binding: showBindInfo receives a BindInfo and showLoginInfo a Login, the two
 * response types that BindRepository returns.
 */
package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.BindInfo;
import com.valvolia.base_utils.mvp.back.Login;

public interface BindView extends BaseView {
    void showBindInfo(BindInfo bindInfo);

    void showLoginInfo(Login login);
}
