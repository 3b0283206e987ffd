package com.valvolia.merchant.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopCountBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopInfoBack;
import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;
import com.valvolia.base_utils.mvp.request.UpdateReq;
import com.valvolia.base_utils.util.SchedulerUtil;

import d.a.l;

import java.util.HashMap;

/**
 * Holds no fields. Every call fetches the service from RetrofitHolder again and applies
 * SchedulerUtil.INSTANCE.ioToMain() before returning.
 */
public final class MerchantMainModel {
    public final l<BaseCall<ShopInfoBack>> getShopInfo() {
        l<BaseCall<ShopInfoBack>> subscribe = RetrofitHolder.INSTANCE.getService().
                getShopInfo().
                a(SchedulerUtil.INSTANCE.ioToMain());
        return subscribe;
    }

    public final l<BaseCall<UpdateBack>> checkUpdate(UpdateReq data){
        l<BaseCall<UpdateBack>> subscribe = RetrofitHolder.INSTANCE.getService().
                checkUpdate(data).
                a(SchedulerUtil.INSTANCE.ioToMain());
        return subscribe;
    }

    /**
     * The four strings are passed on in this exact order. All are String, so swapped arguments
     * still compile.
     */
    public final l<BaseCall<ShopCountBack>> getShopCountInfo(String shopId,
                                                             String numberId,
                                                             String time,
                                                             String billType){
        l<BaseCall<ShopCountBack>> subscribe = RetrofitHolder.INSTANCE.getService().
                getShopCountInfo(shopId,numberId,time,billType).
                a(SchedulerUtil.INSTANCE.ioToMain());
        return subscribe;
    }

    /**
     * The map is handed over unchanged and not copied here, so its keys must match the service's
     * getOrderListInfo.
     */
    public final l<BaseCall<OrderListBack>> getOrderListInfo(HashMap<String, Object> data){
        l<BaseCall<OrderListBack>> subscribe = RetrofitHolder.INSTANCE.getService().
                getOrderListInfo(data).
                a(SchedulerUtil.INSTANCE.ioToMain());
        return subscribe;
    }
}
