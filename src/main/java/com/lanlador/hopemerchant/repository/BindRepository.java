/*
 * Wraps two service calls, each returning an Observable already composed with SchedulerUtil's
 * ioToMain transformer. getBindInfo fetches BindInfo, and bind sends a BindReq and gets a Login
 * back. The class holds no state of its own.
 */
package com.lanlador.hopemerchant.repository;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BindInfo;
import com.valvolia.base_utils.mvp.back.Login;
import com.valvolia.base_utils.mvp.request.BindReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

public final class BindRepository {

    public final Observable<BaseCall<BindInfo>> getBindInfo() {
        return RetrofitHolder.INSTANCE.getService().getBindingInfo().compose(SchedulerUtil.INSTANCE.ioToMain());
    }

    public final Observable<BaseCall<Login>> bind(BindReq bindReq) {
        return RetrofitHolder.INSTANCE.getService().bindUser(bindReq).compose(SchedulerUtil.INSTANCE.ioToMain());
    }
}
