package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BaseUrlView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base URL failure handler. The error text comes from ApiErrors.ERROR_HANDLER and is shown only
 * while a view is attached.
 */
final class BaseUrlErrorConsumer<T> implements Consumer<Throwable> {

    final GuidePresenter presenter;

    BaseUrlErrorConsumer(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		BaseUrlView view = (BaseUrlView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			ErrorMessages.ErrorMessageParser apiError = ErrorMessages.INSTANCE;
			Intrinsics.checkExpressionValueIsNotNull(t, "t");
			view.showMessage(apiError.parse(t));
		}

    }
}
