package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * Failure handler for getBindInfo. The error text comes from ErrorMessages.INSTANCE and is shown
 * only while a view is attached.
 */
final class BindInfoErrorConsumer implements Consumer<Throwable> {

    final BindPresenter presenter;

    BindInfoErrorConsumer(BindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		BindView view = (BindView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			view.showMessage(ErrorMessages.INSTANCE.parse(t));
		}

    }
}
