package com.lanlador.hopemerchant.repository;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BindInfo;
import com.valvolia.base_utils.mvp.back.Login;
import com.valvolia.base_utils.mvp.request.BindReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import d.a.l;

/**
 * Both calls use RetrofitHolder's service and are composed with SchedulerUtil.ioToMain before they
 * are returned.
 */
public final class BindRepository {

    public final l<BaseCall<BindInfo>> getBindInfo() {
        l<BaseCall<BindInfo>> compose = RetrofitHolder.INSTANCE.getService().getBindInfo().a(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }

    public final l<BaseCall<Login>> bind(BindReq bindReq) {
        l<BaseCall<Login>> compose = RetrofitHolder.INSTANCE.getService().bind(bindReq).a(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }
}
