/*
 * Lazy initializer for ChangeTelActivity's countdown. On first invoke it builds a CodeCount over
 * the activity's txt_code view, passing 60000 and 1000 as its two long arguments. It runs only
 * once, the first time getCount is called.
 */
package com.lanlador.user_center.activity;

import android.widget.TextView;

import com.lanlador.user_center.R;
import com.valvolia.base_utils.view.CodeCount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChangeTelCountInitializer extends Lambda<CodeCount> implements Function0<CodeCount> {
    final ChangeTelActivity activity;

    ChangeTelCountInitializer(ChangeTelActivity changeTelActivity) {
        super(0);
        this.activity = changeTelActivity;
    }

    @Override
    public final CodeCount invoke() {
        TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.txt_code);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_code");
        return new CodeCount(textView, 60000L, 1000L);
    }
}
