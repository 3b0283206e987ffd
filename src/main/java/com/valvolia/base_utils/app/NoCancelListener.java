/*
 * Shared dialog cancel listener whose callback does nothing when the dialog is cancelled.
 */
package com.valvolia.base_utils.app;

import android.content.DialogInterface;

final class NoCancelListener implements DialogInterface.OnCancelListener {
    public static final NoCancelListener INSTANCE = new NoCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
