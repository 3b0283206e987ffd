package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * Reset code failure handler. The error text comes from ErrorMessages.INSTANCE and is shown only
 * while a view is attached.
 */
final class ResetPwdCodeErrorConsumer implements Consumer<Throwable> {

    final ResetPwdPresenter presenter;

    ResetPwdCodeErrorConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        CodeSendView view = (CodeSendView) presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			view.showMessage(ErrorMessages.INSTANCE.parse(t));
		}

    }
}
