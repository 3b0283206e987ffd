package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.LoginView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.Login;
import d.a.c.d_2;
import e.c.b.f_2;

/**
 * Login success handler. It reads the response without guards and shows login data on code
 * "000000", otherwise the message.
 */
final class LoginConsumer<T> implements d_2<BaseCall<Login>> {

    final LoginPresenter presenter;

    LoginConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Login> t) {
        LoginView view = (LoginView) presenter.getView();
		if ((view != null)) {
			view.showLoading();
			if (f_2.a((Object) t.getCode(), (Object) "000000")) {
				view.showLogin((t.getData()));
			} else {
				view.showMessage((t.getMsg()));
			}
		}
    }
}
