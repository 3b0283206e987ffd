/*
 * Loads the order list for MonthOfDayBill screens. getOrderListInfo passes the caller's map to a
 * lazily built MonthOfDayBillModel, subscribes MonthOfDayOrderListConsumer and
 * MonthOfDayErrorConsumer, and hands the subscription to addDisposable. The presenter never shows
 * a loading indicator itself, although both consumers hide one.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.base_utils.base.BasePresenter;
import com.valvolia.merchant.contract.MonthOfDayBillPresenter;
import com.valvolia.merchant.contract.MonthOfDayBillView;
import com.valvolia.merchant.model.MonthOfDayBillModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MonthOfDayBillPresenterImpl extends BasePresenter<MonthOfDayBillView> implements MonthOfDayBillPresenter {
    /**
     * The model is built once, on the first getModel call.
     */
    private final Lazy model$delegate = LazyKt.lazy(MonthOfDayBillModelFactory.INSTANCE);

    private final MonthOfDayBillModel getModel() {
        Lazy lazy = this.model$delegate;
        return (MonthOfDayBillModel) lazy.getValue();
    }

    public void getOrderListInfo(HashMap<String, Object> data) {
        Disposable subscribe = getModel().getOrderListInfo(data).subscribe(new MonthOfDayOrderListConsumer(this), new MonthOfDayErrorConsumer(this));
        addDisposable(subscribe);
    }
}
