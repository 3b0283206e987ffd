package com.lanlador.hopemerchant.repository;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.mvp.back.Register;
import com.valvolia.base_utils.mvp.request.RegisterReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import d.a.l;

public final class RegisterRepository {

    /**
     * Registration and code requests both use RetrofitHolder's service, composed with
     * SchedulerUtil.ioToMain.
     */
    public final l<BaseCall<Register>> register(RegisterReq registerReq) {
        l<BaseCall<Register>> compose = RetrofitHolder.INSTANCE.getService().register(registerReq).a(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }

    public final l<BaseCall<CodeBean>> getCode(String tel) {
        // Uses the same getCode service call as ResetPwdRepository.getResetCode.
        l<BaseCall<CodeBean>> compose = RetrofitHolder.INSTANCE.getService().getCode(tel).a(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }
}
