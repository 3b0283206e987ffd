/*
 * Drives the password visibility checkbox on the login screen: checked shows edit_pwd as plain
 * text and unchecked masks it again. Only the field's transformation method is swapped, so the
 * typed text is untouched.
 */
package com.lanlador.hopemerchant.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanlador.hopemerchant.R;

final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    PasswordToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        EditText passwordText;
        TransformationMethod method;
        if (checked) {
            passwordText = (AppCompatEditText) activity.findViewCached(R.id.edit_pwd);
            method = HideReturnsTransformationMethod.getInstance();
        } else {
            passwordText = (AppCompatEditText) activity.findViewCached(R.id.edit_pwd);
            method = PasswordTransformationMethod.getInstance();
        }

        // Both branches fetch the same cached field and differ only in the method, so repeated
        // toggles reuse one view.
        passwordText.setTransformationMethod(method);
    }
}
