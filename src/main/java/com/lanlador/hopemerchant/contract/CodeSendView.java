package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.CodeBean;

/**
 * View callbacks of the reset-password screen: the code result, and a forgotten or changed password.
 */
public interface CodeSendView extends BaseView {
    void showPasswordChanged();

    void showCodeResult(CodeBean codeBean);

    void showPasswordReset();
}
