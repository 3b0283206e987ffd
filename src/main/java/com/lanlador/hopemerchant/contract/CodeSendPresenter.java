/*
 * Presenter contract over CodeSendView: resetPwd and modifyPassword both take a ResetPwdReq,
 * matching ResetPwdRepository's resetPwd and changePassword, and sendCode takes the tel string.
 */
package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;
import com.valvolia.base_utils.mvp.request.ResetPwdReq;

public interface CodeSendPresenter extends MvpPresenter<CodeSendView> {
    void resetPwd(ResetPwdReq resetPwdReq);

    void sendCode(String tel);

    void modifyPassword(ResetPwdReq resetPwdReq);
}
