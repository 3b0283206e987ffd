/*
 * Handles an order-list response for the main merchant screen: with a view attached, it hides the
 * loading indicator, then shows the list or the server's message.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.merchant.contract.MerchantMainView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class OrderListSuccessConsumer implements Consumer<BaseCall<OrderListBack>> {
    final MerchantMainPresenterImpl presenter;

    OrderListSuccessConsumer(MerchantMainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<OrderListBack> it) {
        MerchantMainView view = this.presenter.getView();
        if (view != null) {
            view.hideLoading();
            // Only the exact code "000000" passes data to showOrderList; any other code, null
            // included, shows msg.
            if (Intrinsics.areEqual(it.getCode(), "000000")) {
                view.showOrderList(it.getData());
            } else {
                view.showMessage(it.getMsg());
            }
        }
    }
}
