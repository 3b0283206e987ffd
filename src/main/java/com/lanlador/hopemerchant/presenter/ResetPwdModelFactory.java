package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.ResetPwdRepository;
import e.c.a.a_2;
import e.c.b.g_2;

/**
 * Gives a new ResetPwdRepository each time invoke runs. The shared INSTANCE has no fields of its
 * own.
 */
final class ResetPwdModelFactory extends g_2<ResetPwdRepository> implements a_2<ResetPwdRepository> {

    public static final ResetPwdModelFactory INSTANCE = new ResetPwdModelFactory();

    ResetPwdModelFactory() {
        super(0);
    }

    @Override
    public final ResetPwdRepository invoke() {
        return new ResetPwdRepository();
    }
}
