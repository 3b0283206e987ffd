package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.valvolia.base_utils.bean.BaseCall;
import d.a.c.d_2;
import e.c.b.f_2;

/**
 * Handler for modifyPassword results. On code "000000" it calls showCodeError, otherwise it shows
 * the message.
 */
final class ModifyPwdConsumer<T> implements d_2<BaseCall<Object>> {

    final ResetPwdPresenter presenter;

    ModifyPwdConsumer(ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Object> t) {
		CodeSendView view = (CodeSendView) this.presenter.getView();
		if ((view != null)) {
			view.showLoading();
			if (f_2.a(((t != null) ? (Object) t.getCode() : null), (Object) "000000")) {
				view.showCodeError();
			} else {
				view.showMessage(((t != null) ? t.getMsg() : null));
			}
		}

    }
}
