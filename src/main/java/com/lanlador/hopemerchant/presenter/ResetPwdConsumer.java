/*
 * Result handler ResetPwdPresenter.resetPwd subscribes with; the returned data is never read, and
 * only the code and the message matter.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.bean.BaseCall;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reset success handler. On code "000000" it calls showPasswordReset, otherwise it shows the message.
 */
final class ResetPwdConsumer implements Consumer<BaseCall<Object>> {

    final ResetPwdPresenter presenter;

    ResetPwdConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Object> t) {
		CodeSendView view = (CodeSendView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			// Intrinsics.areEqual handles null, so a null result falls to the else branch and
			// showMessage receives null.
			if (Intrinsics.areEqual(t != null ? t.getCode() : null, "000000")) {
				view.showPasswordReset();
			} else {
				view.showMessage(((t != null) ? t.getMsg() : null));
			}
		}

    }
}
