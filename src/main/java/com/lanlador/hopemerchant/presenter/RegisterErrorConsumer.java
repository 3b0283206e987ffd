package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.VerifyCodeView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * Register failure handler. It renders the throwable through ErrorMessages.INSTANCE only while a
 * view is attached.
 */
final class RegisterErrorConsumer implements Consumer<Throwable> {

    final RegisterPresenter presenter;

    RegisterErrorConsumer(RegisterPresenter presenter) {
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
