/*
 * Presenter for the password flows. sendCode requests a reset code, resetPwd submits a reset and
 * modifyPassword submits a change, all against one lazily created ResetPwdRepository. Each shows
 * loading on any attached view, subscribes with its own success and error consumer, and registers
 * the subscription through addDisposable. The consumers hide loading and report to the
 * CodeSendView that is attached when the result arrives.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.lanlador.hopemerchant.contract.CodeSendPresenter;
import com.lanlador.hopemerchant.repository.ResetPwdRepository;
import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.ResetPwdReq;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

/**
 * description: 重置密码P
 */
public final class ResetPwdPresenter extends BasePresenter<CodeSendView> implements CodeSendPresenter {

    /**
     * Built once, on the first getModel call, by ResetPwdModelFactory, and shared by all three
     * request methods.
     */
    private final Lazy modelDelegate = LazyKt.lazy(ResetPwdModelFactory.INSTANCE);
    static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl modelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResetPwdPresenter.class),
                "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/ResetPwdModel;");
        Reflection.property1(modelProperty);
        properties[0] = modelProperty;
        delegatedProperties = properties;
    }

    private final ResetPwdRepository getModel() {
        Lazy modelDelegate = this.modelDelegate;
        KProperty property = ResetPwdPresenter.delegatedProperties[0];
        return (ResetPwdRepository) modelDelegate.getValue();
    }

    @Override
    public void resetPwd(ResetPwdReq resetPwdReq) {
        // Only resetPwd and modifyPassword check their argument; sendCode passes tel through
        // unchecked.
        Intrinsics.checkParameterIsNotNull(resetPwdReq, "resetPwdReq");
		CodeSendView view = (CodeSendView) this.getView();
		if ((view != null)) {
			view.showLoading();
		}

		// ResetPwdConsumer calls showPasswordReset on success; both handlers hide loading first.
		Disposable disposable = getModel().resetPwd(resetPwdReq).subscribe(new ResetPwdConsumer(this), new ResetPwdErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }

    @Override
    public void sendCode(String tel) {
		CodeSendView view = (CodeSendView) this.getView();
		if ((view != null)) {
			view.showLoading();
		}

		// Results go to the reset-code consumers, which pass the CodeBean to showCodeResult.
		Disposable disposable = getModel().getResetCode(tel).subscribe(new ResetPwdCodeConsumer(this), new ResetPwdCodeErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }

    @Override
    public void modifyPassword(ResetPwdReq resetPwdReq) {
        // The same null check as in resetPwd; a null request throws before loading is shown.
        Intrinsics.checkParameterIsNotNull(resetPwdReq, "resetPwdReq");
		CodeSendView view = (CodeSendView) this.getView();
		if ((view != null)) {
			view.showLoading();
		}

		// Calls changePassword on the repository, not resetPwd; ModifyPwdConsumer then calls
		// showPasswordChanged instead of showPasswordReset.
		Disposable disposable = getModel().changePassword(resetPwdReq).subscribe(new ModifyPwdConsumer(this), new ModifyPwdErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
