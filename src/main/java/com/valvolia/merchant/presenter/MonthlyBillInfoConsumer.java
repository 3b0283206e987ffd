/*
 * Handles a monthly bill response on the attached view: it hides the loading indicator, then shows
 * the bill or the server's message, and ignores the response if the view is gone.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.merchant.contract.MonthlyBillView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class MonthlyBillInfoConsumer implements Consumer<BaseCall<MonthlyBillInfoBack>> {
    final MonthlyBillPresenterImpl presenter;

    MonthlyBillInfoConsumer(MonthlyBillPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<MonthlyBillInfoBack> it) {
        MonthlyBillView view = this.presenter.getView();
        if (view != null) {
            view.hideLoading();
            // Only the exact code "000000" reaches showMonthlyBill; every other code, null
            // included, shows msg.
            if (Intrinsics.areEqual(it.getCode(), "000000")) {
                view.showMonthlyBill(it.getData());
            } else {
                view.showMessage(it.getMsg());
            }
        }
    }
}
