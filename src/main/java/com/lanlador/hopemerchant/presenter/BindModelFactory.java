package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.BindRepository;
import e.c.a.a_2;
import e.c.b.g_2;

/**
 * Builds a new BindRepository on each invoke. The shared INSTANCE has no fields.
 */
final class BindModelFactory extends g_2<BindRepository> implements a_2<BindRepository> {

    public static final BindModelFactory INSTANCE = new BindModelFactory();

    BindModelFactory() {
        super(0);
    }

    @Override
    public final BindRepository invoke() {
        return new BindRepository();
    }
}
