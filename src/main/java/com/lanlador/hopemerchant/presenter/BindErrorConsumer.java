package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * Bind failure handler. It turns the throwable into text with ErrorMessages.INSTANCE and shows it
 * only while a view is attached.
 */
final class BindErrorConsumer implements Consumer<Throwable> {

    final BindPresenter presenter;

    BindErrorConsumer(BindPresenter presenter) {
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
