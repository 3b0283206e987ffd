package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * modifyPassword failure handler. It renders the throwable through ErrorMessages.INSTANCE only
 * while a view is attached.
 */
final class ModifyPwdErrorConsumer implements Consumer<Throwable> {

    final ResetPwdPresenter presenter;

    ModifyPwdErrorConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
		CodeSendView view = (CodeSendView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			view.showMessage(ErrorMessages.INSTANCE.parse(t));
		}
    }
}
