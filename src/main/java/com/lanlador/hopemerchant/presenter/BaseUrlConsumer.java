package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BaseUrlView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BaseUrlBack;
import d.a.c.d_2;
import e.c.b.f_2;

/**
 * Base URL success handler. It reads code, data and message straight from the response and shows
 * the URL or the message.
 */
final class BaseUrlConsumer<T> implements d_2<BaseCall<BaseUrlBack>> {

    final GuidePresenter presenter;

    BaseUrlConsumer(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<BaseUrlBack> t) {
		BaseUrlView view = (BaseUrlView) this.presenter.getView();
		if ((view != null)) {
			view.showLoading();
			if (f_2.a((Object) t.getCode(), (Object) "000000")) {
				view.showBaseUrl((t.getData()));
			} else {
				view.showMessage((t.getMsg()));
			}
		}

    }
}
