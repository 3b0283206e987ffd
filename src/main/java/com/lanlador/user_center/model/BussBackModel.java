package com.lanlador.user_center.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.rx.SchedulerUtil;

import kotlin.jvm.internal.Intrinsics;

import d.a.l;

public final class BussBackModel {
    /**
     * Sends the content to the service. The result passes through SchedulerUtil.ioToMain() before
     * it is returned.
     */
    public final l<BaseCall<Object>> submitSuggest(String content) {
        l result = RetrofitHolder.INSTANCE.getService().submitSuggest(content).a(SchedulerUtil.INSTANCE.ioToMain());
        Intrinsics.checkExpressionValueIsNotNull(result, "RetrofitManager.service.…SchedulerUtil.ioToMain())");
        return result;
    }
}
