package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.contract.CodeSendView;
import com.lanlador.hopemerchant.mvp.contract.IResetPwdPresenter;
import com.lanlador.hopemerchant.repository.ResetPwdRepository;
import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.ResetPwdReq;
import d.a.a.b_2;
import e.c.b.f_2;
import e.c.b.n;
import e.c.b.p;
import e.c_2;
import e.d_2;
import e.f.i_2;

/**
 * description: 重置密码P
 */
public final class ResetPwdPresenter extends BasePresenter<CodeSendView> implements IResetPwdPresenter {

    /**
     * The repository comes from the factory singleton through this delegate, and getModel is its
     * only reader.
     */
    private final c_2 modelDelegate = d_2.a(ResetPwdModelFactory.INSTANCE);
    static final i_2[] delegatedProperties;

    static {
        // Slot 0 describes the model property that getModel reads, so keep this array order.
        i_2[] properties = new i_2[1];
        n modelProperty = new n(p.a(ResetPwdPresenter.class),
                "model", "getModel()Lcom/lanlador/hopemerchant/mvp/model/ResetPwdModel;");
        p.a(modelProperty);
        properties[0] = modelProperty;
        delegatedProperties = properties;
    }

    private final ResetPwdRepository getModel() {
        c_2 modelDelegate = this.modelDelegate;
        i_2 property = ResetPwdPresenter.delegatedProperties[0];
        return (ResetPwdRepository) modelDelegate.getValue();
    }

    @Override
    public void resetPwd(ResetPwdReq resetPwdReq) {
        // Only resetPwd and modifyPassword check their argument; sendCode passes userId through
        // unchecked.
        f_2.b(resetPwdReq, "resetPwdReq");
		// The view may be null. Then the loading call is skipped, but the request is still sent.
		CodeSendView view = (CodeSendView) this.getView();
		if ((view != null)) {
			view.hideLoading();
		}

		b_2 disposable = getModel().resetPwd(resetPwdReq).a(new ResetPwdConsumer(this), new ResetPwdErrorConsumer(this));
		f_2.a(disposable, "disposable");
		// Handing the subscription to addDisposable lets the presenter keep hold of it.
		this.addDisposable(disposable);
    }

    @Override
    public void sendCode(String userId) {
		CodeSendView view = (CodeSendView) this.getView();
		if ((view != null)) {
			view.hideLoading();
		}

		b_2 disposable = getModel().getResetCode(userId).a(new ResetPwdCodeConsumer(this), new ResetPwdCodeErrorConsumer(this));
		f_2.a(disposable, "disposable");
		this.addDisposable(disposable);
    }

    @Override
    public void modifyPassword(ResetPwdReq req) {
        f_2.b(req, "resetPwdReq");
		CodeSendView view = (CodeSendView) this.getView();
		if ((view != null)) {
			view.hideLoading();
		}

		b_2 disposable = getModel().resetPwdSecond(req).a(new ModifyPwdConsumer(this), new ModifyPwdErrorConsumer(this));
		f_2.a(disposable, "disposable");
		this.addDisposable(disposable);
    }
}
