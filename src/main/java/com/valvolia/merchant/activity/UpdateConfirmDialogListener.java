/*
 * Links the yes button of a ToastConfirmDialog to the main activity's handleUpdate, passing the
 * UpdateBack given at construction. This listener has no no-button handler.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;
import com.valvolia.base_utils.view.ToastConfirmDialog;

public final class UpdateConfirmDialogListener implements ToastConfirmDialog.OnClickListener {
    final UpdateBack back;
    final MerchantMainActivity activity;

    UpdateConfirmDialogListener(UpdateBack back, MerchantMainActivity activity) {
        this.back = back;
        this.activity = activity;
    }

    @Override
    public void onYesClick(View v) {
        MerchantMainActivity.handleUpdate(this.activity, this.back);
    }
}
