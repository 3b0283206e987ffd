/*
 * Presenter for login. login shows loading on any attached view and subscribes to the lazily
 * created LoginRepository. LoginConsumer or LoginErrorConsumer then hides loading and reports the
 * outcome. The subscription is kept through addDisposable in the base presenter.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.LoginView;
import com.lanlador.hopemerchant.repository.LoginRepository;
import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.LoginReq;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

/**
 * description: 登录P
 */
public final class LoginPresenter extends BasePresenter<LoginView> implements com.lanlador.hopemerchant.contract.LoginPresenter {

    /**
     * Initialized by LoginModelFactory on the first getModel call; later calls return the same
     * repository.
     */
    private final Lazy modelDelegate = LazyKt.lazy(LoginModelFactory.INSTANCE);

    static final KProperty[] delegatedProperties;

    static {
        // Kotlin property metadata for the model delegate; getModel reads slot 0 before it takes
        // the lazy value.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl modelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginPresenter.class), "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/LoginModel;");
        Reflection.property1(modelProperty);
        properties[0] = modelProperty;
        delegatedProperties = properties;
    }

    private final LoginRepository getModel() {
        Lazy modelDelegate = this.modelDelegate;
        KProperty property = LoginPresenter.delegatedProperties[0];
        return (LoginRepository) modelDelegate.getValue();
    }

    @Override
    public void login(LoginReq loginReq) {
        // A null request throws here, so no loading is shown and no request is sent.
        Intrinsics.checkParameterIsNotNull(loginReq, "loginReq");
		LoginView view = (LoginView) this.getView();
		if ((view != null)) {
			view.showLoading();
		}

		Disposable disposable = getModel().login(loginReq).subscribe(new LoginConsumer(this), new LoginErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
