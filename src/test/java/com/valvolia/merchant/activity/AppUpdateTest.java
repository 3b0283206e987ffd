/*
 * Tests the dashboard's update check against the test's server: a normal offer that downloads and
 * installs, a declined offer remembered through CacheManager, and a forced offer. Each test opens
 * the dashboard, then nextDialog waits for the offer among the dialogs Robolectric has shown. The
 * download test first gives the device storage, permissions and FileDownloader's bound service,
 * since the download runs through that service. Later checks are triggered by posting a BaseCall
 * on EventBus.
 */
package com.valvolia.merchant.activity;

import static com.valvolia.merchant.activity.MerchantSteps.openDashboard;
import static com.valvolia.merchant.activity.MerchantSteps.settle;
import static com.valvolia.merchant.activity.MerchantSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.blankj.utilcode.util.PathUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.valvolia.base_utils.app.CacheManager;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.view.Loading;
import com.valvolia.base_utils.view.ToastConfirmDialog;
import com.valvolia.base_utils.view.ToastOptDialog;
import com.valvolia.merchant.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import server.StandIn;

/** Job 11: the dashboard's update check (server's version 1.1.0 above the app's 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends MerchantScreensTest {
    @Test
    public void aNewerVersionIsOfferedDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what a device has: storage, the permissions granted, and FileDownloader's service bound as Android binds it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Reports 1000 blocks total, free and available on the external storage path, so the
        // storage does not look full.
        ShadowStatFs.registerStats(PathUtils.getExternalStoragePath(), 1000, 1000, 1000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // FileDownloader's service is built in-process and its binder registered, so the library's
        // bindService call connects to it.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent(app, FileDownloadService.SeparateProcessService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);

        openDashboard("0");
        Dialog offer = nextDialog(0);
        assertTrue(offer instanceof ToastOptDialog);
        assertEquals("有版本更新，确认更新?", text(offer.findViewById(android.R.id.content), R.id.tvTitle));
        assertEquals("优化账单统计，修复已知问题", text(offer.findViewById(android.R.id.content), R.id.tvContent));
        assertEquals("取消", text(offer.findViewById(android.R.id.content), R.id.butCancel));
        // Showing the offer stored the server's versionCode, 2, in preferences.
        assertEquals(2, PreferenceDelegate.Companion.getPrefs().getInt("versionCode", 0));

        offer.findViewById(R.id.butYes).performClick();
        // Accepting opens a Loading dialog, picked out from the shown dialogs by its type.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Loading).findFirst().get();
        assertTrue(loading.isShowing());
        assertEquals("等待中...", text(loading.findViewById(android.R.id.content), R.id.txt_msg));
        // A one-element array lets the lambda keep the installer intent it finds.
        Intent[] install = new Intent[1];
        settle(() -> {
            // Drains every started activity on each poll and keeps the last ACTION_VIEW intent;
            // the condition holds once one has been seen.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                install[0] = Intent.ACTION_VIEW.equals(i.getAction()) ? i : install[0];
            }
            return install[0] != null;
        });
        // the last progress FileDownloader reported, if one came before completion (a 114-byte file rarely gives one)
        String shown = text(loading.findViewById(android.R.id.content), R.id.txt_msg);
        // Accepts either the initial waiting text or a percentage such as "下载57.3%" or "下载100%":
        // up to two digits with an optional single decimal, or 100.
        assertTrue(shown, shown.equals("等待中...") || shown.matches("下载(100|\\d{1,2}(\\.\\d)?)%"));
        assertFalse(loading.isShowing());
        // The installer gets a content URI for the saved file, the package-archive MIME type and a
        // read grant on that URI.
        assertEquals("content://com.lanlador.hopemerchant.fileProvider/external/hopemerchant1.1.0", install[0].getData().toString());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The saved file must match, byte for byte, what the server serves at the download path.
        try (InputStream served = new URL(server.baseUrl() + "download/hopemerchant-1.1.0.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(),
                    Files.readAllBytes(new File(PathUtils.getExternalStoragePath(), "hopemerchant1.1.0").toPath()));
        }
    }

    @Test
    public void aDeclinedOfferIsRememberedUntilSettingsAsksAgain() throws Exception {
        openDashboard("0");
        nextDialog(0).findViewById(R.id.butCancel).performClick();
        // Cancelling stores "1" under the update key.
        assertEquals("1", CacheManager.getDefault().getString(MerchantSteps.updateKey(), "0"));

        MerchantSteps.closeAll();
        int shown = ShadowDialog.getShownDialogs().size();
        openDashboard(null);
        // Reopened with null, the dashboard shows no new dialog, because the stored "1" suppresses
        // the offer.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Settings' update row: the flag back to "0", then the event the dashboard checks on
        CacheManager.getDefault().putForever(MerchantSteps.updateKey(), "0");
        EventBus.getDefault().post(new BaseCall<>("0", "", "", ""));
        Dialog offer = nextDialog(shown);
        assertTrue(offer instanceof ToastOptDialog);
        assertTrue(offer.isShowing());

        // declined again, then Settings' push row asks without resetting the flag: an on-demand check still offers it
        offer.findViewById(R.id.butCancel).performClick();
        // The count is taken after the second decline, so nextDialog only looks at dialogs shown
        // later.
        shown = ShadowDialog.getShownDialogs().size();
        EventBus.getDefault().post(new BaseCall<>("0", "", "", ""));
        assertTrue(nextDialog(shown).isShowing());
    }

    @Test
    public void aForcedUpdateOffersOnlyToUpdateNow() throws Exception {
        server.forceUpdates();
        openDashboard("0");
        Dialog offer = nextDialog(0);
        assertTrue(offer instanceof ToastConfirmDialog);
        assertEquals("有版本更新啦!", text(offer.findViewById(android.R.id.content), R.id.tvTitle));
        assertEquals("立即更新", text(offer.findViewById(android.R.id.content), R.id.butYes));
        // The forced offer cannot be cancelled, so back or an outside tap cannot dismiss it.
        assertFalse(shadowOf(offer).isCancelable());
    }

    /** The first update dialog shown after the given number of dialogs. */
    private static Dialog nextDialog(int after) throws InterruptedException {
        Dialog[] offer = new Dialog[1];
        StandIn.await(() -> ShadowDialog.getShownDialogs().stream().skip(after)
                .filter(d -> d instanceof ToastOptDialog || d instanceof ToastConfirmDialog)
                .peek(d -> offer[0] = d).findFirst().isPresent());
        return offer[0];
    }
}
