/*
 * Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow), which no registry serves here:
 * a PopupWindow whose content comes from onCreateContentView(), shown below an anchor view.
 */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final FrameLayout mask;
    private final View contentView;
    private boolean alignBackground;
    private int offsetY;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        contentView = onCreateContentView();
        mask = new FrameLayout(context);
        mask.addView(contentView, new FrameLayout.LayoutParams(width, height));
        // a tap on the dimmed background outside the content closes the popup
        mask.setOnClickListener(v -> dismiss());
        contentView.setClickable(true);
        popupWindow = new PopupWindow(mask, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View getContentView() {
        return contentView;
    }

    /** The background below the anchor is dimmed, the anchor itself stays uncovered. */
    public void setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setPopupFadeEnable(boolean fade) {
        popupWindow.setAnimationStyle(fade ? android.R.style.Animation_Dialog : 0);
    }

    public void showPopupWindow(View anchor) {
        int size = alignBackground ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow.setWidth(size);
        popupWindow.setHeight(size);
        // Without alignBackground this stub shows no dimming at all, unlike BasePopup, whose popup
        // background is dimmed by default.
        mask.setBackgroundColor(alignBackground ? 0x80000000 : Color.TRANSPARENT);
        popupWindow.showAsDropDown(anchor, 0, offsetY);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
