package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.CodeBean;

/**
 * View callbacks of the register screen: registration done, and the returned CodeBean.
 */
public interface VerifyCodeView extends BaseView {
    void showRegisterSuccess();

    void showVerifyCode(CodeBean codeBean);
}
