/*
 * Passes the held activity to the static turnOnFlash or turnOffFlash on each change of the check
 * state. A setChecked call from code that changes the state fires it as well.
 */
package com.valvolia.base_utils.base;

import android.widget.CompoundButton;

/**
 * The "light" check box: checked turns the camera's torch on, unchecked off.
 */
final class ScanCodeLiteFlashToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ScanCodeLiteActivity activity;

    ScanCodeLiteFlashToggleListener(ScanCodeLiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ScanCodeLiteActivity.turnOnFlash(activity);
        } else {
            ScanCodeLiteActivity.turnOffFlash(activity);
        }
    }
}
