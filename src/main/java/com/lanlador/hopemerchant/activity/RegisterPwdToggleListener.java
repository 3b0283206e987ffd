/*
 * Checkbox handler for RegisterActivity's password field. Each time the checked state changes, it
 * switches edit_pwd between showing the typed text and masking it.
 */
package com.lanlador.hopemerchant.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanlador.hopemerchant.R;

import kotlin.jvm.internal.Intrinsics;

final class RegisterPwdToggleListener implements CompoundButton.OnCheckedChangeListener {
    RegisterPwdToggleListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    // Shows the password in plain text while checked, masks it otherwise
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        TransformationMethod method;
        EditText pwdText;
        if (isChecked) {
            // Both branches look up the same cached edit_pwd view; only the chosen transformation
            // differs.
            pwdText = (AppCompatEditText) this.activity.findViewCached(R.id.edit_pwd);
            Intrinsics.checkExpressionValueIsNotNull(pwdText, "edit_pwd");
            // HideReturnsTransformationMethod only hides carriage returns, so the password
            // characters themselves become readable.
            method = HideReturnsTransformationMethod.getInstance();
        } else {
            pwdText = (AppCompatEditText) this.activity.findViewCached(R.id.edit_pwd);
            Intrinsics.checkExpressionValueIsNotNull(pwdText, "edit_pwd");
            method = PasswordTransformationMethod.getInstance();
        }

        // Swapping the transformation changes only how the field is drawn; the typed text stays as
        // it is.
        pwdText.setTransformationMethod(method);
    }

    /**
     * Owning activity; its cached view lookup supplies the password field.
     */
    final RegisterActivity activity;
}
