/*
 * Success handler GuidePresenter subscribes with for the base URL request; it reads the
 * presenter's current view when the response arrives, so a response that comes after the view is
 * gone is dropped.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BaseUrlView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BaseUrlBack;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class BaseUrlConsumer implements Consumer<BaseCall<BaseUrlBack>> {

    final GuidePresenter presenter;

    BaseUrlConsumer(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<BaseUrlBack> t) {
		BaseUrlView view = (BaseUrlView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			// Intrinsics.areEqual compares without failing on null, and any code other than
			// "000000" shows the server message instead.
			if (Intrinsics.areEqual(t.getCode(), "000000")) {
				view.showBaseUrl((t.getData()));
			} else {
				view.showMessage((t.getMsg()));
			}
		}

    }
}
