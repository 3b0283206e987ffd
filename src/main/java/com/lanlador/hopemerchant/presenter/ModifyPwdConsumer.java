/*
 * Success handler ResetPwdPresenter.modifyPassword subscribes with; it acts only if a view is
 * still attached when the result arrives, and it hides loading first.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.bean.BaseCall;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handler for modifyPassword results. On code "000000" it calls showPasswordChanged, otherwise it shows
 * the message.
 */
final class ModifyPwdConsumer implements Consumer<BaseCall<Object>> {

    final ResetPwdPresenter presenter;

    ModifyPwdConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Object> t) {
		CodeSendView view = (CodeSendView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			// A null result compares as a null code and fails the check, so showMessage receives
			// null.
			if (Intrinsics.areEqual(t != null ? t.getCode() : null, "000000")) {
				view.showPasswordChanged();
			} else {
				view.showMessage(((t != null) ? t.getMsg() : null));
			}
		}

    }
}
