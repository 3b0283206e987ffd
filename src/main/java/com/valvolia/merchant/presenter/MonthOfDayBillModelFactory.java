/*
 * Supplies a new MonthOfDayBillModel as a Kotlin zero-argument function, so LazyKt.lazy in
 * MonthOfDayBillPresenterImpl builds the model on first use.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.merchant.model.MonthOfDayBillModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MonthOfDayBillModelFactory extends Lambda<MonthOfDayBillModel> implements Function0<MonthOfDayBillModel> {
    public static final MonthOfDayBillModelFactory INSTANCE = new MonthOfDayBillModelFactory();

    MonthOfDayBillModelFactory() {
        super(0);
    }

    @Override
    public final MonthOfDayBillModel invoke() {
        return new MonthOfDayBillModel();
    }
}
