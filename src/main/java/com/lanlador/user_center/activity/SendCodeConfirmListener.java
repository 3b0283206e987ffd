package com.lanlador.user_center.activity;

import android.view.View;

import com.lanlador.user_center.R;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.view.CodeInput;

import e.c.b.f_2;
import app.regex.e_2;

final class SendCodeConfirmListener implements View.OnClickListener {
    final SendCodeActivity activity;

    SendCodeConfirmListener(SendCodeActivity sendCodeActivity) {
        this.activity = sendCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        if (CommonUtils.isBlank(SendCodeActivity.readLastCode(this.activity))) {
            this.activity.showMessage("请输入验证码");
        } else if (!e_2.a(SendCodeActivity.readLastCode(this.activity), SendCodeActivity.readVerifyCode(this.activity), false, 2, null)) {
            this.activity.showMessage("验证码输入错误");
            CodeInput codeInput = (CodeInput) this.activity._$_findCachedViewById(R.id.edit_code);
            f_2.a(codeInput, "edit_code");
            codeInput.setEnabled(true);
        } else {
            ActivityUtils.startActivity(ChangeTelActivity.class);
            ActivityUtils.finishActivity(this.activity);
        }
    }
}
