/*
 * Fetches the base-URL settings as a BaseUrlBack through RetrofitHolderLegacy's service, unlike
 * the other repositories here, which use RetrofitHolder. The result is composed with
 * SchedulerUtil's ioToMain transformer.
 */
package com.lanlador.hopemerchant.repository;

import com.lanlador.hopemerchant.contract.BaseUrlApi;
import com.valvolia.base_utils.api.RetrofitHolderLegacy;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BaseUrlBack;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

public final class BaseUrlRepository implements BaseUrlApi {

    public Observable<BaseCall<BaseUrlBack>> getBaseUrl() {
        return RetrofitHolderLegacy.INSTANCE.getService().getCamSettingField().compose(SchedulerUtil.INSTANCE.ioToMain());
    }
}
