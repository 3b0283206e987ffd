/*
 * Handles a failed update check: if a view is attached, it hides the loading indicator that
 * checkUpdate may have shown and shows the message ErrorMessages parses from the throwable.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.api.ErrorMessages;
import com.valvolia.merchant.contract.MerchantMainView;

import io.reactivex.functions.Consumer;

final class UpdateErrorConsumer implements Consumer<Throwable> {
    final MerchantMainPresenterImpl presenter;

    UpdateErrorConsumer(MerchantMainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        MerchantMainView it = this.presenter.getView();
        if (it != null) {
            it.hideLoading();
            ErrorMessages.ErrorMessageParser errorMessageParser = ErrorMessages.INSTANCE;
            it.showMessage(errorMessageParser.parse(t));
        }
    }
}
