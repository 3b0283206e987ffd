package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.BindView;
import com.lanlador.hopemerchant.mvp.contract.IBindPresenter;
import com.lanlador.hopemerchant.repository.BindRepository;
import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.BindReq;
import d.a.a.b_2;
import e.c.b.f_2;
import e.c.b.n;
import e.c.b.p;
import e.c_2;
import e.d_2;
import e.f.i_2;

/**
 * description: 绑定P
 */
public final class BindPresenter extends BasePresenter<BindView> implements IBindPresenter {

    /**
     * Wraps the factory singleton; getModel is the only reader.
     */
    private final c_2 modelDelegate = d_2.a(BindModelFactory.INSTANCE);

    static final i_2[] delegatedProperties;

    static {
        // Slot 0 holds the model descriptor, and getModel fetches that index.
        i_2[] properties = new i_2[1];
        n modelProperty = new n(p.a(BindPresenter.class),
                "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/BindModel;");
        p.a(modelProperty);
        properties[0] = modelProperty;
        delegatedProperties = properties;
    }

    private final BindRepository getModel() {
        c_2 modelDelegate = this.modelDelegate;
        i_2 property = BindPresenter.delegatedProperties[0];
        return (BindRepository) modelDelegate.getValue();
    }

    @Override
    public void bind(BindReq bindReq) {
        // bind checks its request argument before touching the view.
        f_2.b(bindReq, "bindReq");
		BindView view = (BindView) this.getView();
		if ((view != null)) {
			view.hideLoading();
		}

		b_2 disposable = getModel().bind(bindReq).a(new BindLoginConsumer(this), new BindErrorConsumer(this));
		f_2.a(disposable, "disposable");
		this.addDisposable(disposable);
    }

    @Override
    public void getBindInfo() {
		// getBindInfo takes no input. Its view handling matches bind.
		BindView view = (BindView) this.getView();
		if ((view != null)) {
			view.hideLoading();
		}

		// Results go to BindInfoConsumer or BindInfoErrorConsumer, and the disposable goes to
		// addDisposable.
		b_2 disposable = getModel().getBindInfo().a(new BindInfoConsumer(this), new BindInfoErrorConsumer(this));
		f_2.a(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
