/*
 * Loads monthly bill data. getMonthlyBillInfo forwards its four strings to a lazily built
 * MonthlyBillModel, subscribes MonthlyBillInfoConsumer and MonthlyBillErrorConsumer, and registers
 * the subscription through addDisposable. The presenter never shows a loading indicator itself,
 * although both consumers hide one.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.merchant.contract.MonthlyBillPresenter;
import com.valvolia.merchant.contract.MonthlyBillView;
import com.valvolia.merchant.model.MonthlyBillModel;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MonthlyBillPresenterImpl extends BasePresenter<MonthlyBillView> implements MonthlyBillPresenter {
    /**
     * The model is built once, on the first getModel call.
     */
    private final Lazy model$delegate = LazyKt.lazy(MonthlyBillModelFactory.INSTANCE);

    private final MonthlyBillModel getModel() {
        Lazy lazy = this.model$delegate;
        return (MonthlyBillModel) lazy.getValue();
    }

    public void getMonthlyBillInfo(String shopId, String numberId, String time, String billType) {
        Disposable subscribe = getModel().getMonthlyBillInfo(shopId, numberId, time, billType).subscribe(new MonthlyBillInfoConsumer(this), new MonthlyBillErrorConsumer(this));
        addDisposable(subscribe);
    }
}
