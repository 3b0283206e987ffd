package com.lanlador.hopemerchant.repository;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.mvp.request.ResetPwdReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

public final class ResetPwdRepository {

    public final Observable<BaseCall<Object>> resetPwd(ResetPwdReq resetPwdReq) {
        Observable<BaseCall<Object>> compose = RetrofitHolder.INSTANCE.getService().forgetPassword(resetPwdReq).compose(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }

    public final Observable<BaseCall<CodeBean>> getResetCode(String tel) {
        // Reuses the registration getCode service call. No separate reset-code call is used.
        Observable<BaseCall<CodeBean>> compose = RetrofitHolder.INSTANCE.getService().getMobileCode(tel).compose(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }

    public final Observable<BaseCall<Object>> resetPwdSecond(ResetPwdReq resetPwdReq) {
        // Second reset step. It takes the same ResetPwdReq type as resetPwd but a different
        // service call.
        Observable<BaseCall<Object>> compose = RetrofitHolder.INSTANCE.getService().changePassword(resetPwdReq).compose(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }
}
