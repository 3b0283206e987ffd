package com.lanlador.user_center.model;

import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.rx.SchedulerUtil;
import com.valvolia.base_utils.mvp.back.CodeBean;

import kotlin.jvm.internal.Intrinsics;

import d.a.l;

public final class SendCodeModel {
    /**
     * Requests a code for tel, with no null check. The result passes through
     * SchedulerUtil.ioToMain().
     */
    public final l<BaseCall<CodeBean>> sendCode(String tel) {
        l result = RetrofitHolder.INSTANCE.getService().sendCode(tel).a(SchedulerUtil.INSTANCE.ioToMain());
        Intrinsics.checkExpressionValueIsNotNull(result, "RetrofitManager.service.…SchedulerUtil.ioToMain())");
        return result;
    }
}
