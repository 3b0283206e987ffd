package com.valvolia.base_utils.base;

import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;

import java.util.List;

final class StoragePermissionCallback implements com.blankj.utilcode.util.n.e_2 {
    final BaseMvpActivity activity;
    final UpdateBack updateBack;

    StoragePermissionCallback(BaseMvpActivity activity, UpdateBack updateBack) {
        this.activity = activity;
        this.updateBack = updateBack;
    }

    @Override
    public final void a(boolean granted,  List<String> deniedForever, List<String> duplicatedPermissions, List<String> deniedPermissions) {
        if (granted) {
            activity.downloadUpdate(updateBack);
        } else {
            activity.showMessage("请打开应用存储权限!");
            com.blankj.utilcode.util.n.g();
        }
    }
}
