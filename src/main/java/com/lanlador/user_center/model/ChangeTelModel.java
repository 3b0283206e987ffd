/*
 * Builds the two network calls of the phone change flow on the shared Retrofit service: one
 * requests a code for a number, the other submits the new number with that code. Each Observable
 * is composed with SchedulerUtil.ioToMain() and is returned unsubscribed.
 */
package com.lanlador.user_center.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.rx.SchedulerUtil;
import com.valvolia.base_utils.mvp.back.CodeBean;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import java.util.HashMap;

public final class ChangeTelModel {
    public final Observable<BaseCall<CodeBean>> sendCode(String tel) {
        Observable<BaseCall<CodeBean>> result = RetrofitHolder.INSTANCE.getService().getMobileCode(tel).compose(SchedulerUtil.INSTANCE.ioToMain());
        Intrinsics.checkExpressionValueIsNotNull(result, "RetrofitManager.service.…SchedulerUtil.ioToMain())");
        return result;
    }

    public final Observable<BaseCall<Object>> changeTel(String tel, String code) {
        // A null tel or code throws here, before any request is built.
        Intrinsics.checkParameterIsNotNull(tel, "tel");
        Intrinsics.checkParameterIsNotNull(code, "code");
        // The fields are sent as a map under the keys "mobile" and "verCode".
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("verCode", code);
        Observable<BaseCall<Object>> result = RetrofitHolder.INSTANCE.getService().changeMobile(map).compose(SchedulerUtil.INSTANCE.ioToMain());
        Intrinsics.checkExpressionValueIsNotNull(result, "RetrofitManager.service.…SchedulerUtil.ioToMain())");
        return result;
    }
}
