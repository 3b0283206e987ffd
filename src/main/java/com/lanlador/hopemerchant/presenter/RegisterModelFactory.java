package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.RegisterRepository;
import e.c.a.a_2;
import e.c.b.g_2;

/**
 * Creates a new RegisterRepository on each invoke. The shared INSTANCE has no fields.
 */
final class RegisterModelFactory extends g_2<RegisterRepository> implements a_2<RegisterRepository> {

    public static final RegisterModelFactory INSTANCE = new RegisterModelFactory();

    RegisterModelFactory() {
        super(0);
    }

    @Override
    public final RegisterRepository invoke() {
        return new RegisterRepository();
    }
}
