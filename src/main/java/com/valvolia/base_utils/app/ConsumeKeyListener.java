/*
 * Dialog key listener that returns true for every key, so the dialog treats each key event, back
 * included, as handled.
 */
package com.valvolia.base_utils.app;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
    public static final ConsumeKeyListener INSTANCE = new ConsumeKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
