/*
 * Click handler for the login button. It reads the phone and password fields of its LoginActivity
 * and stores the phone on the activity. It then either shows a prompt for the first blank field or
 * passes a LoginReq to the activity's presenter.
 */
package com.lanlador.hopemerchant.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanlador.hopemerchant.R;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.mvp.request.LoginReq;

import kotlin.jvm.internal.Intrinsics;

final class LoginClickListener implements View.OnClickListener {
    LoginClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText nameText = (AppCompatEditText) this.activity.findViewCached(R.id.edit_name);
        Intrinsics.checkExpressionValueIsNotNull(nameText, "edit_name");
        // The phone is stored before validation, so getTel() below reads this value even when a
        // prompt is shown instead of logging in.
        this.activity.setTel(String.valueOf(nameText.getText()));
        AppCompatEditText pwdText = (AppCompatEditText) this.activity.findViewCached(R.id.edit_pwd);
        Intrinsics.checkExpressionValueIsNotNull(pwdText, "edit_pwd");
        String pwd = String.valueOf(pwdText.getText());
        if (CommonUtils.isBlank(this.activity.getTel())) {
            this.activity.showMessage("请输入手机号");
        } else {
            // The phone is checked first, so when both fields are blank only the phone prompt
            // appears.
            if (!CommonUtils.isBlank(pwd)) {
                // "2" is the login type sent with the request
                LoginActivity.getPresenter(this.activity).login(new LoginReq(this.activity.getTel(), pwd, "2"));
                return;
            }

            this.activity.showMessage("请输入密码");
        }
    }

    final LoginActivity activity;
}
