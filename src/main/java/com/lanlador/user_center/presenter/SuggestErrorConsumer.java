package com.lanlador.user_center.presenter;

import com.lanlador.user_center.contract.BussBackView;
import com.valvolia.base_utils.api.ErrorMessages;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a failed suggestion request into a message through ErrorMessages.INSTANCE. It is ignored once
 * the view has detached.
 */
final class SuggestErrorConsumer implements Consumer<Throwable> {
    SuggestErrorConsumer(BussBackPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        BussBackView attached = (BussBackView)this.presenter.getView();
        if (attached != null) {
            BussBackView view = attached;
            view.hideLoading();
            Intrinsics.checkExpressionValueIsNotNull(t, "t");
            view.showMessage(ErrorMessages.INSTANCE.parse(t));
        }

    }

    final BussBackPresenterImpl presenter;
}
