package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.CodeBean;

/**
 * View callbacks for code sending: error, result and starting the countdown.
 */
public interface CodeSendView extends BaseView {
    void showCodeError();

    void showCodeResult(CodeBean codeBean);

    void showCountdown();
}
