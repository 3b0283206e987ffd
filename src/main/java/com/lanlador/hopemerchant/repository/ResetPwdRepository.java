/*
 * Password service calls, each an Observable composed with SchedulerUtil's ioToMain transformer.
 * resetPwd goes to forgetPassword and changePassword to changePassword; both take a ResetPwdReq
 * and get an untyped Object payload in the BaseCall. getResetCode asks for a CodeBean for a tel
 * string.
 */
package com.lanlador.hopemerchant.repository;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.mvp.request.ResetPwdReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

public final class ResetPwdRepository {

    public final Observable<BaseCall<Object>> resetPwd(ResetPwdReq resetPwdReq) {
        return RetrofitHolder.INSTANCE.getService().forgetPassword(resetPwdReq).compose(SchedulerUtil.INSTANCE.ioToMain());
    }

    /**
     * This is the same getMobileCode call as RegisterRepository.getCode; nothing in the request
     * marks the code as being for a reset.
     */
    public final Observable<BaseCall<CodeBean>> getResetCode(String tel) {
        return RetrofitHolder.INSTANCE.getService().getMobileCode(tel).compose(SchedulerUtil.INSTANCE.ioToMain());
    }

    public final Observable<BaseCall<Object>> changePassword(ResetPwdReq resetPwdReq) {
        // For a signed-in user (not isForget): the same ResetPwdReq as resetPwd, but /changePassword.
        return RetrofitHolder.INSTANCE.getService().changePassword(resetPwdReq).compose(SchedulerUtil.INSTANCE.ioToMain());
    }
}
