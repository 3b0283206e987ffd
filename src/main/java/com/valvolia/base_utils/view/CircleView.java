/*
 * Square view that draws a filled circle of radius contentSize at its centre, plus a stroked ring
 * around it whose gap is set by padding and borderSize. Sizes and colours come from styled
 * attributes, with defaults of a 20px radius, no border, a yellow fill, and a border colour equal
 * to the fill. onMeasure makes width and height equal and stores them in mWidth and mHeight, which
 * onDraw then uses.
 */
package com.valvolia.base_utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valvolia.base_utils.R;

public class CircleView extends View {

	private int mHeight, mWidth, padding = 0;
	private int borderColor, contentColor, borderSize, contentSize;
	private Paint mPaint, borderPaint;

	public CircleView(Context context) {
		this(context, null);
	}

	public CircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
		contentSize = array.getDimensionPixelSize(R.styleable.CircleView_circle_size, 20);
		borderSize = array.getDimensionPixelSize(R.styleable.CircleView_border_size, 0);
		contentColor = array.getColor(R.styleable.CircleView_content_color, Color.YELLOW);
		// border_padding is read as a plain integer, not as a dimension, so it is used as pixels
		// without conversion.
		padding = array.getInt(R.styleable.CircleView_border_padding, 0);
		borderColor = array.getColor(R.styleable.CircleView_circle_border_color, contentColor);
		array.recycle();

		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(contentColor);
		mPaint.setStyle(Paint.Style.FILL);
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setDither(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderSize);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int measuredWidth = mWidth;
		int measuredHeight = mHeight;
		// Centre is size / 2 with integer division: width 200 gives 100. The ring's radius is
		// contentSize + padding + borderSize, e.g. 20 + 4 + 4 = 28, with the stroke centred on it.
		canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, contentSize, mPaint);
		canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, contentSize + padding + borderSize, borderPaint);
	}

	/**
	 * The height spec is ignored. For width, EXACTLY uses the given size, AT_MOST caps 200 at the
	 * limit (a limit of 150 gives 150), and UNSPECIFIED keeps 200. The height is then set equal to
	 * the width.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthValue = MeasureSpec.getMode(widthMeasureSpec);
		int widthsize = MeasureSpec.getSize(widthMeasureSpec);
		int width = 200;
		if (widthValue == MeasureSpec.EXACTLY) {
			width = widthsize;
		} else if (widthValue == MeasureSpec.AT_MOST) {
			width = Math.min(width, widthsize);
		}
		mWidth = width;
		mHeight = width;
		setMeasuredDimension(mWidth, mHeight);
	}

}
