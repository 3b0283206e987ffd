/*
 * Zero-argument Kotlin function used as the lazy initializer for BussBackPresenterImpl's model.
 * Its single INSTANCE returns a new BussBackModel each time invoke is called.
 */
package com.lanlador.user_center.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lanlador.user_center.model.BussBackModel;

final class BussBackModelFactory extends Lambda<BussBackModel> implements Function0<BussBackModel> {
    public static final BussBackModelFactory INSTANCE;

    @Override
    public final BussBackModel invoke() {
        return new BussBackModel();
    }

    BussBackModelFactory() {
        // The 0 passed to Lambda is the function's arity.
        super(0);
    }

    static {
        BussBackModelFactory factory = new BussBackModelFactory();
        INSTANCE = factory;
    }
}
