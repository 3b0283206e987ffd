/*
 * Called by CodeInput when code entry completes. It stores the entered string as the activity's
 * last code, which SendCodeConfirmListener checks later.
 */
package com.lanlador.user_center.activity;

import com.valvolia.base_utils.view.CodeInput;

final class SendCodeCompleteListener implements CodeInput.Listener {
    final SendCodeActivity activity;

    SendCodeCompleteListener(SendCodeActivity sendCodeActivity) {
        this.activity = sendCodeActivity;
    }

    @Override
    public final void onComplete(String str) {
        SendCodeActivity.writeLastCode(this.activity, str);
    }
}
