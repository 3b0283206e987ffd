/*
 * Presenter for requesting a verification code. It shows loading on an attached view, subscribes
 * to SendCodeModel.sendCode, and routes the response to SendCodeSuccessConsumer or the failure to
 * SendCodeErrorConsumer. The model comes from a Kotlin lazy delegate created in the constructor,
 * and each subscription is registered with addDisposable.
 */
package com.lanlador.user_center.presenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import io.reactivex.disposables.Disposable;

import com.lanlador.user_center.contract.SendCodePresenter;
import com.lanlador.user_center.contract.SendCodeView;
import com.lanlador.user_center.model.SendCodeModel;
import com.valvolia.base_utils.base.BasePresenter;

public final class SendCodePresenterImpl extends BasePresenter<SendCodeView> implements SendCodePresenter {
    static final KProperty[] properties;
    /**
     * Assigned in the constructor; it yields the same SendCodeModel on every call once created.
     */
    private final Lazy modelDelegate;

    private final SendCodeModel getModel() {
        Lazy delegate = modelDelegate;
        KProperty property = properties[0];
        return (SendCodeModel) delegate.getValue();
    }

    public void sendCode(String tel) {
        SendCodeView attached = (SendCodeView)getView();
        // With no view attached, the loading indicator is skipped but the request is still made.
        if (attached != null) {
            SendCodeView view = attached;
            view.showLoading();
        }

        // Each call starts a new request with its own pair of consumers, so repeated taps send
        // repeated requests.
        Disposable disposable = getModel().sendCode(tel).subscribe(new SendCodeSuccessConsumer(this), new SendCodeErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }

    // Property metadata for the lazily created model
    static {
        KProperty[] array = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SendCodePresenterImpl.class), "model", "getModel()Lcom/lanlador/user_center/mvp/model/SendCodeModel;");
        Reflection.property1(reference);
        array[0] = reference;
        properties = array;
    }

    public SendCodePresenterImpl() {
        // The SendCodeModel itself is not created until sendCode first needs it.
        modelDelegate = LazyKt.lazy(SendCodeModelFactory.INSTANCE);
    }
}
