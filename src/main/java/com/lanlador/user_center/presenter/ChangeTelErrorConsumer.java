package com.lanlador.user_center.presenter;

import com.lanlador.user_center.contract.ChangeTelView;
import com.valvolia.base_utils.api.ErrorMessages;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a failed change-number request into a message through ErrorMessages.INSTANCE. It is ignored
 * once the view has detached.
 */
final class ChangeTelErrorConsumer implements Consumer<Throwable> {
    ChangeTelErrorConsumer(ChangeTelPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        ChangeTelView attached = (ChangeTelView)this.presenter.getView();
        if (attached != null) {
            ChangeTelView view = attached;
            view.hideLoading();
            Intrinsics.checkExpressionValueIsNotNull(t, "t");
            view.showMessage(ErrorMessages.INSTANCE.parse(t));
        }

    }

    final ChangeTelPresenterImpl presenter;
}
