package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.LoginRepository;
import e.c.a.a_2;
import e.c.b.g_2;

/**
 * Creates a new LoginRepository per invoke. The shared INSTANCE has no fields.
 */
final class LoginModelFactory extends g_2<LoginRepository> implements a_2<LoginRepository> {

    public static final LoginModelFactory INSTANCE = new LoginModelFactory();

    LoginModelFactory() {
        super(0);
    }

    @Override
    public final LoginRepository invoke() {
        return new LoginRepository();
    }
}
