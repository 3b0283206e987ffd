/*
 * Draws a filled circle behind a text view's text and shrinks the font until the text fits on one
 * line. Each onDraw first refits the text: it copies the view's paint and subtracts padding,
 * compound drawable widths and drawable padding from the view width. It then lowers the size one
 * pixel at a time until the measured text fits, and applies that size in pixels. The circle is
 * centred in the measured bounds, with a radius of half the measured width, in a color that
 * setColor can change.
 */
package com.valvolia.base_utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.annotation.SuppressLint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.valvolia.base_utils.R;

public final class RotateTextView extends AppCompatTextView {

    /**
     * Fill paint for the circle; colorPrimary at construction, replaced by setColor.
     */
    private final Paint mPaintIn;
    private float mTextSize;
    /**
     * Copy of the view's text paint, created in refitText; getTextLength needs refitText to have
     * set it first.
     */
    private Paint mPaint;

    public RotateTextView(Context context, AttributeSet attr) {
        super(context, attr);
        mPaintIn = new Paint();
        mPaintIn.setAntiAlias(true);
        mPaintIn.setDither(true);
        mPaintIn.setStyle(Paint.Style.FILL);
        mPaintIn.setColor(ContextCompat.getColor( context,R.color.colorPrimary));                  //设置绘制颜色;
    }

    /**
     * Sizes and measures the copy, so the view's own paint is not changed while searching.
     */
    private float getTextLength(float size, String text) {
        mPaint.setTextSize(size);
        return mPaint.measureText(text);
    }

    /**
     * Skipped while width is 0; e.g. width 200, padding 10+10, drawable padding 4, one 36px
     * drawable gives 140px available, so text measuring 160px shrinks 1px per step until it
     * measures at most 140.
     */
    private void refitText(String text, int textWidth) {
        if (textWidth > 0) {
            mTextSize = getTextSize();
            mPaint = new Paint();
            // Copying keeps typeface and other settings, so measurements match what the view
            // draws.
            mPaint.set(this.getPaint());
            Drawable[] draws = getCompoundDrawables();
            final int drawLen = draws.length;
            int drawWidth = 0;
            // 计算所有复合drawable的宽度之和
            for (int i = 0; i < drawLen; i++) {
                if (draws[i] != null) {
                    drawWidth += draws[i].getBounds().width();
                }
            }
            int availableWidth = textWidth - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - drawWidth;
            // 逐步缩小字号直到文本宽度不超过可用宽度
            while (getTextLength(mTextSize, text) > availableWidth) {
                mTextSize -= 1f;
                mPaint.setTextSize(mTextSize);
            }
            // Pixel unit because mTextSize came from getTextSize in pixels; the one-argument
            // setter would read it as sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        refitText(getText().toString(), getWidth());

        //绘制圆形背景;
        if (canvas!=null)
        canvas.drawCircle(getMeasuredWidth() / 2.0F, getMeasuredHeight() / 2.0F
                , getMeasuredWidth() / 2.0F, mPaintIn);

        // Runs after the circle, so the text is painted on top of it.
        super.onDraw(canvas);
    }

    /**
     * A null color keeps the current one but still redraws.
     */
    public final void setColor(Integer color){
        if (color!=null){
            mPaintIn.setColor(color);                  //设置绘制颜色;
        }
        invalidate();
    }

}
