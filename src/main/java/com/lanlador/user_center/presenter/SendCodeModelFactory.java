/*
 * Zero-argument Kotlin function used as the lazy initializer for SendCodePresenterImpl's model.
 * Its single INSTANCE returns a new SendCodeModel on each invoke.
 */
package com.lanlador.user_center.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lanlador.user_center.model.SendCodeModel;

final class SendCodeModelFactory extends Lambda<SendCodeModel> implements Function0<SendCodeModel> {
    public static final SendCodeModelFactory INSTANCE;

    @Override
    public final SendCodeModel invoke() {
        return new SendCodeModel();
    }

    SendCodeModelFactory() {
        // The 0 passed to Lambda is the function's arity.
        super(0);
    }

    static {
        SendCodeModelFactory factory = new SendCodeModelFactory();
        INSTANCE = factory;
    }
}
