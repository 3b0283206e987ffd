/*
 * Success handler BindPresenter.getBindInfo subscribes with; when a view is attached it hides
 * loading and shows either the bind info or the server message.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BindInfo;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class BindInfoConsumer implements Consumer<BaseCall<BindInfo>> {

    final BindPresenter presenter;

    BindInfoConsumer(BindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<BindInfo> t) {
		BindView view = (BindView) this.presenter.getView();
		if ((view != null)) {
			view.hideLoading();
			// A null response makes the compared code null, so it takes the message branch and
			// showMessage receives null.
			if (Intrinsics.areEqual(t != null ? t.getCode() : null, "000000")) {
				view.showBindInfo((t.getData()));
			} else {
				view.showMessage(((t != null) ? t.getMsg() : null));
			}
		}

    }
}
