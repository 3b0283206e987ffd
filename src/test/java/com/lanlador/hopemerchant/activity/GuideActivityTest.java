/*
 * Robolectric tests of the launch screen's two routes. With no stored base URL, GuideActivity
 * saves the URL the server gives and opens LoginActivity. With a stored session token, it opens
 * MerchantMainActivity. The second test then lets pending background answers arrive and checks
 * that none of them opens the dashboard a second time.
 */
package com.lanlador.hopemerchant.activity;

import static org.junit.Assert.assertEquals;
import static server.StandIn.nextStarted;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.merchant.activity.MerchantMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInTest;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends StandInTest {
    @Test
    public void aFreshInstallStoresTheServedBaseUrlAndOpensLogin() throws Exception {
        // Removing the key makes the run look like a first install, whatever an earlier test
        // stored.
        PreferenceDelegate.Companion.getPrefs().edit().remove("base_url_key").commit();
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(server.baseUrl(), PreferenceDelegate.Companion.getPrefs().getString("base_url_key", null));
    }

    @Test
    public void aStoredTokenOpensTheDashboard() throws Exception {
        StandIn.signIn(server);
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertEquals(MerchantMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the stored host passes the reachability check and the base-URL answer comes too: one start only
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Drains every remaining recorded start; any further MerchantMainActivity start fails the
        // test.
        for (Intent again; (again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MerchantMainActivity.class.getName(), again.getComponent().getClassName());
        }
    }
}
