/*
 * Handles an update-check response: with a view attached, it hides the loading indicator, then
 * shows the update data, shows the server's message, or does nothing, depending on the response
 * code.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;
import com.valvolia.merchant.contract.MerchantMainView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class UpdateResultConsumer implements Consumer<BaseCall<UpdateBack>> {
    final MerchantMainPresenterImpl presenter;

    UpdateResultConsumer(MerchantMainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<UpdateBack> t) {
        MerchantMainView it = this.presenter.getView();
        if (it != null) {
            it.hideLoading();
            if (Intrinsics.areEqual(t.getCode(), "000000")) {
                it.showUpdate(t.getData());
            } else if (!Intrinsics.areEqual("0000040009", t.getCode())) {
                it.showMessage(t.getMsg());
            }
        }
    }
}
