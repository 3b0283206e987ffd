/*
 * The view's touch handling calls setPressed, so the filter follows the press state.
 */
package com.valvolia.base_utils.view;

import android.content.Context;
import android.graphics.PorterDuff;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that darkens while it is pressed, so a tap on it shows.
 */
public final class ColorFilterImageView extends AppCompatImageView {

    public ColorFilterImageView(Context context) {
        super(context);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // SRC_ATOP draws the filter color only over the image's own pixels, so transparent
            // parts stay clear.
            setColorFilter(0x55000000, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
