/*
 * Handles both buttons of a ToastOptDialog shown by LoginActivity. Both buttons route to
 * "/merchant/MerchantMainActivity" and then finish the login activity. The yes button also sets
 * the type and opens BindActivity.
 */
package com.lanlador.hopemerchant.activity;

import android.os.Bundle;
import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.RouterUtils;
import com.valvolia.base_utils.view.ToastOptDialog;

import kotlin.jvm.internal.Intrinsics;

public final class LoginDialogClickListener implements ToastOptDialog.OnClickListener {
    LoginDialogClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onYesClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Bundle it = new Bundle();
        it.putBoolean("isRegister", true);
        // The type is set on the activity while it is still open, before it is finished below.
        this.activity.setType("1");
        RouterUtils.navigate("/merchant/MerchantMainActivity");
        // BindActivity is started after the router call, with "isRegister" true in its bundle.
        ActivityUtils.startActivity(it, BindActivity.class);
        ActivityUtils.finishActivity(this.activity);
    }

    @Override
    public void onNoClick(View v) {
        this.activity.showMessage("登录成功");
        RouterUtils.navigate("/merchant/MerchantMainActivity");
        // Finishing comes last, after the next screen has been launched.
        ActivityUtils.finishActivity(this.activity);
    }

    final LoginActivity activity;
}
