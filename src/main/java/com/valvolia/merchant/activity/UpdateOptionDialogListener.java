/*
 * Answers an update dialog that offers two buttons. Yes passes the UpdateBack to the main
 * activity's handleUpdate. No stores "1" under the cache key AppUtils gives for this activity,
 * using putForever on the default CacheManager.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;
import com.valvolia.base_utils.app.AppUtils;
import com.valvolia.base_utils.app.CacheManager;
import com.valvolia.base_utils.view.ToastOptDialog;

public final class UpdateOptionDialogListener implements ToastOptDialog.OnClickListener {
    final UpdateBack back;
    final MerchantMainActivity activity;

    UpdateOptionDialogListener(UpdateBack back, MerchantMainActivity activity) {
        this.back = back;
        this.activity = activity;
    }

    @Override
    public void onNoClick(View view) {
        // No does not start any update; it only writes the flag, and whatever reads that key
        // decides what the flag means.
        CacheManager manager = CacheManager.getDefault();
        String key = AppUtils.Companion.getCacheKey(this.activity);
        String status = "1";
        manager.putForever(key, status);
    }

    @Override
    public void onYesClick(View view) {
        MerchantMainActivity.handleUpdate(this.activity, this.back);
    }
}
