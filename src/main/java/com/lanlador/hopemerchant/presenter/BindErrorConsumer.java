package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bind failure handler. It turns the throwable into text with ApiErrors.ERROR_HANDLER and shows it
 * only while a view is attached.
 */
final class BindErrorConsumer<T> implements Consumer<Throwable> {

    final BindPresenter presenter;

    BindErrorConsumer(BindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		BindView view = (BindView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			ErrorMessages.ErrorMessageParser apiError = ErrorMessages.INSTANCE;
			Intrinsics.checkExpressionValueIsNotNull(t, "t");
			view.showMessage(apiError.parse(t));
		}
    }
}
