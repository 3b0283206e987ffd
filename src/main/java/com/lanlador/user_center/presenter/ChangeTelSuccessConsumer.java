/*
 * Handles the change-number response. While a view is attached, it hides loading and calls
 * onChangeTelSuccess for code "000000", or shows the server message otherwise.
 */
package com.lanlador.user_center.presenter;

import com.lanlador.user_center.contract.ChangeTelView;
import com.valvolia.base_utils.bean.BaseCall;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ChangeTelSuccessConsumer implements Consumer<BaseCall<Object>> {
    ChangeTelSuccessConsumer(ChangeTelPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Object> it) {
        ChangeTelView attached = (ChangeTelView)this.presenter.getView();
        if (attached != null) {
            ChangeTelView view = attached;
            view.hideLoading();
            // A null response fails this check, and showMessage then receives null.
            if (Intrinsics.areEqual(it != null ? it.getCode() : null, "000000")) {
                view.onChangeTelSuccess();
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
     * The presenter is queried on each result so that a detached view is skipped.
     */
    final ChangeTelPresenterImpl presenter;
}
