/*
 * Wraps the monthly bill request for MonthlyBillPresenterImpl: the four string arguments reach the
 * service in the order they arrive, and the observable is composed with ioToMain before the
 * presenter subscribes.
 */
package com.valvolia.merchant.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

public final class MonthlyBillModel {

    public final Observable<BaseCall<MonthlyBillInfoBack>> getMonthlyBillInfo(String shopId, String numberId, String time, String billType){
        return RetrofitHolder.INSTANCE.getService().
                getMonthlyBillInfo(shopId,numberId,time,billType).
                compose(SchedulerUtil.INSTANCE.ioToMain());
    }
}
