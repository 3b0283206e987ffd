/*
 * View contract whose one addition to BaseView receives monthly bill data after a successful
 * response.
 */
package com.valvolia.merchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;

public interface MonthlyBillView extends BaseView{
    void showMonthlyBill(MonthlyBillInfoBack monthlyBillInfo);
}
