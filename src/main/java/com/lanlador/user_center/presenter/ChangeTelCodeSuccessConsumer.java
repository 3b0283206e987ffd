/*
 * Handles a code response for the phone change presenter. While a view is attached, it hides
 * loading, then passes the CodeBean to showCode if the code is "000000", or shows the server
 * message otherwise.
 */
package com.lanlador.user_center.presenter;

import com.lanlador.user_center.contract.ChangeTelView;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.CodeBean;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ChangeTelCodeSuccessConsumer implements Consumer<BaseCall<CodeBean>> {
    ChangeTelCodeSuccessConsumer(ChangeTelPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<CodeBean> it) {
        ChangeTelView attached = (ChangeTelView)this.presenter.getView();
        if (attached != null) {
            ChangeTelView view = attached;
            view.hideLoading();
            // A null response gives a null code, which fails the comparison and falls through to a
            // null message.
            if (Intrinsics.areEqual(it != null ? it.getCode() : null, "000000")) {
                view.showCode(it.getData());
            } else {
                String msg;
                if (it != null) {
                    msg = it.getMsg();
                } else {
                    msg = null;
                }

                view.showMessage(msg);
            }
        }

    }

    /**
     * Read on every result rather than caching the view, so a detached view is noticed.
     */
    final ChangeTelPresenterImpl presenter;
}
