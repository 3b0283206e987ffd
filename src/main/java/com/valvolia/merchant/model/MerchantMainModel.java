/*
 * Wraps four backend calls for the main merchant screen. Each call takes the service that
 * RetrofitHolder holds and composes the result with SchedulerUtil's ioToMain transformer before
 * returning it. The class keeps no state. MerchantMainPresenterImpl builds one instance lazily and
 * subscribes to the returned observables, so each result reaches the view through a pair of
 * success and error consumers.
 */
package com.valvolia.merchant.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopCountBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopInfoBack;
import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;
import com.valvolia.base_utils.mvp.request.UpdateReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public final class MerchantMainModel {
    public final Observable<BaseCall<ShopInfoBack>> getShopInfo() {
        return RetrofitHolder.INSTANCE.getService().
                getShopList().
                compose(SchedulerUtil.INSTANCE.ioToMain());
    }

    public final Observable<BaseCall<UpdateBack>> checkUpdate(UpdateReq data){
        return RetrofitHolder.INSTANCE.getService().
                checkUpdateStatus(data).
                compose(SchedulerUtil.INSTANCE.ioToMain());
    }

    /**
     * The four strings go to getShopStatistics by position in this order: shop, number, time, bill
     * type, so swapping two arguments changes the request.
     */
    public final Observable<BaseCall<ShopCountBack>> getShopCountInfo(String shopId,
                                                             String numberId,
                                                             String time,
                                                             String billType){
        return RetrofitHolder.INSTANCE.getService().
                getShopStatistics(shopId,numberId,time,billType).
                compose(SchedulerUtil.INSTANCE.ioToMain());
    }

    /**
     * The map goes unchanged to getBillingDetails, the same service call that MonthOfDayBillModel
     * uses.
     */
    public final Observable<BaseCall<OrderListBack>> getOrderListInfo(HashMap<String, Object> data){
        return RetrofitHolder.INSTANCE.getService().
                getBillingDetails(data).
                compose(SchedulerUtil.INSTANCE.ioToMain());
    }
}
