/*
 * Confirm handler for the install-permission dialog. From Android O on, tapping yes opens the
 * unknown-sources settings for the activity, and the result comes back through its
 * onActivityResult.
 */
package com.valvolia.base_utils.base;

import android.os.Build;
import android.view.View;

import com.valvolia.base_utils.view.ToastConfirmDialog;

public final class InstallPermissionClickListener implements ToastConfirmDialog.OnClickListener {
    final BaseMvpActivity activity;

    InstallPermissionClickListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYesClick( View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BaseMvpActivity.openUnknownSourcesSettingsFor(activity);
        }

    }
}
