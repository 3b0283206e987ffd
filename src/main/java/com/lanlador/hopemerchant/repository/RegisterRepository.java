/*
 * Service calls for registration: register sends a RegisterReq and yields a Register, and getCode
 * asks getMobileCode for a CodeBean for a tel string. Both results are composed with
 * SchedulerUtil's ioToMain transformer.
 */
package com.lanlador.hopemerchant.repository;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.mvp.back.Register;
import com.valvolia.base_utils.mvp.request.RegisterReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

public final class RegisterRepository {

    public final Observable<BaseCall<Register>> register(RegisterReq registerReq) {
        return RetrofitHolder.INSTANCE.getService().register(registerReq).compose(SchedulerUtil.INSTANCE.ioToMain());
    }

    public final Observable<BaseCall<CodeBean>> getCode(String tel) {
        return RetrofitHolder.INSTANCE.getService().getMobileCode(tel).compose(SchedulerUtil.INSTANCE.ioToMain());
    }
}
