package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.UpdateReq;
import com.valvolia.merchant.contract.MerchantMainPresenter;
import com.valvolia.merchant.contract.MerchantMainView;
import com.valvolia.merchant.model.MerchantMainModel;

import d.a.a.b_2;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MerchantMainPresenterImpl extends BasePresenter<MerchantMainView> implements MerchantMainPresenter {
    /**
     * The model is created on the first getModel() call and reused for this presenter's lifetime.
     */
    private final Lazy model$delegate = LazyKt.lazy(MerchantMainModelFactory.INSTANCE);

    private final MerchantMainModel getModel() {
        Lazy lazy = this.model$delegate;
        return (MerchantMainModel) lazy.getValue();
    }

    public void checkUpdate(UpdateReq data, boolean... isShowLoading) {
        // Only the number of flags is read, not their values: passing any argument after data
        // turns loading on.
        boolean it = isShowLoading.length != 0;
        if (it) {
            MerchantMainView view = getView();
            if (view != null) {
                view.showLoading();
            }
        }

        // Both consumers call hideLoading whether or not showLoading ran above.
        b_2 subscribe = getModel().checkUpdate(data).a(new UpdateResultConsumer(this), new UpdateErrorConsumer(this));
        addDisposable(subscribe);
    }

    public void getShopCountInfo(String shopId, String numberId, String time, String billType, boolean... isShowLoading) {
        // Never calls showLoading, yet both consumers still call hideLoading.
        b_2 subscribe = getModel().getShopCountInfo(shopId, numberId, time, billType).a(new ShopCountSuccessConsumer(this), new ShopCountErrorConsumer(this));
        addDisposable(subscribe);
    }

    public void getOrderListInfo(HashMap<String, Object> data) {
        // The map goes to the model unchanged. Both consumers call hideLoading even though no
        // loading was shown here.
        b_2 subscribe = getModel().getOrderListInfo(data).a(new OrderListSuccessConsumer(this), new OrderListErrorConsumer(this));
        addDisposable(subscribe);
    }

    public void getShopListInfo() {
        // Despite the method name, this requests getShopInfo; success reaches showShopInfo.
        b_2 subscribe = getModel().getShopInfo().a(new ShopInfoSuccessConsumer(this), new ShopInfoErrorConsumer(this));
        addDisposable(subscribe);
    }
}
