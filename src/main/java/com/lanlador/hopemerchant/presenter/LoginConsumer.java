/*
 * Success handler LoginPresenter.login subscribes with. If a view is attached when the result
 * arrives, it hides loading and then calls showLogin with the data on code "000000", or else
 * showMessage with the server message.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.LoginView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.Login;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class LoginConsumer implements Consumer<BaseCall<Login>> {

    final LoginPresenter presenter;

    LoginConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Login> t) {
        LoginView view = (LoginView) presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			if (Intrinsics.areEqual(t.getCode(), "000000")) {
				view.showLogin((t.getData()));
			} else {
				view.showMessage((t.getMsg()));
			}
		}
    }
}
