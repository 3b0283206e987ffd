/*
 * Handles a failed MonthOfDayBill order-list request: if a view is still attached, it hides the
 * loading indicator and shows the text ErrorMessages derives from the throwable. With no view, the
 * error is dropped.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.api.ErrorMessages;
import com.valvolia.merchant.contract.MonthOfDayBillView;

import io.reactivex.functions.Consumer;

final class MonthOfDayErrorConsumer implements Consumer<Throwable> {
    final MonthOfDayBillPresenterImpl presenter;

    MonthOfDayErrorConsumer(MonthOfDayBillPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        MonthOfDayBillView view = this.presenter.getView();
        if (view != null) {
            view.hideLoading();
            ErrorMessages.ErrorMessageParser errorMessageParser = ErrorMessages.INSTANCE;
            view.showMessage(errorMessageParser.parse(it));
        }
    }
}
