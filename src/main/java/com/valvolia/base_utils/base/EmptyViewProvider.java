package com.valvolia.base_utils.base;

import android.view.View;

import com.valvolia.base_utils.R;

final class EmptyViewProvider extends e.c.b.g_2<View> implements e.c.a.a_2<View> {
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
