package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.BaseUrlRepository;
import e.c.a.a_2;
import e.c.b.g_2;

/**
 * Returns a new BaseUrlRepository on every invoke. The shared INSTANCE has no fields.
 */
final class GuideModelFactory extends g_2<BaseUrlRepository> implements a_2<BaseUrlRepository> {

    public static final GuideModelFactory INSTANCE = new GuideModelFactory();

    GuideModelFactory() {
        super(0);
    }

    @Override
    public final BaseUrlRepository invoke() {
        return new BaseUrlRepository();
    }
}
