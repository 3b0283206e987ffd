/*
 * Result handler for the storage permission request in startDownload. When everything is granted,
 * it calls startDownload again, which now takes the download branch. Otherwise it shows a message
 * and opens the app's system settings page, with no automatic retry.
 */
package com.valvolia.base_utils.base;

import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;

import java.util.List;

final class StoragePermissionCallback implements com.blankj.utilcode.util.PermissionUtils.SingleCallback {
    final BaseMvpActivity activity;
    final UpdateBack updateBack;

    StoragePermissionCallback(BaseMvpActivity activity, UpdateBack updateBack) {
        this.activity = activity;
        this.updateBack = updateBack;
    }

    @Override
    public final void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
        if (isAllGranted) {
            activity.startDownload(updateBack);
        } else {
            activity.showMessage("请打开应用存储权限!");
            com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
        }
    }
}
