package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.LoginView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Login failure handler. It renders the throwable through ApiErrors.ERROR_HANDLER only while a
 * view is attached.
 */
final class LoginErrorConsumer<T> implements Consumer<Throwable> {

    final LoginPresenter presenter;

    LoginErrorConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		LoginView view = (LoginView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			ErrorMessages.ErrorMessageParser apiError = ErrorMessages.INSTANCE;
			Intrinsics.checkExpressionValueIsNotNull(t, "t");
			view.showMessage(apiError.parse(t));
		}
    }
}
