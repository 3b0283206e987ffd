/*
 * Robolectric tests of ResetPwdActivity on its two routes. From LoginActivity, the phone is typed
 * freely and no session is needed. From SettingActivity, the signed-in phone is shown masked and
 * locked. Both routes go through change, which requests a code, reads it back from the server,
 * sets the new password and expects a return to Login. A direct login then proves that the server
 * accepted the new password. The last test runs the local rules in order and ends with the server
 * refusing an unknown phone.
 */
package com.lanlador.hopemerchant.activity;

import static server.StandIn.awaitToast;
import static server.StandIn.type;
import static server.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lanlador.hopemerchant.R;
import com.lanlador.user_center.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInTest;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest extends StandInTest {
    /**
     * The forgot link on Login is the entry point; the started intent builds the reset screen.
     */
    private static ResetPwdActivity forgotFromLogin() throws InterruptedException {
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.txt_forget).performClick();
        return Robolectric.buildActivity(ResetPwdActivity.class, nextStarted()).setup().get();
    }

    /** Asks for a code, types it and the new password, confirms; Login opens after the change. */
    private void change(ResetPwdActivity reset, String phone, String pwd) throws InterruptedException {
        reset.findViewById(R.id.txt_code).performClick();
        awaitToast("验证码发送成功");
        // The loading indicator must be gone once each answer is in.
        assertFalse(StandIn.loading());
        // The phone passed here must be the one the screen sent the code to, or lastCode gives the
        // wrong code.
        type(reset, R.id.edit_code, server.lastCode(phone));
        type(reset, R.id.edit_pwd, pwd);
        reset.findViewById(R.id.btn_confirm).performClick();
        awaitToast("密码修改成功,请重新登录");
        assertFalse(StandIn.loading());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetFromLoginWithoutASessionForTheTypedPhone() throws Exception {
        ResetPwdActivity reset = forgotFromLogin();
        assertTrue(reset.findViewById(R.id.edit_tel).isEnabled());
        type(reset, R.id.edit_tel, "13800138000");
        change(reset, "13800138000", "xyz789");
        // The new password works in a fresh login straight against the server.
        assertEquals("000000", Accounts.login(server, "13800138000", "xyz789"));
    }

    @Test
    public void theSignedInAccountChangesItsPasswordFromSettings() throws Exception {
        StandIn.signIn(server);
        Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(com.lanlador.user_center.R.id.txt_change_pwd).performClick();
        Intent opened = nextStarted();
        assertEquals(ResetPwdActivity.class.getName(), opened.getComponent().getClassName());
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, opened).setup().get();
        EditText tel = reset.findViewById(R.id.edit_tel);
        // The stored phone is shown with its middle four digits masked, keeping the first three
        // and last four, and cannot be edited.
        assertEquals("138****8000", tel.getText().toString());
        assertFalse(tel.isEnabled());
        change(reset, "13800138000", "xyz789");
        assertEquals("000000", Accounts.login(server, "13800138000", "xyz789"));
    }

    @Test
    public void phoneCodeAndPasswordRulesGiveTheScreensMessagesAndAnUnknownPhoneTheServers() throws Exception {
        ResetPwdActivity reset = forgotFromLogin();
        reset.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入手机号码");
        // A 10-digit phone is refused locally, and confirming before any code is requested is
        // refused too.
        type(reset, R.id.edit_tel, "1390013900");
        reset.findViewById(R.id.txt_code).performClick();
        awaitToast("请输入正确的手机号码");
        reset.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请获取验证码");

        type(reset, R.id.edit_tel, "13900139000");
        reset.findViewById(R.id.txt_code).performClick();
        awaitToast("验证码发送成功");
        reset.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入验证码");
        String code = server.lastCode("13900139000");
        type(reset, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        reset.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入正确的验证码");
        type(reset, R.id.edit_code, code);
        reset.findViewById(R.id.btn_confirm).performClick();
        // With a valid code the next check is the new password: first empty, then letters only.
        awaitToast("请输入新密码");
        type(reset, R.id.edit_pwd, "abcdef");
        reset.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入6-12位字母加数字组合密码");
        type(reset, R.id.edit_pwd, "xyz789");
        reset.findViewById(R.id.btn_confirm).performClick();
        // Every local rule has passed; this phone has no account, so the refusal comes from the
        // server.
        awaitToast("该手机号未注册");
    }
}
