package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;

/**
 * Presenter contract for sending codes, paired with CodeSendView.
 */
public interface CodeSendPresenter extends MvpPresenter<CodeSendView> {
}
