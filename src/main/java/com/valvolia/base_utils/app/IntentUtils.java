/*
 * Builds a fresh Intent on every call, using the application that AppInitializer gives.
 */
package com.valvolia.base_utils.app;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents that AppUtils starts from the application context.
 */
public class IntentUtils {

    /**
     * An APK view intent through the FileProvider of the given authority, readable by the installer.
     */
    public static Intent getInstallIntent(File file, String authority) {
        // The authority must name a FileProvider whose paths cover the file, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(AppInitializer.getApp(), authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the URI, and a new task is needed when starting
        // from the application context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
