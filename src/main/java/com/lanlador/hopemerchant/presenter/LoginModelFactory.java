/*
 * Kotlin Function0 singleton that creates a new LoginRepository on each invoke; the lazy delegate
 * in LoginPresenter calls it once, the first time the model is read.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.LoginRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginModelFactory extends Lambda<LoginRepository> implements Function0<LoginRepository> {

    public static final LoginModelFactory INSTANCE = new LoginModelFactory();

    LoginModelFactory() {
        super(0);
    }

    @Override
    public final LoginRepository invoke() {
        return new LoginRepository();
    }
}
