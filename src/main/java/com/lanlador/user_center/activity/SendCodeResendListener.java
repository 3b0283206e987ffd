/*
 * Resend action that asks SendCodeActivity's presenter to send a code again to the number held in
 * the activity's tel field.
 */
package com.lanlador.user_center.activity;

import android.view.View;

final class SendCodeResendListener implements View.OnClickListener {
    final SendCodeActivity activity;

    SendCodeResendListener(SendCodeActivity sendCodeActivity) {
        this.activity = sendCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        SendCodeActivity.readPresenter(this.activity).sendCode(SendCodeActivity.readTel(this.activity));
    }
}
