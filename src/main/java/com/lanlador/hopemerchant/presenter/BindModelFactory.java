/*
 * Kotlin Function0 singleton that builds a new BindRepository on each invoke; BindPresenter passes
 * INSTANCE to LazyKt.lazy, so it runs once per presenter, on first model access.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.BindRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BindModelFactory extends Lambda<BindRepository> implements Function0<BindRepository> {

    public static final BindModelFactory INSTANCE = new BindModelFactory();

    BindModelFactory() {
        super(0);
    }

    @Override
    public final BindRepository invoke() {
        return new BindRepository();
    }
}
