/*
 * Binds the main merchant presenter contract to MerchantMainView; it adds no methods.
 */
package com.valvolia.merchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;

public interface MerchantMainPresenter extends MvpPresenter<MerchantMainView> {

}
