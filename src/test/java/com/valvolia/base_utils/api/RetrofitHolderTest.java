/*
 * Exercises RetrofitHolder's ApiService against the server set up by StandInTest. Without a stored
 * token, the binding-info call answers with a message that mentions the token. After logging in
 * and storing the returned token under "token", the same call succeeds with code "000000" and the
 * logged-in mobile. Requests run through SchedulerUtil.ioToMain, as in the screens, so the test
 * must pump the main looper to receive answers.
 */
package com.valvolia.base_utils.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BindInfo;
import com.valvolia.base_utils.mvp.back.Login;
import com.valvolia.base_utils.mvp.request.LoginReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInTest;

@RunWith(RobolectricTestRunner.class)
public class RetrofitHolderTest extends StandInTest {

    private void store(String key, String value) {
        // Writes through PreferenceDelegate as app code does; the property reference, named like
        // the key, only fills setValue's signature.
        new PreferenceDelegate<>(key, "").setValue(this, new MutablePropertyReference0Impl(getClass(), key, "", 0), value);
    }

    /** Runs the request as the screens do (IO thread, answer on the main thread) and waits for the answer. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Observable<T> request) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Both the success and the error callback store into answer, so the wait below ends on
        // either outcome.
        request.compose(SchedulerUtil.INSTANCE.ioToMain()).subscribe(answer::set, answer::set);
        // Polls up to 250 times 20 ms, about five seconds; each round runs the main looper so an
        // answer observed there is delivered, and null comes back if none arrived.
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (T) answer.get();
    }

    @Test
    public void aSessionCallCarriesTheStoredTokenAndIsRefusedWithoutOne() throws Exception {
        ApiService api = RetrofitHolder.INSTANCE.getService();
        BaseCall<BindInfo> refused = call(api.getBindingInfo());
        assertTrue(refused.getMsg().contains("token"));

        BaseCall<Login> login = call(api.login(new HashMap<>(), new LoginReq("13800138000", "abc123", "2")));
        store("token", login.getData().getToken());
        BaseCall<BindInfo> info = call(api.getBindingInfo());
        assertEquals("000000", info.getCode());
        assertEquals("13800138000", info.getData().getMobile());
    }
}
