/*
 * Callback for the DNS check started in GuideActivity.initData; false leaves navigation to the
 * presenter's answer.
 */
package com.lanlador.hopemerchant.activity;

import com.blankj.utilcode.util.Utils;

final class GuideStartCallback implements Utils.Consumer<Boolean> {
    final GuideActivity activity;

    GuideStartCallback(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean it) {
        // Navigate only once, on a positive result
        if (it && !activity.navigated) {
            activity.navigate();
        }
    }
}
