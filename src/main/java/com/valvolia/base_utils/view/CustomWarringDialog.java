/*
 * A two-button confirmation dialog: the constructor inflates a fixed layout and routes both
 * buttons to onClick, the setters fill its texts, and either button reports to the caller's
 * listener and then dismisses.
 */
package com.valvolia.base_utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valvolia.base_utils.R;

public final class CustomWarringDialog extends Dialog implements View.OnClickListener {

    private final OnClickListener listener;

    public interface OnClickListener {
        void onYesClick(View btn);
        void onNoClick(View btn);
    }

    public CustomWarringDialog(Context context, OnClickListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        setContentView(R.layout.base_warring_dialog_layout);
        initViews();
    }

    private void initViews() {
        ((Button) findViewById(R.id.btn_no)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_yes)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity; a click from any other view returns early without
        // dismissing, while a null listener still lets the dialog close.
        if (v == findViewById(R.id.btn_no)) {
            if (listener != null) {
                listener.onNoClick(v);
            }
        }else if(v == findViewById(R.id.btn_yes)){
            if (listener != null) {
                listener.onYesClick(v);
            }
        }else{
            return;
        }

        dismiss();
    }


    public void setInfo(String info){
        ((TextView) findViewById(R.id.txt_dialog_info)).setText(info);
    }

    public void setNoText(String no){
        ((Button) findViewById(R.id.btn_no)).setText(no);
    }

    /**
     * A String argument picks this overload over Dialog's setTitle, so the text goes into the
     * layout's title view.
     */
    public void setTitle(String title){
        ((TextView) findViewById(R.id.txt_dialog_title)).setText(title);
    }

    public void setYesText(String yes){
        ((Button) findViewById(R.id.btn_yes)).setText(yes);
    }


}
