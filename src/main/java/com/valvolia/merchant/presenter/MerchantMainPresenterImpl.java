/*
 * Drives the main merchant screen. Each public method asks the lazily built MerchantMainModel for
 * one request, subscribes a success consumer and an error consumer, and registers the subscription
 * through BasePresenter's addDisposable. The consumers fetch the view again through getView, so
 * they drop a result that arrives after the view is gone. Order-list subscriptions also go into a
 * second container, so a caller can cancel those alone with clearOrderList before asking for fresh
 * data.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.base_utils.mvp.request.UpdateReq;
import com.valvolia.merchant.contract.MerchantMainPresenter;
import com.valvolia.merchant.contract.MerchantMainView;
import com.valvolia.merchant.model.MerchantMainModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MerchantMainPresenterImpl extends BasePresenter<MerchantMainView> implements MerchantMainPresenter {
    /**
     * Kotlin lazy runs the factory once, on the first getModel call, and returns that same model
     * afterwards.
     */
    private final Lazy model$delegate = LazyKt.lazy(MerchantMainModelFactory.INSTANCE);

    private final MerchantMainModel getModel() {
        Lazy lazy = this.model$delegate;
        return (MerchantMainModel) lazy.getValue();
    }

    /**
     * Order-list requests not yet answered. clearOrderList drops them, so that a page asked for
     * earlier cannot arrive after a pull-to-refresh has asked for page 1 again.
     */
    private final CompositeDisposable orderListCalls = new CompositeDisposable();

    public void clearOrderList() {
        // clear disposes the pending order-list calls but leaves the container open; dispose would
        // make every later add dispose its call at once.
        orderListCalls.clear();
    }

    public void checkUpdate(UpdateReq data, boolean... isShowLoading) {
        // Passing any argument at all, true or false, shows the loading indicator; only an empty
        // varargs skips it.
        boolean it = isShowLoading.length != 0;
        if (it) {
            MerchantMainView view = getView();
            if (view != null) {
                view.showLoading();
            }
        }

        Disposable subscribe = getModel().checkUpdate(data).subscribe(new UpdateResultConsumer(this), new UpdateErrorConsumer(this));
        addDisposable(subscribe);
    }

    public void getCountInfo(String shopId, String numberId, String time, String billType, boolean... isShowLoading) {
        Disposable subscribe = getModel().getShopCountInfo(shopId, numberId, time, billType).subscribe(new ShopCountSuccessConsumer(this), new ShopCountErrorConsumer(this));
        addDisposable(subscribe);
    }

    public void loadOrderList(HashMap<String, Object> data) {
        Disposable subscribe = getModel().getOrderListInfo(data).subscribe(new OrderListSuccessConsumer(this), new OrderListErrorConsumer(this));
        addDisposable(subscribe);
        // Adding the subscription to both containers lets clearOrderList cancel order-list calls
        // alone while addDisposable still registers them with the base presenter.
        orderListCalls.add(subscribe);
    }

    public void getShopListInfo() {
        Disposable subscribe = getModel().getShopInfo().subscribe(new ShopInfoSuccessConsumer(this), new ShopInfoErrorConsumer(this));
        addDisposable(subscribe);
    }
}
