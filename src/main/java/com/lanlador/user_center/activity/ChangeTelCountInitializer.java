package com.lanlador.user_center.activity;

import android.widget.TextView;

import com.lanlador.user_center.R;
import com.valvolia.base_utils.view.CodeCount;

import e.c.a.a_2;
import e.c.b.f_2;
import e.c.b.g_2;

final class ChangeTelCountInitializer extends g_2<CodeCount> implements a_2<CodeCount> {
    final ChangeTelActivity activity;

    ChangeTelCountInitializer(ChangeTelActivity changeTelActivity) {
        super(0);
        this.activity = changeTelActivity;
    }

    @Override
    public final CodeCount invoke() {
        TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.txt_code);
        f_2.a(textView, "txt_code");
        return new CodeCount(textView, 60000L, 1000L);
    }
}
