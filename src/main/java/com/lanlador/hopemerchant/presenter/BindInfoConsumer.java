package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BindInfo;
import d.a.c.d_2;
import e.c.b.f_2;

/**
 * Success handler for getBindInfo. On code "000000" it shows the bind info, otherwise the server
 * message.
 */
final class BindInfoConsumer<T> implements d_2<BaseCall<BindInfo>> {

    final BindPresenter presenter;

    BindInfoConsumer(BindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<BindInfo> t) {
		BindView view = (BindView) this.presenter.getView();
		if ((view != null)) {
			view.showLoading();
			if (f_2.a((t != null) ? (Object) t.getCode() : null, (Object) "000000")) {
				view.showBindInfo((t.getData()));
			} else {
				// Each getter is guarded, so a null response shows a null message.
				view.showMessage(((t != null) ? t.getMsg() : null));
			}
		}

    }
}
