package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BaseUrlPresenter;
import com.lanlador.hopemerchant.contract.BaseUrlView;
import com.lanlador.hopemerchant.repository.BaseUrlRepository;
import com.valvolia.base_utils.base.BasePresenter;
import d.a.a.b_2;
import e.c.b.f_2;
import e.c.b.n;
import e.c.b.p;
import e.c_2;
import e.d_2;
import e.f.i_2;

/**
 * Presenter for the base URL request.
 */
public final class GuidePresenter extends BasePresenter<BaseUrlView> implements BaseUrlPresenter {

    private final c_2 modelDelegate = d_2.a(GuideModelFactory.INSTANCE);
    static final i_2[] delegatedProperties;

    static {
        // Slot 0 describes the model and is read by getModel, so keep the order.
        i_2[] properties = new i_2[1];
        n modelProperty = new n(p.a(GuidePresenter.class),
                "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/GuideModel;");
        p.a(modelProperty);
        properties[0] = modelProperty;
        delegatedProperties = properties;
    }

    private final BaseUrlRepository getModel() {
        c_2 modelDelegate = this.modelDelegate;
        i_2 property = GuidePresenter.delegatedProperties[0];
        return (BaseUrlRepository) modelDelegate.getValue();
    }

    @Override
    public void getBaseUrl() {
		// Unlike the other presenters, this one makes no view call before the request goes out.
		b_2 disposable = getModel().getBaseUrl().a(new BaseUrlConsumer(this), new BaseUrlErrorConsumer(this));
		f_2.a(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
