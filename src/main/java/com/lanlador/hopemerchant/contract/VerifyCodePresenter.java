package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;

/**
 * Presenter contract for verification codes, paired with VerifyCodeView.
 */
public interface VerifyCodePresenter extends MvpPresenter<VerifyCodeView> {
}
