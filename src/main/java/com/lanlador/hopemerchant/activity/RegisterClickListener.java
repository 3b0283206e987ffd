/*
 * Click handler used through its single INSTANCE. It opens RegisterActivity with no extras.
 */
package com.lanlador.hopemerchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class RegisterClickListener implements View.OnClickListener {
    public static final RegisterClickListener INSTANCE = new RegisterClickListener();

    @Override
    public final void onClick(View view) {
        ActivityUtils.startActivity(RegisterActivity.class);
    }
}
