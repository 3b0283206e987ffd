/*
 * Robolectric tests of LoginActivity against the StubServer: a successful login with the session
 * written to preferences and device headers sent; the local field checks; the show-password
 * toggle; a wrong password; an account that exists but is unbound; and double-back to exit. The
 * tests read results from toasts, dialogs, recorded activity starts and the headers that the
 * server captured.
 */
package com.lanlador.hopemerchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StandIn.awaitToast;
import static server.StandIn.nextStarted;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanlador.hopemerchant.R;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.view.ToastOptDialog;
import com.valvolia.merchant.activity.MerchantMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandIn;
import server.StandInTest;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandInTest {
    @Before
    public void setAndroidId() {
        // a device has an ANDROID_ID (the x-device-code header); Robolectric's settings hold none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /**
     * Builds a fresh screen on every call, so a second signIn in one test starts from an empty
     * form.
     */
    private static LoginActivity signIn(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_name)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void theSeededAccountSignsInWithTheDeviceHeadersStoresItsSessionAndOpensTheDashboard() throws Exception {
        LoginActivity login = signIn("13800138000", "abc123");
        // The dashboard start is checked before the toast is awaited.
        assertEquals(MerchantMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        awaitToast("登录成功");
        assertTrue(login.isFinishing());
        SharedPreferences prefs = PreferenceDelegate.Companion.getPrefs();
        // Only non-emptiness is checked, because the token's value comes from the server.
        assertFalse(prefs.getString("token", "").isEmpty());
        assertEquals("13800138000", prefs.getString("tel", null));
        assertEquals("10001", prefs.getString("id", null));
        assertEquals("王建国", prefs.getString("name", null));
        assertEquals("2", prefs.getString("type", null));
        // The server keeps the headers of the most recent login request, and this is the only
        // login in the test.
        Map<String, String> headers = server.lastLoginHeaders();
        assertEquals("Android", headers.get("x-client-system"));
        assertEquals("1.0.0", headers.get("x-client-appversion"));
        // For these two headers only their presence is checked, not their values.
        assertTrue(headers.containsKey("x-device-code") && headers.containsKey("x-registration-id"));
        // the "处理中..." dialog shown while the request ran is gone once the answer is in
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFieldsAreRefusedThePasswordCanBeShownAndAWrongOneGetsTheServersMessage() throws Exception {
        // The phone is checked before the password, so with both empty only the phone message
        // appears.
        LoginActivity login = signIn("", "");
        awaitToast("请输入手机号");
        ((EditText) login.findViewById(R.id.edit_name)).setText("13800138000");
        login.findViewById(R.id.btn_login).performClick();
        awaitToast("请输入密码");

        EditText pwd = login.findViewById(R.id.edit_pwd);
        ((CheckBox) login.findViewById(R.id.pwd_show)).setChecked(true);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        ((CheckBox) login.findViewById(R.id.pwd_show)).setChecked(false);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // A password one character off the seeded one passes the local checks, so the refusal
        // message comes from the server.
        pwd.setText("abc124");
        login.findViewById(R.id.btn_login).performClick();
        awaitToast("手机号或密码错误");
        // A refused login starts nothing and leaves the token unset.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", PreferenceDelegate.Companion.getPrefs().getString("token", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnboundAccountIsOfferedBindingOverTheDashboardOrJustTheDashboard() throws Exception {
        // Registering directly with Accounts creates an account with no binding, which is what
        // makes the login offer binding.
        Accounts.register(server, "13900139000", "abc123");
        signIn("13900139000", "abc123");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof ToastOptDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.valvolia.base_utils.R.id.butYes).performClick();
        // the latest started comes first: the Bind screen, started after (over) the dashboard
        Intent bind = nextStarted();
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isRegister", false));
        assertEquals(MerchantMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing to bind does not change the type; it stays "1" until a bind succeeds.
        assertEquals("1", PreferenceDelegate.Companion.getPrefs().getString("type", null));

        // A second login of the same unbound account offers binding again, this time on a new
        // LoginActivity.
        LoginActivity login = signIn("13900139000", "abc123");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof ToastOptDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.valvolia.base_utils.R.id.butCancel).performClick();
        assertEquals(MerchantMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        awaitToast("登录成功");
        assertTrue(login.isFinishing());
        // After idling, an empty start queue shows that cancelling started nothing besides the
        // dashboard.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first press only warns. The second follows right away, well inside the two-second
        // window, and finishes the screen.
        login.onBackPressed();
        awaitToast("再按一次退出");
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
