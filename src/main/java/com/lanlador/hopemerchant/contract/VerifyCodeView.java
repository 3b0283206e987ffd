package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.CodeBean;

/**
 * View callbacks for verification codes: a loading state and the returned CodeBean.
 */
public interface VerifyCodeView extends BaseView {
    void showLoading2();

    void showVerifyCode(CodeBean codeBean);
}
