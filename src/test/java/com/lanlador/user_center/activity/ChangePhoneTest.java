/*
 * Robolectric tests of changing the signed-in phone in two screens. SendCodeActivity sends a code
 * to the current phone, shown masked, and only goes on to ChangeTelActivity when that code is
 * typed. ChangeTelActivity requests a code for the new phone and confirms it. Success clears the
 * token and forces a new login. The tests also check the local phone rule, a wrong code, a code
 * used for a different phone, the current phone offered as the new one, and that the masking holds
 * for a phone whose middle and end digits repeat.
 */
package com.lanlador.user_center.activity;

import static org.junit.Assert.assertEquals;
import static server.StandIn.awaitToast;
import static server.StandIn.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlador.hopemerchant.activity.LoginActivity;
import com.lanlador.hopemerchant.activity.ResetPwdActivity;
import com.lanlador.user_center.R;
import com.valvolia.base_utils.app.PreferenceDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInTest;

/** Job 14: the current phone is verified (SendCodeActivity), then the new one is bound (ChangeTelActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest extends StandInTest {
    /**
     * The phone of the account that StandIn.signIn stores.
     */
    private static final String OLD = "13800138000";
    private static final String NEW = "13966886688";

    @Before
    public void signIn() throws Exception {
        StandIn.signIn(server);
    }

    /**
     * Unlike StandIn.nextStarted, this gives the class name and returns null when nothing was
     * started, so tests can assert that no start happened.
     */
    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void sendPhoneCode(Activity sendCode, String masked) throws InterruptedException {
        sendCode.findViewById(R.id.txt_send).performClick();
        TextView sentTo = sendCode.findViewById(R.id.txt_toast);
        // The code is sent in the background, so the test waits for the notice that names the
        // masked phone.
        StandIn.await(() -> sentTo.getText().toString().equals("验证码已发送至" + masked));
        assertFalse(StandIn.loading());
    }

    private Activity requestNewPhoneCode(String phone) throws InterruptedException {
        Activity changeTel = Robolectric.buildActivity(ChangeTelActivity.class).setup().get();
        type(changeTel, R.id.edit_tel, phone);
        // Clears the recorded toasts before the click, so the success toast that follows can only
        // come from this request.
        ShadowToast.reset();
        changeTel.findViewById(R.id.txt_code).performClick();
        awaitToast("验证码发送成功");
        return changeTel;
    }

    @Test
    public void theVerifiedOldPhoneIsReplacedAndANewLoginIsForced() throws Exception {
        Activity sendCode = Robolectric.buildActivity(SendCodeActivity.class).setup().get();
        sendPhoneCode(sendCode, "138****8000");
        type(sendCode, R.id.edit_code, server.lastCode(OLD));
        sendCode.findViewById(R.id.btn_next).performClick();
        assertEquals(ChangeTelActivity.class.getName(), nextStarted());
        assertTrue(sendCode.isFinishing());

        Activity changeTel = requestNewPhoneCode(NEW);
        type(changeTel, R.id.edit_code, server.lastCode(NEW));
        changeTel.findViewById(R.id.btn_confirm).performClick();
        awaitToast("修改成功,请重新登录");
        // Once a code has been used for the change, the server no longer holds one for that phone.
        assertNull(server.lastCode(NEW));
        assertTrue(changeTel.isFinishing());
        assertEquals("", PreferenceDelegate.Companion.getPrefs().getString("token", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // signed in again with the new phone, whose digits 3-6 repeat at 7-10: only 3-6 are masked
        PreferenceDelegate.Companion.getPrefs().edit().putString("tel", NEW).commit();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("139****6688", ((TextView) settings.findViewById(R.id.txt_user_tel)).getText().toString());
        settings.findViewById(R.id.txt_change_pwd).performClick();
        // StandIn.nextStarted is called here because the local helper gives only a name, not the
        // intent needed to build the screen.
        Activity resetPwd = Robolectric.buildActivity(ResetPwdActivity.class, StandIn.nextStarted()).setup().get();
        assertEquals("139****6688", ((EditText) resetPwd.findViewById(R.id.edit_tel)).getText().toString());
        // The old-phone step now sends its code to the new phone.
        sendPhoneCode(Robolectric.buildActivity(SendCodeActivity.class).setup().get(), "139****6688");
    }

    @Test
    public void theOldPhoneStepGoesOnOnlyWithTheIssuedCode() throws Exception {
        Activity sendCode = Robolectric.buildActivity(SendCodeActivity.class).setup().get();
        // Going on with no code typed is refused before anything is sent.
        sendCode.findViewById(R.id.btn_next).performClick();
        awaitToast("请输入验证码");

        sendPhoneCode(sendCode, "138****8000");
        String code = server.lastCode(OLD);
        type(sendCode, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        sendCode.findViewById(R.id.btn_next).performClick();
        awaitToast("验证码输入错误");
        // A wrong code neither starts ChangeTelActivity nor closes the screen.
        assertNull(nextStarted());
        assertFalse(sendCode.isFinishing());
    }

    @Test
    public void theNewPhoneStepRefusesABadPhoneAWrongCodeAndTheCurrentPhone() throws Exception {
        Activity changeTel = Robolectric.buildActivity(ChangeTelActivity.class).setup().get();
        // A 10-digit phone is refused before any code is requested.
        type(changeTel, R.id.edit_tel, "1380013800");
        changeTel.findViewById(R.id.txt_code).performClick();
        awaitToast("请输入正确的手机号码");

        changeTel = requestNewPhoneCode(NEW);
        String code = server.lastCode(NEW);
        type(changeTel, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        changeTel.findViewById(R.id.btn_confirm).performClick();
        awaitToast("验证码输入错误");
        type(changeTel, R.id.edit_code, code);
        // The code is valid, but it was issued for another phone, so the mismatch message is
        // shown.
        type(changeTel, R.id.edit_tel, "13700137000");
        changeTel.findViewById(R.id.btn_confirm).performClick();
        awaitToast("验证码获取手机号与输入号不一致");

        // A code can be sent to the current phone, but confirming it as the new phone is refused.
        changeTel = requestNewPhoneCode(OLD);
        type(changeTel, R.id.edit_code, server.lastCode(OLD));
        changeTel.findViewById(R.id.btn_confirm).performClick();
        awaitToast("新手机号不能与原手机号相同");
        assertFalse(changeTel.isFinishing());
        // No refusal changes the stored phone.
        assertEquals(OLD, PreferenceDelegate.Companion.getPrefs().getString("tel", ""));
    }
}
