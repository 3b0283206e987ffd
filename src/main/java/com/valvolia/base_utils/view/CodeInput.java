/*
 * The constructor fixes the code length once, and onTextChanged checks every text change against
 * it.
 */
package com.valvolia.base_utils.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification-code field: digits only, as many as android:maxLength in the layout (6 when
 * unset); the listener gets the code as soon as all are typed.
 */
public final class CodeInput extends AppCompatEditText {

    public interface Listener {
        void onComplete(String code);
    }

    private final int codeLength;
    private Listener listener;

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read from the android namespace, so android:maxLength="4" gives a 4-digit code.
        codeLength = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        // This replaces any other input filter on the field, so typed or pasted text is cut at
        // codeLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    /** Empties the field for a new code. */
    public void clearAllEdit() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that leaves exactly codeLength characters, including setText from
        // code. Deleting and retyping the last digit therefore calls the listener again.
        if (listener != null && text.length() == codeLength) {
            listener.onComplete(text.toString());
        }
    }
}
