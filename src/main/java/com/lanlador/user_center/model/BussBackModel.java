/*
 * Builds the suggestion request on the shared Retrofit service and composes it with
 * SchedulerUtil.ioToMain() before returning it.
 */
package com.lanlador.user_center.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.rx.SchedulerUtil;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class BussBackModel {
    /**
     * Nothing is sent until the returned Observable is subscribed to.
     */
    public final Observable<BaseCall<Object>> submitSuggest(String content) {
        Observable<BaseCall<Object>> result = RetrofitHolder.INSTANCE.getService().submitSuggestion(content).compose(SchedulerUtil.INSTANCE.ioToMain());
        Intrinsics.checkExpressionValueIsNotNull(result, "RetrofitManager.service.…SchedulerUtil.ioToMain())");
        return result;
    }
}
