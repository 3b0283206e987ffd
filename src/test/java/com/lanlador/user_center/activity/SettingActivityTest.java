/*
 * Robolectric tests of SettingActivity that open the screen, click its rows and check three
 * things: which activity starts next, what the preferences hold afterwards, and which BaseCall
 * events reach the default EventBus. Before each test the session is signed in through StandIn
 * with the server inherited from StandInTest, and this instance subscribes to the bus. After each
 * test it unsubscribes, so events from one test never land in another test's posted list. The
 * version row is checked against the versionCode stored in preferences, which decides whether an
 * update is offered.
 */
package com.lanlador.user_center.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanlador.hopemerchant.activity.BindActivity;
import com.lanlador.hopemerchant.activity.LoginActivity;
import com.lanlador.hopemerchant.activity.ResetPwdActivity;
import com.lanlador.user_center.R;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.bean.BaseCall;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandIn;
import server.StandInTest;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends StandInTest {
    /** The update-check requests posted for the dashboard. */
    public final List<BaseCall<?>> posted = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so an event posted by a
     * click is already in posted when performClick returns; every BaseCall counts, whatever its
     * type argument.
     */
    @Subscribe
    public void onUpdateCheck(BaseCall<?> event) {
        posted.add(event);
    }

    @Before
    public void signInAndListen() throws Exception {
        // Registering here and unregistering in stopListening keeps the default bus from holding
        // earlier test instances, which would otherwise keep receiving events.
        StandIn.signIn(server);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private static Activity open() {
        // setup() drives the activity through create, start and resume, so views are inflated and
        // their click listeners are set before any row is clicked.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String clickAndFollow(Activity activity, int id) {
        Application app = RuntimeEnvironment.getApplication();
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so successive calls each see only
        // the start caused by their own click; null means the click started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsShowThePhoneAndVersionAndLogOutKeepingTheShop() {
        // shopId is written before the screen opens, so logging out can be shown to clear the
        // token while keeping "W01".
        PreferenceDelegate.Companion.getPrefs().edit().putString("shopId", "W01").commit();
        Activity settings = open();
        // The phone is expected with its middle four digits replaced by asterisks.
        assertEquals("138****8000", text(settings, R.id.txt_user_tel));
        assertEquals("当前版本：v1.0.0", text(settings, R.id.txt_version));

        assertEquals(LoginActivity.class.getName(), clickAndFollow(settings, R.id.txt_exit));
        assertTrue(settings.isFinishing());
        assertEquals("", PreferenceDelegate.Companion.getPrefs().getString("token", ""));
        assertEquals("W01", PreferenceDelegate.Companion.getPrefs().getString("shopId", ""));
    }

    @Test
    public void eachRowOpensItsScreenOrAsksTheDashboardForAnUpdateCheck() {
        Activity settings = open();
        assertEquals(BindActivity.class.getName(), clickAndFollow(settings, R.id.txt_bind));
        assertEquals(ResetPwdActivity.class.getName(), clickAndFollow(settings, R.id.txt_change_pwd));
        assertEquals(SendCodeActivity.class.getName(), clickAndFollow(settings, R.id.txt_change_tel));
        assertEquals(BussBackActivity.class.getName(), clickAndFollow(settings, R.id.txt_buss_back));
        // This row starts no activity; it must post exactly one BaseCall, whose code is "0".
        settings.findViewById(R.id.txt_push).performClick();
        assertEquals(1, posted.size());
        assertEquals("0", posted.get(0).getCode());
    }

    @Test
    public void onlyAVersionOlderThanTheLatestKnownOffersTheUpdate() {
        // A latest known versionCode of 1 equals the running version, so the label gains the
        // up-to-date suffix and tapping it shows no dialog; 2 is newer, so the label stays plain
        // and a tap asks to upgrade.
        PreferenceDelegate.Companion.getPrefs().edit().putInt("versionCode", 1).commit();
        Activity latest = open();
        assertEquals("当前版本：v1.0.0(已是最新版)", text(latest, R.id.txt_version));
        latest.findViewById(R.id.txt_version).performClick();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        PreferenceDelegate.Companion.getPrefs().edit().putInt("versionCode", 2).commit();
        Activity older = open();
        assertEquals("当前版本：v1.0.0", text(older, R.id.txt_version));
        older.findViewById(R.id.txt_version).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("升级到最新版本?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the dismissal queued by the button click finish before
        // isShowing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The count is 1, not 2, because the tap on the up-to-date screen posted nothing.
        assertEquals(1, posted.size());
    }
}
