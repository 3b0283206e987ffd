package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.mvp.contract.ILoginPresenter;
import com.lanlador.hopemerchant.contract.LoginView;
import com.lanlador.hopemerchant.repository.LoginRepository;
import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.LoginReq;
import d.a.a.b_2;
import e.c.b.f_2;
import e.c.b.n;
import e.c.b.p;
import e.c_2;
import e.d_2;
import e.f.i_2;

/**
 * description: 登录P
 */
public final class LoginPresenter extends BasePresenter<LoginView> implements ILoginPresenter {

    /**
     * The repository is obtained from the factory singleton through this delegate.
     */
    private final c_2 modelDelegate = d_2.a(LoginModelFactory.INSTANCE);

    static final i_2[] delegatedProperties;

    static {
        // Slot 0 describes the model property that getModel reads.
        i_2[] properties = new i_2[1];
        n modelProperty = new n(p.a(LoginPresenter.class), "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/LoginModel;");
        p.a(modelProperty);
        properties[0] = modelProperty;
        delegatedProperties = properties;
    }

    private final LoginRepository getModel() {
        c_2 modelDelegate = this.modelDelegate;
        i_2 property = LoginPresenter.delegatedProperties[0];
        return (LoginRepository) modelDelegate.getValue();
    }

    @Override
    public void login(LoginReq loginReq) {
        // loginReq is checked before any view call.
        f_2.b(loginReq, "loginReq");
		LoginView view = (LoginView) this.getView();
		// A detached view skips the loading call, but the login request still goes out.
		if ((view != null)) {
			view.hideLoading();
		}

		// Results go to LoginConsumer or LoginErrorConsumer, and the disposable is kept through
		// addDisposable.
		b_2 disposable = getModel().login(loginReq).a(new LoginConsumer(this), new LoginErrorConsumer(this));
		f_2.a(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
