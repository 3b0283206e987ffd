/*
 * Back action for SendCodeActivity. It cancels the activity's countdown first, so the countdown is
 * stopped before the screen is finished, and then closes the screen.
 */
package com.lanlador.user_center.activity;

import android.view.View;

import com.valvolia.base_utils.app.ActivityUtils;

final class SendCodeCancelListener implements View.OnClickListener {
    final SendCodeActivity activity;

    SendCodeCancelListener(SendCodeActivity sendCodeActivity) {
        this.activity = sendCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        SendCodeActivity.readCodeCount(this.activity).cancel();
        ActivityUtils.finishActivity(this.activity);
    }
}
