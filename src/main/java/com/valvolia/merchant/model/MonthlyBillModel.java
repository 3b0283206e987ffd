package com.valvolia.merchant.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.base_utils.util.SchedulerUtil;

import d.a.l;

public final class MonthlyBillModel {

    /**
     * Arguments reach getMonthlyBillInfo in the same order getShopCountInfo uses; all are String,
     * so order mistakes compile.
     */
    public final l<BaseCall<MonthlyBillInfoBack>> getMonthlyBillInfo(String shopId, String numberId, String time, String billType){
        l<BaseCall<MonthlyBillInfoBack>> subscribe = RetrofitHolder.INSTANCE.getService().
                getMonthlyBillInfo(shopId,numberId,time,billType).
                a(SchedulerUtil.INSTANCE.ioToMain());
        return subscribe;
    }
}
