/*
 * Presenter contract over BindView: bind sends a BindReq, and getBindInfo takes no arguments.
 */
package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;
import com.valvolia.base_utils.mvp.request.BindReq;

public interface BindPresenter extends MvpPresenter<BindView> {
    void bind(BindReq bindReq);

    void getBindInfo();
}
