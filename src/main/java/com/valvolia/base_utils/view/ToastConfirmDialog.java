/*
 * Shows a dialog with a title, a content text and a single confirm button. The constructor sets
 * the layout and wires the confirm button to onClick, which calls the listener and then dismisses.
 * Each setter looks its view up by id, so it depends on the layout set in the constructor. Only
 * the CharSequence title setter changes the title's visibility.
 */
package com.valvolia.base_utils.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valvolia.base_utils.R;

public final class ToastConfirmDialog extends Dialog implements
        View.OnClickListener {

    /**
     * May be null; the dialog still dismisses on confirm.
     */
    private final OnClickListener listener;

    public ToastConfirmDialog(Context context, OnClickListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        setContentView(R.layout.base_toast_confirm_dialog_layout);
        initViews();
    }

    private void initViews() {
        ((Button)findViewById(R.id.butYes)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // findViewById returns the same view instance each time, so the identity check matches the
        // confirm button.
        if (v == (Button)findViewById(R.id.butYes)) {
            if (listener != null) {
                listener.onYesClick(v);
            }
            // Called after the listener, so the listener runs while the dialog is still showing.
            dismiss();
        }
    }

    public final void setContent(int contentId) {
        ((TextView)findViewById(R.id.tvContent)).setText(contentId);
    }

    public final void setContent(String content) {
        TextView tvContent = (TextView)findViewById(R.id.tvContent);
        tvContent.setText(content);
    }

    public final void setContentTextColor(int color) {
        ((TextView)findViewById(R.id.tvContent)).setTextColor(color);
    }

    /**
     * Resolves the string resource, then uses the String overload.
     */
    public final void setEnsureButtonText(int textid) {
        Context context = this.getContext();
        String string = context.getResources().getString(textid);
        setEnsureButtonText(string);
    }

    public final void setEnsureButtonText(String text) {
        Button butYes = (Button)this.findViewById(R.id.butYes);
        butYes.setText(text);
    }


    /**
     * Leaves visibility as it is, so a title hidden by an empty title stays hidden.
     */
    @Override
    public void setTitle(int titleId) {
        ((TextView)findViewById(R.id.tvTitle)).setText(titleId);
    }


    @Override
    public void setTitle(CharSequence title) {
        TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // An empty or null title hides the title view; a later non-empty title shows it again.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public final void setTitleTextColor(int color) {
        ((TextView)findViewById(R.id.tvTitle)).setTextColor(color);
    }

    /**
     * Declared here, so inside this class OnClickListener means this callback, not
     * DialogInterface.OnClickListener.
     */
    public interface OnClickListener {
        void onYesClick(View v);
    }

}
