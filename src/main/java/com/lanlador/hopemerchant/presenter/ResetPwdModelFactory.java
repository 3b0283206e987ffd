/*
 * Kotlin Function0 singleton that builds a new ResetPwdRepository on each invoke; the lazy model
 * delegate in ResetPwdPresenter runs it once, on the first getModel call, and reuses the result.
 */
package com.lanlador.hopemerchant.presenter;

import com.lanlador.hopemerchant.repository.ResetPwdRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetPwdModelFactory extends Lambda<ResetPwdRepository> implements Function0<ResetPwdRepository> {

    public static final ResetPwdModelFactory INSTANCE = new ResetPwdModelFactory();

    ResetPwdModelFactory() {
        super(0);
    }

    @Override
    public final ResetPwdRepository invoke() {
        return new ResetPwdRepository();
    }
}
