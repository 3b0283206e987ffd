/*
 * Success handler for BindPresenter.bind; when a view is attached it hides loading and passes the
 * login data to showLoginInfo on code "000000", or else shows the message joined to the extra
 * text.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.Login;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class BindLoginConsumer implements Consumer<BaseCall<Login>> {

    final BindPresenter presenter;

    BindLoginConsumer(BindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Login> t) {
		BindView view = (BindView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			// Example of the failure text: msg "Bind failed" with ext "E12" shows "Bind
			// failedE12", and a blank ext shows "Bind failed".
			if (Intrinsics.areEqual(t != null ? t.getCode() : null, "000000")) {
				view.showLoginInfo((t.getData()));
			} else {
				// message followed by the extra text, or by nothing when that is blank
				view.showMessage(Intrinsics.stringPlus((t != null) ? t.getMsg() : null, CommonUtils.isBlank((t != null) ? (t.getExt()) : null) ? (Object) "" : (Object) ((t != null) ? (t.getExt()) : null)));
			}
		}

    }
}
