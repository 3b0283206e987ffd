package com.lanlador.user_center.presenter;

import com.lanlador.user_center.contract.SendCodeView;
import com.valvolia.base_utils.api.ErrorMessages;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a failed code request into a message through ErrorMessages.INSTANCE. It is ignored once the
 * view has detached.
 */
final class SendCodeErrorConsumer implements Consumer<Throwable> {
    SendCodeErrorConsumer(SendCodePresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        SendCodeView attached = (SendCodeView)this.presenter.getView();
        if (attached != null) {
            SendCodeView view = attached;
            view.hideLoading();
            Intrinsics.checkExpressionValueIsNotNull(t, "t");
            view.showMessage(ErrorMessages.INSTANCE.parse(t));
        }

    }

    final SendCodePresenterImpl presenter;
}
