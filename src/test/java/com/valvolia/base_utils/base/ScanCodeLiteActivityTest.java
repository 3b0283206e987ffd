/*
 * Tests ScanCodeLiteActivity's routing of decoded text. Three ARouter paths are registered to
 * empty activities declared here, and a text is handed to the capture helper. The test then checks
 * which activity started, with which extra, and that the scan screen finished. Texts with the
 * pos-device auth, login and scan-pay prefixes go to their own routes with the whole text under a
 * matching extra. Any other text goes to the pay route as "shopId", with "business" set to
 * "business123". A second test toggles the camera flash with the light box and closes the screen
 * with back.
 */
package com.valvolia.base_utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvolia.base_utils.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeLiteActivityTest {

    /** The screens of other programs that a scan routes to. */
    public static class PosAuth extends Activity {}
    public static class PosLogin extends Activity {}
    public static class ToPay extends Activity {}

    private static void route(String path, Class<?> target) {
        // The path must start with a slash: splitting "/main/ToPayActivity" gives "", "main",
        // "ToPayActivity", so element 1 is the group "main".
        String group = path.split("/")[1];
        // Adds the group at run time, so navigating to the path resolves to the given class.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, target, path, group, null, -1, Integer.MIN_VALUE)));
    }

    @Before
    public void registerRoutes() throws Exception {
        StandIn.start().stop(); // hands ARouter this test's application
        route("/PosDevice/PosDeviceAuthActivity", PosAuth.class);
        route("/PosDevice/PosDeviceLoginActivity", PosLogin.class);
        route("/main/ToPayActivity", ToPay.class);
    }

    /** Hands the text to the scan screen as the decoder would; returns the screen it routed to. */
    private static Intent scan(String text) {
        ScanCodeLiteActivity activity = Robolectric.setupActivity(ScanCodeLiteActivity.class);
        // Calls onResult directly in place of decoding a camera frame.
        activity.getCaptureHelper().onResult(text);
        // Runs the main looper so navigation and finishing posted there take effect before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Removes the intent it returns, so each scan in a test reads only the activity it started
        // itself.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aDecodedTextIsRoutedByItsPrefixWithTheCodeAsExtra() {
        Intent auth = scan("hope_pos_device_auth:42");
        assertEquals(PosAuth.class.getName(), auth.getComponent().getClassName());
        assertEquals("hope_pos_device_auth:42", auth.getStringExtra("pos_device_auth"));

        Intent login = scan("hope_pos_device_login:7");
        assertEquals(PosLogin.class.getName(), login.getComponent().getClassName());
        assertEquals("hope_pos_device_login:7", login.getStringExtra("pos_device_login"));

        Intent scanPay = scan("hope_pos_device_scan_pay:9");
        assertEquals(ToPay.class.getName(), scanPay.getComponent().getClassName());
        assertEquals("hope_pos_device_scan_pay:9", scanPay.getStringExtra("pos_device_scan_pay"));

        Intent shop = scan("shop-7");
        assertEquals(ToPay.class.getName(), shop.getComponent().getClassName());
        assertEquals("shop-7", shop.getStringExtra("shopId"));
        assertEquals("business123", shop.getStringExtra("business"));
    }

    @Test
    public void theLightBoxSwitchesTheTorchAndBackCloses() {
        ScanCodeLiteActivity activity = Robolectric.setupActivity(ScanCodeLiteActivity.class);
        CheckBox light = activity.findViewById(R.id.light);
        light.performClick();
        // The flash mode is read back from the parameters of the camera the activity opened, which
        // must be "torch" after one click and "off" after the second.
        assertEquals("torch", activity.getCameraManager().getOpenCamera().getCamera().getParameters().getFlashMode());
        light.performClick();
        assertEquals("off", activity.getCameraManager().getOpenCamera().getCamera().getParameters().getFlashMode());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
