/*
 * Robolectric tests of RegisterActivity against the StubServer. The first walks the full route
 * from LoginActivity: it asks for a code, types the code the server issued and confirms, then
 * lands on BindActivity with the new account stored. The second works through each local rule in
 * the order the screen applies them, the 60-second resend countdown, and finally the server's own
 * refusal of a phone that already exists.
 */
package com.lanlador.hopemerchant.activity;

import static server.StandIn.awaitToast;
import static server.StandIn.type;
import static server.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlador.hopemerchant.R;
import com.valvolia.base_utils.app.PreferenceDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandIn;
import server.StandInTest;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends StandInTest {
    @Test
    public void aNewAccountRegistersWithTheServedCodeAndGoesOnToBinding() throws Exception {
        // The register button on Login is the entry point, so its intent is reused to build the
        // screen.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.btn_register).performClick();
        Intent opened = nextStarted();
        assertEquals(RegisterActivity.class.getName(), opened.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();
        type(register, R.id.edit_tel, "13900139000");
        register.findViewById(R.id.txt_code).performClick();
        awaitToast("验证码发送成功");
        // The code is read back from the server, so the test never depends on how codes are
        // generated.
        type(register, R.id.edit_code, server.lastCode("13900139000"));
        type(register, R.id.edit_pwd, "abc123");
        register.findViewById(R.id.btn_confirm).performClick();

        Intent bind = nextStarted();
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isRegister", false));
        awaitToast("注册成功,请绑定身份信息!");
        // The screen stores the id the server assigned and marks the account unbound with type
        // "1".
        assertEquals("10002", PreferenceDelegate.Companion.getPrefs().getString("id", null));
        assertEquals("1", PreferenceDelegate.Companion.getPrefs().getString("type", null));
        // A direct login confirms that the server really holds the new password.
        assertEquals("000000", Accounts.login(server, "13900139000", "abc123"));
    }

    @Test
    public void phoneCodeAndPasswordRulesGiveTheScreensMessagesAndTheCodeCountsDown() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入手机号码");
        // A 10-digit phone is refused when a code is requested, and confirming without a requested
        // code is refused as well.
        type(register, R.id.edit_tel, "1380013800");
        register.findViewById(R.id.txt_code).performClick();
        awaitToast("请输入正确的手机号码");
        register.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请获取验证码");

        // This is the seeded account's phone: the rule checks pass, and the server refuses it at
        // the end.
        type(register, R.id.edit_tel, "13800138000");
        register.findViewById(R.id.txt_code).performClick();
        awaitToast("验证码发送成功");
        TextView codeButton = register.findViewById(R.id.txt_code);
        // Either 60 or 59 is accepted, because one tick may already have run before the text is
        // read.
        assertTrue(codeButton.getText().toString().matches("(60|59)s后重发"));
        assertFalse(codeButton.isClickable());
        // Advancing the looper's clock by the full 60 seconds finishes the countdown, so the
        // button reads as ready again and can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());

        register.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入验证码");
        String code = server.lastCode("13800138000");
        // Picks a code that is sure to differ from the issued one: "111111" if the server happened
        // to issue "000000", otherwise "000000".
        type(register, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入正确的验证码");
        type(register, R.id.edit_code, code);
        register.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入登录密码");
        // Six letters with no digit fail the 6–12 letters-and-digits rule.
        type(register, R.id.edit_pwd, "abcdef");
        register.findViewById(R.id.btn_confirm).performClick();
        awaitToast("请输入6-12位字母加数字组合密码");
        // the rules passed: the server refuses a phone it holds, and that message is shown
        type(register, R.id.edit_pwd, "abc123");
        register.findViewById(R.id.btn_confirm).performClick();
        awaitToast("该手机号已注册");
    }
}
