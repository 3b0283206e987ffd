/*
 * Base activity that pairs a screen with a presenter and adds an in-app update flow. The presenter
 * is created and attached before the base onCreate runs, and detached after the base onDestroy.
 * startDownload checks storage permission, then downloads the package under a non-cancelable
 * loading dialog. UpdateDownloadListener stores the finished task and calls installApk through the
 * static accessors. From Android O on, without install permission, installApk asks the user to
 * open the unknown-sources settings, and the result of that page re-enters installApk with the
 * stored task.
 */
package com.valvolia.base_utils.base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.valvolia.base_utils.app.AppUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.DownloadManager;
import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;
import com.valvolia.base_utils.view.Loading;

/**
 * Mvp基类
 */
public abstract class BaseMvpActivity<V extends BaseView, T extends BasePresenter<V>> extends BaseActivity implements BaseView {
    /**
     * It is set in onCreate before super.onCreate, so it is non-null for the rest of the
     * lifecycle.
     */
    protected T presenter;
    /**
     * Holds the last completed download, so installation can resume after the settings page
     * returns.
     */
    private BaseDownloadTask apkFile;

    public abstract T createPresenter();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从未知来源设置页返回后重新安装
        if (resultCode == RESULT_OK && requestCode == 10086) {
            // This runs only for a RESULT_OK return carrying the request code that
            // openUnknownSourcesSettings passes, and it retries with the stored task.
            this.installApk(this.apkFile);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.presenter = this.createPresenter();
        // The unchecked cast relies on each subclass implementing V itself.
        this.presenter.attachView((V) this);
        super.onCreate(savedInstanceState);
        this.requestPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    private void openUnknownSourcesSettings() {
        Uri packageURI = Uri.parse("package:" + this.getPackageName());
        this.startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI), 10086);
    }

    private final void installApk(BaseDownloadTask apkFile) {
        // Install permission is checked only from Android O on; earlier versions install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !this.getPackageManager().canRequestPackageInstalls()) {
            CommonUtils.showConfirmDialog(
                    this,
                    "获取权限"
                    , "安装应用需要打开未知来源权限，请去设置中开启权限",
                    "立即获取",
                    new InstallPermissionClickListener(this)).show();
        } else {
            String path = (apkFile != null) ? apkFile.getPath() : null;
            if (path==null){
                throw new NullPointerException();
            }
            AppUtils.Companion.installFile(path,"com.lanlador.hopemerchant.fileProvider");
        }
    }

    protected final void startDownload( UpdateBack updateBack) {
        if (!PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.STORAGE))) {
            PermissionUtils request = PermissionUtils.permission(PermissionConstants.STORAGE);
            request.rationale(RationaleHandler.INSTANCE);
            request.callback(new StoragePermissionCallback(this, updateBack));
            request.request();
        } else {
            // The download path is the external storage root plus a fixed folder name, with the
            // version name appended.
            String filePath = PathUtils.getExternalStoragePath() + "/hopemerchant" + (updateBack != null ? updateBack.getAppVersionName() : null);
            Loading loading = this.getLoading();
            if (loading != null) {
                loading.show("等待中...");
            }

            Dialog dialog = this.getLoading();
            if (dialog != null) {
                dialog.setCancelable(false);
            }

            DownloadManager.getInstance().download((updateBack != null) ? updateBack.getUpgradeUrl() : null, filePath, new UpdateDownloadListener(this));
        }

    }

    /**
     * These static accessors let the listener classes in this package read and write the private
     * download task and reach the private install steps.
     */
    public static final BaseDownloadTask getApkFile(BaseMvpActivity activity) {
        return activity.apkFile;
    }

    public static final void setApkFile(BaseMvpActivity activity, BaseDownloadTask task) {
        activity.apkFile = task;
    }

    public static final void openUnknownSourcesSettingsFor(BaseMvpActivity activity) {
        activity.openUnknownSourcesSettings();
    }

    public static final void startInstall(BaseMvpActivity activity, BaseDownloadTask task) {
        activity.installApk(task);
    }
}
