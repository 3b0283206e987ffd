/*
 * Success handler for RegisterPresenter.register, run against whichever view is attached when the
 * result arrives; with no view attached, nothing is saved or shown.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.VerifyCodeView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.Register;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Register success handler. It stores the returned user id, then calls showRegisterSuccess; otherwise it
 * shows the server message.
 */
final class RegisterConsumer implements Consumer<BaseCall<Register>> {

    final RegisterPresenter presenter;

    RegisterConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Register> t) {
		VerifyCodeView view = (VerifyCodeView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			if (Intrinsics.areEqual(t != null ? t.getCode() : null, "000000")) {
				// The id is saved through RegisterPresenter.saveUserId before showRegisterSuccess
				// runs, so it is already stored by the time the view is told of success.
				RegisterPresenter.saveUserId(this.presenter, (t).getData().getId());
				view.showRegisterSuccess();
			} else {
				view.showMessage(((t != null) ? t.getMsg() : null));
			}
		}

    }
}
