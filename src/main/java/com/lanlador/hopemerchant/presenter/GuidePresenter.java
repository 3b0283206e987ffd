/*
 * Presenter that fetches the base URL. getBaseUrl subscribes to the lazily built BaseUrlRepository
 * with BaseUrlConsumer and BaseUrlErrorConsumer. Each of those hides loading and shows the result
 * or a message on whatever view is attached when the result arrives. The subscription is
 * registered with the base presenter through addDisposable.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BaseUrlPresenter;
import com.lanlador.hopemerchant.contract.BaseUrlView;
import com.lanlador.hopemerchant.repository.BaseUrlRepository;
import com.valvolia.base_utils.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class GuidePresenter extends BasePresenter<BaseUrlView> implements BaseUrlPresenter {

    /**
     * Holds the lazy initializer from GuideModelFactory; the repository is built on the first
     * getModel call and reused after that.
     */
    private final Lazy modelDelegate = LazyKt.lazy(GuideModelFactory.INSTANCE);
    static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl modelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuidePresenter.class),
                "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/GuideModel;");
        Reflection.property1(modelProperty);
        properties[0] = modelProperty;
        delegatedProperties = properties;
    }

    private final BaseUrlRepository getModel() {
        Lazy modelDelegate = this.modelDelegate;
        KProperty property = GuidePresenter.delegatedProperties[0];
        return (BaseUrlRepository) modelDelegate.getValue();
    }

    @Override
    public void getBaseUrl() {
		// No showLoading call comes before this subscription, although both handlers call
		// hideLoading.
		Disposable disposable = getModel().getBaseUrl().subscribe(new BaseUrlConsumer(this), new BaseUrlErrorConsumer(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
