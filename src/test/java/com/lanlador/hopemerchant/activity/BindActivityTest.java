/*
 * Robolectric tests of BindActivity, reached in two ways. Right after registering, a fresh account
 * is stored with type "1" and the screen is opened with isRegister, so the fields are editable and
 * skipping is offered. From SettingActivity, the signed-in seeded account sees its stored binding
 * read-only. Submissions run through the real screen against the StubServer, and the results are
 * checked through toasts, stored preferences and whether the activity finishes.
 */
package com.lanlador.hopemerchant.activity;

import static server.StandIn.awaitToast;
import static server.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlador.hopemerchant.R;
import com.lanlador.user_center.activity.SettingActivity;
import com.valvolia.base_utils.app.PreferenceDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInTest;

@RunWith(RobolectricTestRunner.class)
public class BindActivityTest extends StandInTest {
    /** The Bind screen as registering a new account opens it (the account's id stored, type "1"). */
    private BindActivity afterRegistering() throws Exception {
        // The prefs are committed before buildActivity, so they are already in place when setup
        // drives the activity through its lifecycle.
        PreferenceDelegate.Companion.getPrefs().edit()
                .putString("id", Accounts.register(server, "13900139000", "abc123")).putString("type", "1").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindActivity.class).putExtra("isRegister", true);
        return Robolectric.buildActivity(BindActivity.class, intent).setup().get();
    }

    /**
     * Both fields are overwritten on every call, so each submission in a test stands alone.
     */
    private static void submit(BindActivity bind, String name, String idCard) {
        ((EditText) bind.findViewById(R.id.edit_name)).setText(name);
        ((EditText) bind.findViewById(R.id.edit_card)).setText(idCard);
        bind.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aNewAccountBindsItsNameAndIdCard() throws Exception {
        BindActivity bind = afterRegistering();
        assertTrue(bind.findViewById(R.id.edit_name).isEnabled() && bind.findViewById(R.id.edit_card).isEnabled());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.btn_submit).getVisibility());
        assertEquals("跳过", ((TextView) bind.findViewById(R.id.txt_right)).getText().toString());
        submit(bind, "李四", "110101199507071234");
        awaitToast("绑定成功!");
        SharedPreferences prefs = PreferenceDelegate.Companion.getPrefs();
        assertEquals("李四", prefs.getString("name", null));
        // A successful bind moves the stored type from "1", written in afterRegistering, to "2".
        assertEquals("2", prefs.getString("type", null));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aBoundAccountSeesItsBindingFromSettingsReadOnlyWithTheIdMasked() throws Exception {
        StandIn.signIn(server);
        Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(com.lanlador.user_center.R.id.txt_bind).performClick();
        // The screen is built from the intent that Settings started, so it gets the extras
        // Settings put, with no isRegister.
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, nextStarted()).setup().get();
        EditText name = bind.findViewById(R.id.edit_name);
        EditText card = bind.findViewById(R.id.edit_card);
        // The name is filled in only after the server answers, so the test polls for it instead of
        // asserting at once.
        StandIn.await(() -> "王建国".equals(name.getText().toString()));
        // Only the first three and last three characters are kept: 3 + 12 asterisks + 3 gives the
        // 18-character ID length.
        assertEquals("110************515", card.getText().toString());
        assertFalse(name.isEnabled() || card.isEnabled());
        assertEquals(View.GONE, bind.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void theNameAndIdCardAreCheckedAndSkippingLeaves() throws Exception {
        BindActivity bind = afterRegistering();
        // The checks run in order: an empty name fails before the ID card is looked at, and a name
        // of Latin letters fails the same name check.
        submit(bind, "", "");
        awaitToast("请输入真实姓名");
        submit(bind, "李四", "");
        awaitToast("请输入身份证号");
        submit(bind, "Tom", "110101199507071234");
        awaitToast("请输入真实姓名");
        // An ID of 14 digits passes the empty check but fails the format check.
        submit(bind, "李四", "11010119950707");
        awaitToast("请输入有效的证件号码");
        assertFalse(bind.isFinishing());
        // Skipping finishes the screen even though no binding was ever accepted.
        bind.findViewById(R.id.txt_right).performClick();
        assertTrue(bind.isFinishing());
    }
}
