package com.lanlador.hopemerchant.repository;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.mvp.request.ResetPwdReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import d.a.l;

public final class ResetPwdRepository {

    public final l<BaseCall<Object>> resetPwd(ResetPwdReq resetPwdReq) {
        l<BaseCall<Object>> compose = RetrofitHolder.INSTANCE.getService().resetPwd(resetPwdReq).a(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }

    public final l<BaseCall<CodeBean>> getResetCode(String tel) {
        // Reuses the registration getCode service call. No separate reset-code call is used.
        l<BaseCall<CodeBean>> compose = RetrofitHolder.INSTANCE.getService().getCode(tel).a(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }

    public final l<BaseCall<Object>> resetPwdSecond(ResetPwdReq resetPwdReq) {
        // Second reset step. It takes the same ResetPwdReq type as resetPwd but a different
        // service call.
        l<BaseCall<Object>> compose = RetrofitHolder.INSTANCE.getService().resetPwdSecond(resetPwdReq).a(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }
}
