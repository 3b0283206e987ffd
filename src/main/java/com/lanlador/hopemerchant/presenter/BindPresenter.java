/*
 * Presenter for the bind screen. bind and getBindInfo each show loading on the attached view and
 * subscribe to the lazily created BindRepository. Each routes the result to its own success and
 * error consumer, and both consumers hide loading again. Each subscription is handed to the base
 * presenter through addDisposable. The consumers look the view up through getView when results
 * arrive; they do not capture it here.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.lanlador.hopemerchant.repository.BindRepository;
import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.BindReq;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

/**
 * description: 绑定P
 */
public final class BindPresenter extends BasePresenter<BindView> implements com.lanlador.hopemerchant.contract.BindPresenter {

    /**
     * Created on the first getModel call through BindModelFactory; Kotlin's default lazy is
     * synchronized, so concurrent first calls still yield one repository.
     */
    private final Lazy modelDelegate = LazyKt.lazy(BindModelFactory.INSTANCE);

    static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl modelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BindPresenter.class),
                "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/BindModel;");
        Reflection.property1(modelProperty);
        properties[0] = modelProperty;
        delegatedProperties = properties;
    }

    private final BindRepository getModel() {
        Lazy modelDelegate = this.modelDelegate;
        KProperty property = BindPresenter.delegatedProperties[0];
        return (BindRepository) modelDelegate.getValue();
    }

    @Override
    public void bind(BindReq bindReq) {
        // A null request throws here, before loading is shown or any request is made.
        Intrinsics.checkParameterIsNotNull(bindReq, "bindReq");
		BindView view = (BindView) this.getView();
		if ((view != null)) {
			view.showLoading();
		}

		Disposable disposable = getModel().bind(bindReq).subscribe(new BindLoginConsumer(this), new BindErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }

    @Override
    public void getBindInfo() {
		BindView view = (BindView) this.getView();
		if ((view != null)) {
			view.showLoading();
		}

		Disposable disposable = getModel().getBindInfo().subscribe(new BindInfoConsumer(this), new BindInfoErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
