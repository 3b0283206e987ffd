/*
 * Updates the feedback screen's counter on each text change. It writes the current length and the
 * limit into txt_count, then colours the counter red past the limit and color66 otherwise. Only
 * onTextChanged does any work; the other two callbacks are empty.
 */
package com.lanlador.user_center.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanlador.user_center.R;

import kotlin.jvm.internal.Intrinsics;

public final class BussBackTextWatcher implements TextWatcher {
    final BussBackActivity activity;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public BussBackTextWatcher(BussBackActivity bussBackActivity) {
        this.activity = bussBackActivity;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.txt_count);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_count");
        // With 37 characters and a limit of 100 the counter reads "37/100".
        textView.setText(String.valueOf(charSequence != null ? Integer.valueOf(charSequence.length()) : null) + '/' + BussBackActivity.readMaxLength(this.activity));
        Integer length = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
        // A null sequence would already have shown "null/100" above and then throws here.
        // Otherwise the length is compared with the limit, so exactly 100 characters stays in
        // color66.
        if (length == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (length.intValue() > BussBackActivity.readMaxLength(this.activity)) {
            ((TextView) this.activity._$_findCachedViewById(R.id.txt_count)).setTextColor(ContextCompat.getColor(this.activity.getSelf(), R.color.colorRed));
        } else {
            ((TextView) this.activity._$_findCachedViewById(R.id.txt_count)).setTextColor(ContextCompat.getColor(this.activity.getSelf(), R.color.color66));
        }
    }
}
