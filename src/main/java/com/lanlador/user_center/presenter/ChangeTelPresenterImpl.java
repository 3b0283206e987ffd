/*
 * Presenter for the phone change flow, with two independent requests: sendCode asks for a
 * verification code and changeTel submits the number with it. Each request shows loading on an
 * attached view, subscribes to the ChangeTelModel call with a success consumer and an error
 * consumer, and registers the subscription through addDisposable. The model is created lazily by
 * ChangeTelModelFactory on first use and shared by both requests.
 */
package com.lanlador.user_center.presenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import io.reactivex.disposables.Disposable;

import com.lanlador.user_center.contract.ChangeTelPresenter;
import com.lanlador.user_center.contract.ChangeTelView;
import com.lanlador.user_center.model.ChangeTelModel;
import com.valvolia.base_utils.base.BasePresenter;

public final class ChangeTelPresenterImpl extends BasePresenter<ChangeTelView> implements ChangeTelPresenter {
    static final KProperty[] properties;
    /**
     * Assigned in the constructor; it yields the same ChangeTelModel on every getModel() call once
     * created.
     */
    private final Lazy modelDelegate;

    private ChangeTelModel getModel() {
        Lazy delegate = modelDelegate;
        KProperty property = properties[0];
        return (ChangeTelModel)delegate.getValue();
    }

    public void sendCode(String tel) {
        ChangeTelView attached = getView();
        if (attached != null) {
            ChangeTelView view = attached;
            view.showLoading();
        }

        // A "000000" response sends its data to showCode; any other code, and any failure, becomes
        // a message instead.
        Disposable disposable = getModel().sendCode(tel).subscribe(new ChangeTelCodeSuccessConsumer(this), new ChangeTelCodeErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }

    public void changeTel(String tel, String code) {
        // Null arguments throw here, before loading is shown or a request is made.
        Intrinsics.checkParameterIsNotNull(tel, "tel");
        Intrinsics.checkParameterIsNotNull(code, "code");
        ChangeTelView attached = (ChangeTelView)getView();
        if (attached != null) {
            ChangeTelView view = attached;
            view.showLoading();
        }

        // On a "000000" response this request ends in onChangeTelSuccess instead of showCode.
        Disposable disposable = getModel().changeTel(tel, code).subscribe(new ChangeTelSuccessConsumer(this), new ChangeTelErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }

    // Property metadata for the lazily created model
    static {
        KProperty[] array = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangeTelPresenterImpl.class), "model", "getModel()Lcom/lanlador/user_center/mvp/model/ChangeTelModel;");
        Reflection.property1(reference);
        array[0] = reference;
        properties = array;
    }

    public ChangeTelPresenterImpl() {
        // Only the lazy wrapper is built here; no model exists until sendCode or changeTel first
        // calls getModel().
        modelDelegate = LazyKt.lazy(ChangeTelModelFactory.INSTANCE);
    }
}
