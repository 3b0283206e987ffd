/*
 * Handles a MonthOfDayBill order-list response on the attached view: it hides the loading
 * indicator, then shows either the list or the server's message, and does nothing when no view is
 * attached.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.merchant.contract.MonthOfDayBillView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class MonthOfDayOrderListConsumer implements Consumer<BaseCall<OrderListBack>> {
    final MonthOfDayBillPresenterImpl presenter;

    MonthOfDayOrderListConsumer(MonthOfDayBillPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<OrderListBack> it) {
        MonthOfDayBillView view = this.presenter.getView();
        if (view != null) {
            view.hideLoading();
            // Only a code exactly equal to "000000" sends the data to showOrderList; any other
            // code, null included, shows msg instead.
            if (Intrinsics.areEqual(it.getCode(), "000000")) {
                view.showOrderList(it.getData());
            } else {
                view.showMessage(it.getMsg());
            }
        }
    }
}
