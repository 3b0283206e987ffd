/*
 * Handles a failed shop-count request: if a view is attached, it hides the loading indicator and
 * shows the text ErrorMessages parses from the throwable; otherwise the error is dropped.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.api.ErrorMessages;
import com.valvolia.merchant.contract.MerchantMainView;

import io.reactivex.functions.Consumer;

final class ShopCountErrorConsumer implements Consumer<Throwable> {
    final MerchantMainPresenterImpl presenter;

    ShopCountErrorConsumer(MerchantMainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        MerchantMainView view = this.presenter.getView();
        if (view != null) {
            view.hideLoading();
            ErrorMessages.ErrorMessageParser errorMessageParser = ErrorMessages.INSTANCE;
            view.showMessage(errorMessageParser.parse(it));
        }
    }
}
