package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.VerifyCodeView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Register failure handler. It renders the throwable through ApiErrors.ERROR_HANDLER only while a
 * view is attached.
 */
final class RegisterErrorConsumer<T> implements Consumer<Throwable> {

    final RegisterPresenter presenter;

    RegisterErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        VerifyCodeView view = (VerifyCodeView) presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			ErrorMessages.ErrorMessageParser apiError = ErrorMessages.INSTANCE;
			Intrinsics.checkExpressionValueIsNotNull(t, "t");
			view.showMessage(apiError.parse(t));
		}
    }
}
