/*
 * Shows a dialog with a title, an editable text field and confirm and cancel buttons. The
 * constructor sets the layout, caches the views in fields and wires both buttons to onClick.
 * Confirm passes the current text to the listener and closes the dialog only when that text is
 * non-empty. Cancel notifies the listener and always closes. getDefault builds one with a hidden
 * empty title, a colorPrimary title color and empty content.
 */
package com.valvolia.base_utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolia.base_utils.R;

public class ToastEditOptDialog extends Dialog implements
        View.OnClickListener {
    public interface OnClickListener {
        void onYesClick(View v,String msg);

        void onNoClick(View v);
    }

    /**
     * Public, so callers can reach the title and text views directly; set in initViews.
     */
    public TextView tvTitle;//标题
    private Button butYes,butCancel;//确定、取消
    public EditText tvContent;//内容

    /**
     * May be null; the buttons then just follow the dismiss rules in onClick.
     */
    private OnClickListener listener;


    public ToastEditOptDialog(Context context, OnClickListener listener) {
        super(context, R.style.dialog);
        setContentView(R.layout.base_edit_toast_dialog_layout);
        this.listener = listener;
        initViews();
    }

    /**
     * The title starts empty, so the title view is hidden until a non-empty title is set.
     */
    public static ToastEditOptDialog getDefault(Context context,
                                                OnClickListener listener) {
        // The constructor has already set the layout and fields, so the setters below can use
        // them.
        ToastEditOptDialog dialog = new ToastEditOptDialog(context,listener);
        dialog.setTitle("");
        dialog.setTitleTextColor(context.getResources().getColor(R.color.colorPrimary));
        dialog.setContent("");
        return dialog;
    }

    /**
     * Must run after setContentView, because findViewById searches the set layout; every setter
     * relies on these fields.
     */
    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvContent = (EditText) findViewById(R.id.tvContent);
        butYes = (Button) findViewById(R.id.butYes);
        butCancel = (Button) findViewById(R.id.butCancel);
        butYes.setOnClickListener(this);
        butCancel.setOnClickListener(this);
    }

    /**
     * An empty field gives "".
     */
    public String getContent() {
        return tvContent.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v == butYes) {
            if (listener != null) {
                // Called before the emptiness check, so the listener hears empty input too.
                listener.onYesClick(v,getContent());
            }
            // An empty field leaves the dialog open for more input, while "abc" closes it.
            if(getContent()!=null&&!"".equals(getContent())){
                dismiss();
            }

        } else if (v == butCancel) {
            if (listener != null) {
                listener.onNoClick(v);
            }
            // Cancel closes whatever the field holds.
            dismiss();
        }

    }

    /**
     * Resolves the string resource, then uses the String overload.
     */
    public void setCancelButtonText(int textid) {
        this.setCancelButtonText(this.getContext().getResources().getString(
                textid));
    }

    public void setCancelButtonText(String text) {
        butCancel.setText(text);
    }

    public void setContent(int contentId) {
        tvContent.setText(contentId);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setEnsureButtonText(int textid) {
        this.setEnsureButtonText(this.getContext().getResources().getString(
                textid));
    }

    public void setEnsureButtonText(String text) {
        butYes.setText(text);
    }

    /**
     * The hint shows only while the field is empty.
     */
    public void setHintContent(String text) {
        tvContent.setHint(text);
    }

    /**
     * Does not change visibility, so a title hidden by an empty title stays hidden.
     */
    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        // An empty title hides the title view; a later non-empty title shows it again.
        if ("".contentEquals(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

}
