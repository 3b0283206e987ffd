/*
 * Supplies a new MonthlyBillModel as a Kotlin zero-argument function, so LazyKt.lazy in
 * MonthlyBillPresenterImpl builds it on first use.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.merchant.model.MonthlyBillModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MonthlyBillModelFactory extends Lambda<MonthlyBillModel> implements Function0<MonthlyBillModel> {
    public static final MonthlyBillModelFactory INSTANCE = new MonthlyBillModelFactory();

    MonthlyBillModelFactory() {
        super(0);
    }

    @Override
    public final MonthlyBillModel invoke() {
        return new MonthlyBillModel();
    }
}
