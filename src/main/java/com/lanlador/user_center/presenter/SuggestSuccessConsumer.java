/*
 * Handles the suggestion submission response. While a view is attached, it hides loading and then
 * calls onSuggestSuccess for code "000000" or shows the server message.
 */
package com.lanlador.user_center.presenter;

import com.lanlador.user_center.contract.BussBackView;
import com.valvolia.base_utils.bean.BaseCall;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class SuggestSuccessConsumer implements Consumer<BaseCall<Object>> {
    SuggestSuccessConsumer(BussBackPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseCall<Object> it) {
        BussBackView attached = (BussBackView)presenter.getView();
        if (attached != null) {
            BussBackView view = attached;
            // Loading is hidden before either outcome is reported.
            view.hideLoading();
            // "000000" marks a successful response
            if (Intrinsics.areEqual(it.getCode(), "000000")) {
                view.onSuggestSuccess();
            } else {
                // Any other response code shows the server's own message text.
                view.showMessage(it.getMsg());
            }
        }

    }

    final BussBackPresenterImpl presenter;
}
