package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.VerifyCodePresenter;
import com.lanlador.hopemerchant.contract.VerifyCodeView;
import com.lanlador.hopemerchant.repository.RegisterRepository;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.RegisterReq;
import d.a.a.b_2;
import e.c.b.f_2;
import e.c.b.n;
import e.c.b.p;
import e.c_2;
import e.d_2;
import e.f.i_2;

/**
 * description: 注册P
 */
public final class RegisterPresenter extends BasePresenter<VerifyCodeView> implements VerifyCodePresenter {

    private final c_2 modelDelegate = d_2.a(RegisterModelFactory.INSTANCE);
    /**
     * The user id persists under the "id" preference key, with an empty string as the default.
     */
    private final PreferenceDelegate userIdStore = new PreferenceDelegate<String>("id", "");
    static final i_2[] delegatedProperties;

    static {
        // Two slots: 0 for model and 1 for id. setUserId passes slot 1 to the preference, so the
        // indices must stay as they are.
        i_2[] properties = new i_2[2];
        n modelProperty = new n(p.a(RegisterPresenter.class),
                "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/RegisterModel;");
        p.a(modelProperty);
        properties[0] = modelProperty;
        e.c.b.i_2 idProperty = new e.c.b.i_2(p.a(RegisterPresenter.class), "id", "getId()Ljava/lang/String;");
        p.a(idProperty);
        properties[1] = idProperty;
        delegatedProperties = properties;
    }

    /**
     * This static entry lets RegisterConsumer store the id on a given presenter.
     */
    public static final void saveUserId(RegisterPresenter presenter, String id) {
        presenter.setUserId(id);
    }

    private final void setUserId(String id) {
        this.userIdStore.setValue(this, RegisterPresenter.delegatedProperties[1], id);
    }


    private final RegisterRepository getModel() {
        c_2 modelDelegate = this.modelDelegate;
        i_2 property = RegisterPresenter.delegatedProperties[0];
        return (RegisterRepository) modelDelegate.getValue();
    }

    @Override
    public void register(RegisterReq registerReq) {
       // registerReq is checked first. sendCode below performs no such check on userId.
       f_2.b(registerReq, "registerReq");
	   VerifyCodeView view = (VerifyCodeView) this.getView();
		if ((view != null)) {
			view.hideLoading();
		}

		b_2 disposable = getModel().register(registerReq).a(new RegisterConsumer(this), new RegisterErrorConsumer(this));
		f_2.a(disposable, "disposable");
		this.addDisposable(disposable);
    }

    @Override
    public void sendCode(String userId) {
		VerifyCodeView view = (VerifyCodeView) this.getView();
		if ((view != null)) {
			view.hideLoading();
		}

		// Code results go to RegisterCodeConsumer or RegisterCodeErrorConsumer.
		b_2 disposable = getModel().getCode(userId).a(new RegisterCodeConsumer(this), new RegisterCodeErrorConsumer(this));
		f_2.a(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
