/*
 * Shows a yes/cancel confirmation dialog with a title and a content text. The constructor inflates
 * the layout, caches the four views and routes both button clicks to onClick, which calls the
 * matching listener method and then dismisses. Setters update the cached views. getDefault builds
 * an instance with empty content and the primary colour as the title colour.
 */
package com.valvolia.base_utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valvolia.base_utils.R;

public class ToastOptDialog extends Dialog implements View.OnClickListener {

    private Button butCancel;
    private Button butYes;
    /**
     * May be null; the dialog still dismisses on either button.
     */
    private OnClickListener listener;
    public TextView tvContent;
    public TextView tvTitle;

    public interface OnClickListener {
        void onNoClick(View v);

        void onYesClick(View v);
    }

    public ToastOptDialog(Context context, OnClickListener listener) {
        super(context, R.style.dialog);
        // Inflated before initViews so that the findViewById lookups there find the views.
        setContentView(R.layout.base_toast_dialog_layout);
        this.listener = listener;
        initViews();
    }

    /**
     * The empty title hides the title view until a non-empty title is set.
     */
    public static ToastOptDialog getDefault(Context context, OnClickListener listener) {
        ToastOptDialog dialog = new ToastOptDialog(context, listener);
        dialog.setTitle("");
        // The title colour comes from the colorPrimary resource of the given context.
        dialog.setTitleTextColor(context.getResources().getColor(R.color.colorPrimary));
        dialog.setContent("");
        return dialog;
    }

    private void initViews() {
        this.tvTitle = (TextView) findViewById(R.id.tvTitle);
        this.tvContent = (TextView) findViewById(R.id.tvContent);
        this.butYes = (Button) findViewById(R.id.butYes);
        this.butCancel = (Button) findViewById(R.id.butCancel);
        this.butYes.setOnClickListener(this);
        this.butCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == this.butYes) {
            if (this.listener != null) {
                this.listener.onYesClick(v);
            }
        } else if (v != this.butCancel) {
            // Clicks from any other view return here, skipping both the listener and dismiss.
            return;
        } else {
            if (this.listener != null) {
                this.listener.onNoClick(v);
            }
        }
        dismiss();
    }

    public void setCancelButtonText(int cancelButtonId) {
        // Resolves the string resource and delegates to the String overload.
        setCancelButtonText(getContext().getResources().getString(cancelButtonId));
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.butCancel.setText(cancelButtonText);
    }

    public void setContent(int id) {
        this.tvContent.setText(id);
    }

    public void setContent(String content) {
        this.tvContent.setText(content);
    }

    public void setEnsureButtonText(int okButtonId) {
        setEnsureButtonText(getContext().getResources().getString(okButtonId));
    }

    public void setEnsureButtonText(String okButtonText) {
        this.butYes.setText(okButtonText);
    }

    @Override
    public void setTitle(int id) {
        this.tvTitle.setText(id);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.tvTitle.setText(title);
        // Only an empty title hides the view; whitespace still counts as text and keeps it shown.
        if ("".contentEquals(title)) {
            this.tvTitle.setVisibility(View.GONE);
        } else {
            this.tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleTextColor(int color) {
        this.tvTitle.setTextColor(color);
    }
}
