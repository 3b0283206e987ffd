/*
 * Click handler used through its single INSTANCE. It opens ResetPwdActivity with the boolean
 * "isForget" set to true in the extras bundle.
 */
package com.lanlador.hopemerchant.activity;

import android.os.Bundle;
import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class ForgetPwdClickListener implements View.OnClickListener {
    public static final ForgetPwdClickListener INSTANCE = new ForgetPwdClickListener();
    @Override
    public final void onClick(View view) {
        Bundle it = new Bundle();
        it.putBoolean("isForget", true);
        ActivityUtils.startActivity(it, ResetPwdActivity.class);
    }
}
