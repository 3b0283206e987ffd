/*
 * Zero-argument Kotlin function used as the lazy initializer for ChangeTelPresenterImpl's model.
 * Its single INSTANCE returns a new ChangeTelModel on each invoke.
 */
package com.lanlador.user_center.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lanlador.user_center.model.ChangeTelModel;

final class ChangeTelModelFactory extends Lambda<ChangeTelModel> implements Function0<ChangeTelModel> {
    ChangeTelModelFactory() {
        // The 0 passed to Lambda is the function's arity.
        super(0);
    }

    @Override
    public final ChangeTelModel invoke() {
        return new ChangeTelModel();
    }

    public static final ChangeTelModelFactory INSTANCE;

    static {
        ChangeTelModelFactory factory = new ChangeTelModelFactory();
        INSTANCE = factory;
    }
}
