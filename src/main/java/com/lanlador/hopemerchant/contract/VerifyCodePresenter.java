/*
 * Presenter contract over VerifyCodeView: register takes a RegisterReq and sendCode a tel string,
 * matching RegisterRepository's two calls.
 */
package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;
import com.valvolia.base_utils.mvp.request.RegisterReq;

public interface VerifyCodePresenter extends MvpPresenter<VerifyCodeView> {
    void register(RegisterReq registerReq);

    void sendCode(String tel);
}
