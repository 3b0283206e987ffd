/*
 * Download callback for the update flow. While bytes arrive, it writes a percentage into the
 * loading dialog. On completion it dismisses the dialog, stores the task and starts installation;
 * on error it dismisses the dialog and shows a failure message.
 */
package com.valvolia.base_utils.base;

import android.app.Dialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.valvolia.base_utils.app.DownloadManager;
import com.valvolia.base_utils.view.Loading;

import java.text.NumberFormat;

public final class UpdateDownloadListener implements DownloadManager.DownloadCallback {
    final BaseMvpActivity activity;

    UpdateDownloadListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted( BaseDownloadTask task) {
        Dialog dialog = activity.getLoading();
        if (dialog != null) {
            dialog.dismiss();
        }

        BaseMvpActivity.setApkFile(activity, task);
        // The task is stored first, so onActivityResult can install the same task if the
        // permission page comes in between.
        BaseMvpActivity.startInstall(activity, BaseMvpActivity.getApkFile(activity));
    }

    @Override
    public void onProgress( BaseDownloadTask task,  int soFarBytes,  int totalBytes) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);
        // The percentage keeps at most one decimal and uses the default locale, so 1 of 3 bytes
        // gives 33.3. A zero total gives a non-finite float rather than an exception.
        String result = numberFormat.format((float) soFarBytes / (float) totalBytes * (float) 100);
        Loading loading = activity.getLoading();
        if (loading != null) {
            loading.setMessage("下载" + result + '%');
        }

    }

    @Override
    public void onError( BaseDownloadTask task, Throwable e) {
        Dialog dialog = activity.getLoading();
        if (dialog != null) {
            dialog.dismiss();
        }

        activity.showMessage("下载失败！");
    }
}
