/*
 * Presenter contract bound to BussBackView; it adds no members to MvpPresenter.
 */
package com.lanlador.user_center.contract;

import com.valvolia.base_utils.base.MvpPresenter;

public interface BussBackPresenter extends MvpPresenter<BussBackView> {
}
