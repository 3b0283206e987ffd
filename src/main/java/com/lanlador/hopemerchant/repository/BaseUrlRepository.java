package com.lanlador.hopemerchant.repository;

import com.lanlador.hopemerchant.contract.BaseUrlApi;
import com.valvolia.base_utils.api.RetrofitHolderLegacy;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BaseUrlBack;
import com.valvolia.base_utils.rx.SchedulerUtil;

import d.a.l;

/**
 * Uses RetrofitHolderLegacy, unlike the other repositories, which use RetrofitHolder.
 */
public final class BaseUrlRepository implements BaseUrlApi {

    public l<BaseCall<BaseUrlBack>> getBaseUrl() {
        l<BaseCall<BaseUrlBack>> compose = RetrofitHolderLegacy.INSTANCE.getService().getBaseUrl().a(SchedulerUtil.INSTANCE.ioToMain());
        return compose;
    }
}
