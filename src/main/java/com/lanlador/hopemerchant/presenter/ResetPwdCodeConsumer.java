/*
 * Success handler for ResetPwdPresenter.sendCode. If a view is attached when the result arrives,
 * it hides loading and passes the CodeBean to showCodeResult on code "000000", or else shows the
 * server message.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.CodeBean;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ResetPwdCodeConsumer implements Consumer<BaseCall<CodeBean>> {

    final ResetPwdPresenter presenter;

    ResetPwdCodeConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<CodeBean> t) {
        CodeSendView view = (CodeSendView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			// A null response compares as a null code and takes the message branch.
			if (Intrinsics.areEqual(t != null ? t.getCode() : null, "000000")) {
				view.showCodeResult((t.getData()));
			} else {
				view.showMessage(((t != null) ? t.getMsg() : null));
			}
		}
    }
}
