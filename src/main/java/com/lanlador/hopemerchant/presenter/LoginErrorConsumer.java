package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.LoginView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * Login failure handler. It renders the throwable through ErrorMessages.INSTANCE only while a
 * view is attached.
 */
final class LoginErrorConsumer implements Consumer<Throwable> {

    final LoginPresenter presenter;

    LoginErrorConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		LoginView view = (LoginView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			view.showMessage(ErrorMessages.INSTANCE.parse(t));
		}
    }
}
