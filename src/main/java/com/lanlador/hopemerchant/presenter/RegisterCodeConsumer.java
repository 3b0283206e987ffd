/*
 * Success handler for RegisterPresenter.sendCode. When a view is attached, it hides loading and
 * passes the CodeBean data to showVerifyCode on code "000000", or else shows the server message.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.VerifyCodeView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.CodeBean;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class RegisterCodeConsumer implements Consumer<BaseCall<CodeBean>> {

    final RegisterPresenter presenter;

    RegisterCodeConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<CodeBean> t) {
		VerifyCodeView view = (VerifyCodeView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			// A null response yields a null code, so the message branch runs with null.
			if (Intrinsics.areEqual(t != null ? t.getCode() : null, "000000")) {
				view.showVerifyCode((t.getData()));
			} else {
				view.showMessage(((t != null) ? t.getMsg() : null));
			}
		}

    }
}
