/*
 * Kotlin Function0 singleton that returns a new BaseUrlRepository each time it is invoked;
 * GuidePresenter hands INSTANCE to LazyKt.lazy, so it runs once per presenter, on first model use.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.BaseUrlRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GuideModelFactory extends Lambda<BaseUrlRepository> implements Function0<BaseUrlRepository> {

    public static final GuideModelFactory INSTANCE = new GuideModelFactory();

    GuideModelFactory() {
        super(0);
    }

    @Override
    public final BaseUrlRepository invoke() {
        return new BaseUrlRepository();
    }
}
