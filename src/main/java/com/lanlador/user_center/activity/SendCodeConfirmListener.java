/*
 * Confirm action for SendCodeActivity. It reads the last completed code and prompts for one if it
 * is blank; otherwise it compares the code with the stored verify code. A mismatch shows an error
 * and re-enables the code input for another try. A match opens ChangeTelActivity and finishes the
 * current screen.
 */
package com.lanlador.user_center.activity;

import android.view.View;

import com.lanlador.user_center.R;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.view.CodeInput;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class SendCodeConfirmListener implements View.OnClickListener {
    final SendCodeActivity activity;

    SendCodeConfirmListener(SendCodeActivity sendCodeActivity) {
        this.activity = sendCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        if (CommonUtils.isBlank(SendCodeActivity.readLastCode(this.activity))) {
            this.activity.showMessage("请输入验证码");
        } else if (!StringsKt.equals(SendCodeActivity.readLastCode(this.activity), SendCodeActivity.readVerifyCode(this.activity), false)) {
            this.activity.showMessage("验证码输入错误");
            CodeInput codeInput = (CodeInput) this.activity._$_findCachedViewById(R.id.edit_code);
            Intrinsics.checkExpressionValueIsNotNull(codeInput, "edit_code");
            codeInput.setEnabled(true);
        } else {
            ActivityUtils.startActivity(ChangeTelActivity.class);
            ActivityUtils.finishActivity(this.activity);
        }
    }
}
