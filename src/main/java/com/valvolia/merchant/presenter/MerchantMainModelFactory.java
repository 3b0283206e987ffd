/*
 * Supplies a new MerchantMainModel as a Kotlin zero-argument function, so LazyKt.lazy in
 * MerchantMainPresenterImpl can build the model on first use; the shared INSTANCE holds no state.
 */
package com.valvolia.merchant.presenter;

import com.valvolia.merchant.model.MerchantMainModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MerchantMainModelFactory extends Lambda<MerchantMainModel> implements Function0<MerchantMainModel> {
    public static final MerchantMainModelFactory INSTANCE = new MerchantMainModelFactory();

    MerchantMainModelFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final MerchantMainModel invoke() {
        return new MerchantMainModel();
    }
}
