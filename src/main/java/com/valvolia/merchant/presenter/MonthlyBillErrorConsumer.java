/*
 * Handles a failed monthly bill request: if a view is still attached, it hides the loading
 * indicator and shows the message ErrorMessages parses from the throwable; otherwise the error is
 * dropped.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.api.ErrorMessages;
import com.valvolia.merchant.contract.MonthlyBillView;

import io.reactivex.functions.Consumer;

final class MonthlyBillErrorConsumer implements Consumer<Throwable> {
    final MonthlyBillPresenterImpl presenter;

    MonthlyBillErrorConsumer(MonthlyBillPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        MonthlyBillView view = this.presenter.getView();
        if (view != null) {
            view.hideLoading();
            ErrorMessages.ErrorMessageParser errorMessageParser = ErrorMessages.INSTANCE;
            view.showMessage(errorMessageParser.parse(it));
        }
    }
}
