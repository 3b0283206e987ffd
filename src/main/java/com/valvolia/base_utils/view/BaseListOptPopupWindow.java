/*
 * Popup whose layout is base_list_opt_content. Callers put one view at a time into it through
 * addContentView, then anchor it to a view with show.
 */
package com.valvolia.base_utils.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valvolia.base_utils.R;

import razerdp.basepopup.BasePopupWindow;

public class BaseListOptPopupWindow extends BasePopupWindow {
    public BaseListOptPopupWindow(Context context) {
        super(context);
    }

    public BaseListOptPopupWindow(Context context, int w, int h) {
        super(context, w, h);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.base_list_opt_content);
    }

    /**
     * Fade is enabled on every call. The method returns this so that calls can be chained.
     */
    public BaseListOptPopupWindow show(View view, boolean aligntop) {
        setAlignBackground(aligntop);
        setPopupFadeEnable(true);
        showPopupWindow(view);
        return this;
    }


    /**
     * ll_root is cleared first, so each call replaces the previous view instead of adding to it.
     */
    public void addContentView(View view) {
        LinearLayout root = (LinearLayout) getContentView().findViewById(R.id.ll_root);
        root.removeAllViews();
        root.addView(view);
    }


}
