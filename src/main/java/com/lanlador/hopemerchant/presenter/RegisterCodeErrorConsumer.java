package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.VerifyCodeView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * Code request failure handler. The error text comes from ErrorMessages.INSTANCE and is shown
 * only while a view is attached.
 */
final class RegisterCodeErrorConsumer implements Consumer<Throwable> {

    final RegisterPresenter presenter;

    RegisterCodeErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        VerifyCodeView view = (VerifyCodeView) presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			view.showMessage(ErrorMessages.INSTANCE.parse(t));
		}

    }
}
