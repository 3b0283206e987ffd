/*
 * Binds the MonthOfDayBill presenter contract to its view type, adding no methods.
 */
package com.valvolia.merchant.contract;

import com.valvolia.base_utils.base.MvpPresenter;

public interface MonthOfDayBillPresenter extends MvpPresenter<MonthOfDayBillView> {

}
