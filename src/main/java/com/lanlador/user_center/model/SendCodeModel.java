/*
 * Requests a verification code for a phone number through the shared Retrofit service. It returns
 * an Observable composed with SchedulerUtil.ioToMain() that sends nothing until subscribed.
 */
package com.lanlador.user_center.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.rx.SchedulerUtil;
import com.valvolia.base_utils.mvp.back.CodeBean;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class SendCodeModel {
    /**
     * Builds the same getMobileCode request as ChangeTelModel.sendCode.
     */
    public final Observable<BaseCall<CodeBean>> sendCode(String tel) {
        Observable<BaseCall<CodeBean>> result = RetrofitHolder.INSTANCE.getService().getMobileCode(tel).compose(SchedulerUtil.INSTANCE.ioToMain());
        Intrinsics.checkExpressionValueIsNotNull(result, "RetrofitManager.service.…SchedulerUtil.ioToMain())");
        return result;
    }
}
