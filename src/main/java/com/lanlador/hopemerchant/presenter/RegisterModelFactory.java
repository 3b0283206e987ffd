/*
 * Kotlin Function0 singleton that constructs a fresh RegisterRepository on each invoke;
 * RegisterPresenter passes INSTANCE to LazyKt.lazy, so one repository is made per presenter, on
 * first use.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.RegisterRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RegisterModelFactory extends Lambda<RegisterRepository> implements Function0<RegisterRepository> {

    public static final RegisterModelFactory INSTANCE = new RegisterModelFactory();

    RegisterModelFactory() {
        super(0);
    }

    @Override
    public final RegisterRepository invoke() {
        return new RegisterRepository();
    }
}
