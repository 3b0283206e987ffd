package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;

/**
 * Presenter contract for the bind screen, paired with BindView.
 */
public interface BindPresenter extends MvpPresenter<BindView> {
}
