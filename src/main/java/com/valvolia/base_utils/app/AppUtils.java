/*
 * Companion groups app and device queries: version code and name of the context's own package via
 * PackageManager, the app label, the Android ID, SDK level and release string, a cache key name,
 * and APK installation. Installation checks the file through FileUtils, builds the intent with
 * IntentUtils and starts it from the application returned by AppInitializer.getApp().
 */
package com.valvolia.base_utils.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public final class AppUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final int getAppVersionCode(Context context) {
            int versionCode = 0;

            try {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // -1 marks a failed lookup, distinct from the initial 0.
                versionCode = -1;
            }

            return versionCode;
        }

        @SuppressLint({"HardwareIds"})
        public final String getAndroidId() {
            // "android_id" is the Settings.Secure.ANDROID_ID key, read through the application's
            // content resolver.
            return Settings.Secure.getString(AppInitializer.getApp().getContentResolver(), "android_id");
        }

        public final void installFile(File file, String authority) {
            // A missing file is ignored silently and no intent is started.
            if (FileUtils.fileExists(file)) {
                Intent intent = IntentUtils.getInstallIntent(file, authority);
                AppInitializer.getApp().startActivity(intent);
            }
        }

        public final void installFile(String filePath, String authority) {
            // The path is converted by FileUtils.toFile and then goes through the same existence
            // check.
            File file = FileUtils.toFile(filePath);
            this.installFile(file, authority);
        }

        public final int getSdkVersion() {
            return Build.VERSION.SDK_INT;
        }

        public final String getAppVersionName(Context context) {
            // Returned unchanged when the package lookup fails.
            String versionName = "";

            try {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                versionName = packageManager.getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return versionName;
        }

        public final String getAppName(Context context) {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }

        public final String getSystemVersion() {
            return Build.VERSION.RELEASE;
        }

        /**
         * CacheManager key of the update flag: "1" once the user declined the optional update,
         * "0" again after a logout.
         */
        public final String getCacheKey(Context context) {
            // For package a.b the key is "a.b_check_update".
            return context.getPackageName() + "_check_update";
        }
    }
}
