/*
 * Wraps the billing-details call for MonthOfDayBill screens: the caller's map goes unchanged to
 * the service, and the result is composed with ioToMain, matching
 * MerchantMainModel.getOrderListInfo.
 */
package com.valvolia.merchant.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public final class MonthOfDayBillModel {

    public final Observable<BaseCall<OrderListBack>> getOrderListInfo(HashMap<String, Object> data){
        return RetrofitHolder.INSTANCE.getService().
                getBillingDetails(data).
                compose(SchedulerUtil.INSTANCE.ioToMain());
    }
}
