/*
 * View contract for MonthOfDayBill screens, which receive only an order list beyond BaseView's
 * methods.
 */
package com.valvolia.merchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;

public interface MonthOfDayBillView extends BaseView{
    void showOrderList(OrderListBack orderListInfo);
}
