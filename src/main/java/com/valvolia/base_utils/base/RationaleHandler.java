/*
 * Shared, stateless rationale listener for permission requests. It always answers by requesting
 * again, without showing any explanation to the user.
 */
package com.valvolia.base_utils.base;

import com.blankj.utilcode.util.UtilsTransActivity;

final class RationaleHandler implements com.blankj.utilcode.util.PermissionUtils.OnRationaleListener {
    public static final RationaleHandler INSTANCE = new RationaleHandler();

    @Override
    public final void rationale(UtilsTransActivity activity, com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
