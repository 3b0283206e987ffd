/*
 * Presenter for registration. sendCode requests a verification code and register submits the form.
 * Each shows loading on any attached view, subscribes to the lazily created RegisterRepository and
 * pairs a success consumer with an error consumer. After a successful register, RegisterConsumer
 * calls back into saveUserId, which writes the returned id through a PreferenceDelegate keyed
 * "id". Subscriptions go to the base presenter through addDisposable.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.VerifyCodePresenter;
import com.lanlador.hopemerchant.contract.VerifyCodeView;
import com.lanlador.hopemerchant.repository.RegisterRepository;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.RegisterReq;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

/**
 * description: 注册P
 */
public final class RegisterPresenter extends BasePresenter<VerifyCodeView> implements VerifyCodePresenter {

    private final Lazy modelDelegate = LazyKt.lazy(RegisterModelFactory.INSTANCE);
    /**
     * Delegate for the id property, with key "id" and default ""; setUserId passes it the
     * presenter and the id property reference from slot 1.
     */
    private final PreferenceDelegate userIdStore = new PreferenceDelegate<String>("id", "");
    static final KProperty[] delegatedProperties;

    static {
        // Slot 0 describes the model property and slot 1 the mutable id property; getModel and
        // setUserId index by these positions.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl modelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterPresenter.class),
                "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/RegisterModel;");
        Reflection.property1(modelProperty);
        properties[0] = modelProperty;
        MutablePropertyReference1Impl idProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterPresenter.class), "id", "getId()Ljava/lang/String;");
        Reflection.mutableProperty1(idProperty);
        properties[1] = idProperty;
        delegatedProperties = properties;
    }

    /**
     * Static entry point so that RegisterConsumer can store the id through the private setter.
     */
    public static final void saveUserId(RegisterPresenter presenter, String id) {
        presenter.setUserId(id);
    }

    private final void setUserId(String id) {
        this.userIdStore.setValue(this, RegisterPresenter.delegatedProperties[1], id);
    }


    private final RegisterRepository getModel() {
        Lazy modelDelegate = this.modelDelegate;
        KProperty property = RegisterPresenter.delegatedProperties[0];
        return (RegisterRepository) modelDelegate.getValue();
    }

    @Override
    public void register(RegisterReq registerReq) {
       // registerReq is checked first. sendCode below performs no such check on tel.
       Intrinsics.checkParameterIsNotNull(registerReq, "registerReq");
	   VerifyCodeView view = (VerifyCodeView) this.getView();
		if ((view != null)) {
			view.showLoading();
		}

		// Success goes to RegisterConsumer, which saves the user id, and failure goes to
		// RegisterErrorConsumer; both hide loading.
		Disposable disposable = getModel().register(registerReq).subscribe(new RegisterConsumer(this), new RegisterErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }

    @Override
    public void sendCode(String tel) {
		VerifyCodeView view = (VerifyCodeView) this.getView();
		if ((view != null)) {
			view.showLoading();
		}

		// Passes the raw tel to the repository's getCode, and the results go to the code
		// consumers, not the register ones.
		Disposable disposable = getModel().getCode(tel).subscribe(new RegisterCodeConsumer(this), new RegisterCodeErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
