/*
 * Kotlin zero-argument function that inflates base_empty_view_layout with no parent, producing a
 * new empty-state View on each invoke.
 */
package com.valvolia.base_utils.base;

import android.view.View;

import com.valvolia.base_utils.R;

final class EmptyViewProvider extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function0<View> {
    final BaseActivity activity;

    EmptyViewProvider(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final View invoke() {
        return View.inflate(activity.getSelf(), R.layout.base_empty_view_layout, null);
    }
}
