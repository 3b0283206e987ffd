package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.valvolia.base_utils.api.ApiErrors;
import d.a.c.d_2;
import e.c.b.f_2;

/**
 * Failure handler for getBindInfo. The error text comes from ApiErrors.ERROR_HANDLER and is shown
 * only while a view is attached.
 */
final class BindInfoErrorConsumer<T> implements d_2<Throwable> {

    final BindPresenter presenter;

    BindInfoErrorConsumer(BindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		BindView view = (BindView) this.presenter.getView();
		if ((view != null)) {
			view.showLoading();
			ApiErrors.ApiError apiError = ApiErrors.ERROR_HANDLER;
			f_2.a(t, "t");
			view.showMessage(apiError.toErrorMessage(t));
		}

    }
}
