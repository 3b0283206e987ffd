package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.api.ApiErrors;
import d.a.c.d_2;
import e.c.b.f_2;

/**
 * Reset failure handler. It shows ApiErrors.ERROR_HANDLER text only while a view is attached.
 */
final class ResetPwdErrorConsumer<T> implements d_2<Throwable> {

    final ResetPwdPresenter presenter;

    ResetPwdErrorConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		CodeSendView view = (CodeSendView) this.presenter.getView();
		if ((view != null)) {
			view.showLoading();
			ApiErrors.ApiError apiError = ApiErrors.ERROR_HANDLER;
			f_2.a(t, "t");
			view.showMessage(apiError.toErrorMessage(t));
		}

    }
}
