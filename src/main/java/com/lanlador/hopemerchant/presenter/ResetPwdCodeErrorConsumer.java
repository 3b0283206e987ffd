package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reset code failure handler. The error text comes from ApiErrors.ERROR_HANDLER and is shown only
 * while a view is attached.
 */
final class ResetPwdCodeErrorConsumer<T> implements Consumer<Throwable> {

    final ResetPwdPresenter presenter;

    ResetPwdCodeErrorConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        CodeSendView view = (CodeSendView) presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			ErrorMessages.ErrorMessageParser apiError = ErrorMessages.INSTANCE;
			Intrinsics.checkExpressionValueIsNotNull(t, "t");
			view.showMessage(apiError.parse(t));
		}

    }
}
