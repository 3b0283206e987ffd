/*
 * A modal loading dialog with an animated indicator and a message line; its views exist only after
 * onCreate, which runs on the first show, so text set earlier is kept in messageStr and applied
 * then.
 */
package com.valvolia.base_utils.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.valvolia.base_utils.R;

public final class Loading extends Dialog {
	private TextView message;
	private AVLoadingIndicatorView indicatorView;
	private String messageStr;

	public Loading(Context context){
		super(context, R.style.MyDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		initView();
		initData();
	}

	private void initData() {
		if (message != null)
			message.setText(messageStr);
	}

	private void initView() {
		indicatorView = (AVLoadingIndicatorView) findViewById(R.id.loading);
		message = (TextView) findViewById(R.id.txt_msg);
		setCanceledOnTouchOutside(false);
	}

	public void setMessage(String msg) {
		this.messageStr = msg;
		if (message != null) {
			message.setText(messageStr);
		}
	}

	/**
	 * The text is set after show so that the views exist, but it is not saved to messageStr.
	 */
	public void show(String msg) {
		show();
		if (message != null) {
			message.setText(msg);
		}
	}

	@Override
	public void show() {
		super.show();
		if (indicatorView != null) {
			indicatorView.show();
		}
	}
}
