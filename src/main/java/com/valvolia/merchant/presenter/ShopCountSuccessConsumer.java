/*
 * Handles a shop-count response for the main merchant screen: with a view attached, it hides the
 * loading indicator, then shows the counts or the server's message.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.ShopCountBack;
import com.valvolia.merchant.contract.MerchantMainView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ShopCountSuccessConsumer implements Consumer<BaseCall<ShopCountBack>> {
    final MerchantMainPresenterImpl presenter;

    ShopCountSuccessConsumer(MerchantMainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<ShopCountBack> it) {
        MerchantMainView view = this.presenter.getView();
        if (view != null) {
            view.hideLoading();
            // Only the exact code "000000" passes data to showShopCount; any other code, null
            // included, shows msg.
            if (Intrinsics.areEqual(it.getCode(), "000000")) {
                view.showShopCount(it.getData());
            } else {
                view.showMessage(it.getMsg());
            }
        }
    }
}
