/*
 * Binds the monthly bill presenter contract to MonthlyBillView, adding no methods.
 */
package com.valvolia.merchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;

public interface MonthlyBillPresenter extends MvpPresenter<MonthlyBillView> {

}
