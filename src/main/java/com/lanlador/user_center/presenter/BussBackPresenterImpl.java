/*
 * Presenter for suggestion submission. It shows the view's loading state, subscribes to
 * BussBackModel.submitSuggest, and hands a response to SuggestSuccessConsumer or a failure to
 * SuggestErrorConsumer. Either consumer hides the loading state and reports the outcome. The model
 * is created on first use through a Kotlin lazy delegate, and each subscription is registered with
 * addDisposable.
 */
package com.lanlador.user_center.presenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import io.reactivex.disposables.Disposable;

import com.lanlador.user_center.contract.BussBackPresenter;
import com.lanlador.user_center.contract.BussBackView;
import com.lanlador.user_center.model.BussBackModel;
import com.valvolia.base_utils.base.BasePresenter;

public final class BussBackPresenterImpl extends BasePresenter<BussBackView> implements BussBackPresenter {

     static final KProperty[] properties;
    /**
     * BussBackModelFactory builds the model on the first getModel() call, and later calls reuse
     * that same instance.
     */
    private final Lazy modelDelegate = LazyKt.lazy(BussBackModelFactory.INSTANCE);

    private final BussBackModel getModel() {
        Lazy delegate = this.modelDelegate;
        KProperty property = properties[0];
        return (BussBackModel)delegate.getValue();
    }

    public void submitSuggest(String content) {
        BussBackView attached = (BussBackView)this.getView();
        // With no view attached, the loading indicator is skipped but the request is still sent.
        if (attached != null) {
            BussBackView view = attached;
            view.showLoading();
        }

        // The consumers keep this presenter and look the view up again when the result arrives, so
        // a view that detached in the meantime gets nothing.
        Disposable disposable = this.getModel().submitSuggest(content).subscribe(new SuggestSuccessConsumer(this), new SuggestErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        this.addDisposable(disposable);
    }

    // Property metadata for the lazily created model
    static {
        KProperty[] array = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BussBackPresenterImpl.class), "model", "getModel()Lcom/lanlador/user_center/mvp/model/BussBackModel;");
        Reflection.property1(reference);
        array[0] = reference;
        properties = array;
    }
}
