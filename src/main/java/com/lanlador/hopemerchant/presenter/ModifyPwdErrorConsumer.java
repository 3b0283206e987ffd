package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * modifyPassword failure handler. It renders the throwable through ApiErrors.ERROR_HANDLER only
 * while a view is attached.
 */
final class ModifyPwdErrorConsumer<T> implements Consumer<Throwable> {

    final ResetPwdPresenter presenter;

    ModifyPwdErrorConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		CodeSendView view = (CodeSendView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			ErrorMessages.ErrorMessageParser apiError = ErrorMessages.INSTANCE;
			Intrinsics.checkExpressionValueIsNotNull(t, "t");
			view.showMessage(apiError.parse(t));
		}
    }
}
