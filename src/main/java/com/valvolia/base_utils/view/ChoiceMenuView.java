/*
 * Single-choice row of centred, equally weighted TextViews, one per string. Each item's text ends
 * with an icon span: the unchecked drawable for every item, or the checked drawable plus the
 * primary colour for the chosen one. Choosing an item does not update the old one in place.
 * choiceItem rebuilds every child from the stored data through addItems, then marks the chosen
 * child. The drawables come either from the constructor arguments or from styled attributes.
 */
package com.valvolia.base_utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.CenteredImageSpan;
import com.valvolia.base_utils.app.ScreenUtils;

import java.util.List;

public class ChoiceMenuView extends LinearLayout {

    /**
     * addItems pads each item with the four side values below, not with padding. All five values
     * start as 14dp converted to pixels.
     */
    private int padding = ScreenUtils.INSTANCE.dp2px(14f);
    private int paddingTop = ScreenUtils.INSTANCE.dp2px(14f);
    private int paddingBottom = ScreenUtils.INSTANCE.dp2px(14f);
    private int paddingStart = ScreenUtils.INSTANCE.dp2px(14f);
    private int paddingEnd = ScreenUtils.INSTANCE.dp2px(14f);

    private Drawable check, unCheck;

    private List<String> data;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    /**
     * The arguments are in the order unCheck, then check, which is the reverse of the field
     * declaration.
     */
    public ChoiceMenuView(Context context, Drawable unCheck, Drawable check) {
        super(context);
        this.context = context;
        this.check = check;
        this.unCheck = unCheck;
        init();
    }

    /**
     * Delegates to the three-argument constructor, which reads both drawables from attrs.
     */
    public ChoiceMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ChoiceMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Either drawable may be absent from attrs and read as null. setInfo skips setBounds when
        // the drawable is null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChoiceMenuView);
        unCheck = array.getDrawable(R.styleable.ChoiceMenuView_un_check);
        check = array.getDrawable(R.styleable.ChoiceMenuView_check);
        array.recycle();
        init();
    }

    /**
     * The view fills the parent's width, wraps its height and centres its children.
     */
    private void init() {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setGravity(Gravity.CENTER);
        setLayoutParams(params);
    }

    /**
     * Appends four spaces to item i and places the image span over the last space only. For
     * example, "A" becomes "A    " (length 5), with the span covering index 4 to 5. setBounds uses
     * the drawable's minimum size so that the span has an area to draw in.
     */
    private SpannableString setInfo(int i, Drawable value) {
        SpannableString info = new SpannableString(data.get(i) + "    ");
        if (value != null) {
            value.setBounds(0, 0, value.getMinimumWidth(), value.getMinimumHeight());
        }
        CenteredImageSpan image = new CenteredImageSpan(value);
        info.setSpan(image, info.length() - 1, info.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return info;
    }

    /**
     * An empty list returns at once and leaves the previous children and data unchanged. A null
     * list throws at isEmpty.
     */
    public void addItems(List<String> data) {
        if (data.isEmpty()) {
            return;
        }
        this.data = data;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final TextView textView = new TextView(context);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color66));
            textView.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // Weight 1 with wrap width splits the leftover width equally between the items.
            params.weight = 1;
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setText(setInfo(i, unCheck));
            addView(textView);
            // Copies i into a final local so that each listener keeps its own item's index.
            final int itemIndex = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // choiceItem rebuilds all children first, so the listener gets the new child at
                    // itemIndex, the one on screen. A listener must be set before the first click.
                    choiceItem(itemIndex);
                    getmOnItemClickListener().onItemClick((TextView) getChildAt(itemIndex), itemIndex);
                }
            });
        }
    }

    /**
     * Calls addItems(data), so calling this before any list has been added throws at isEmpty
     * because data is still null. An index outside the list makes getChildAt return null, and
     * setText then throws.
     */
    public void choiceItem(int index) {
        addItems(data);
        TextView textView = (TextView) getChildAt(index);
        textView.setText(setInfo(index, check));
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int index);
    }

    public Drawable getCheck() {
        return check;
    }

    public int getPadding() {
        return padding;
    }

    /**
     * These overrides return the item padding values held by this class.
     */
    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public int getPaddingEnd() {
        return paddingEnd;
    }

    @Override
    public int getPaddingStart() {
        return paddingStart;
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    public Drawable getUnCheck() {
        return unCheck;
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setCheck(Drawable check) {
        this.check = check;
    }

    /**
     * These setters take dp and store pixels. The new values reach the items only on the next
     * addItems or choiceItem call. This one-argument setPadding is separate from View.setPadding,
     * which takes four values.
     */
    public void setPadding(int padding) {
        this.padding = ScreenUtils.INSTANCE.dp2px(padding);
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = ScreenUtils.INSTANCE.dp2px(paddingBottom);
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = ScreenUtils.INSTANCE.dp2px(paddingEnd);
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = ScreenUtils.INSTANCE.dp2px(paddingStart);
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = ScreenUtils.INSTANCE.dp2px(paddingTop);
    }

    /**
     * A new drawable shows only once the items are rebuilt.
     */
    public void setUnCheck(Drawable unCheck) {
        this.unCheck = unCheck;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
