/*
 * Error handler ResetPwdPresenter.resetPwd subscribes with, paired with ResetPwdConsumer; it hides
 * loading before showing the parsed text, and does nothing once the view is detached.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.api.ErrorMessages;
import io.reactivex.functions.Consumer;

/**
 * Reset failure handler. It shows ErrorMessages.INSTANCE text only while a view is attached.
 */
final class ResetPwdErrorConsumer implements Consumer<Throwable> {

    final ResetPwdPresenter presenter;

    ResetPwdErrorConsumer(ResetPwdPresenter presenter) {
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
