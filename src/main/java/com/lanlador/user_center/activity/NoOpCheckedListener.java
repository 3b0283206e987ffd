/*
 * Single shared checked-change listener whose callback does nothing, so a toggle it is attached to
 * triggers no work.
 */
package com.lanlador.user_center.activity;

import android.widget.CompoundButton;

final class NoOpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final NoOpCheckedListener instance = new NoOpCheckedListener();

    NoOpCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    }
}
