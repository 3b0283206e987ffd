package com.valvolia.base_utils.app;

import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

/**
 * Posted to the main looper by ToastUtils.show(), so the toast is always built and shown on the
 * main thread.
 */
final class ToastRunnable implements Runnable{

    final CharSequence message;
    final int duration;

    ToastRunnable(CharSequence msg,int dur) {
        message = msg;
        duration = dur;
    }

    @Override
    public void run() {
        // The toast is stored in ToastUtils.toast before styling, because applyStyle() reads it
        // from that field.
        ToastUtils.toast = Toast.makeText(AppInitializer.getApp(), message, duration);
        if (ToastUtils.toast.getView() == null) {
            // A text toast has no view to style where the system draws it (Android 11+ with
            // target 30+, and Robolectric): shown as it is
            ToastUtils.toast.show();
            return;
        }
        TextView textView = ToastUtils.toast.getView().findViewById(android.R.id.message);
        TextViewCompat.setTextAppearance(textView,android.R.style.TextAppearance);
        textView.setTextColor(ToastUtils.textColor);
        ToastUtils.applyStyle();
        ToastUtils.toast.show();
    }
}
