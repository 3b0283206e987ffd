package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BaseUrlView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * Base URL failure handler. The error text comes from ErrorMessages.INSTANCE and is shown only
 * while a view is attached.
 */
final class BaseUrlErrorConsumer implements Consumer<Throwable> {

    final GuidePresenter presenter;

    BaseUrlErrorConsumer(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		BaseUrlView view = (BaseUrlView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			view.showMessage(ErrorMessages.INSTANCE.parse(t));
		}

    }
}
