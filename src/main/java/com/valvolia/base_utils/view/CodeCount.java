/*
 * Countdown for a resend-code button. On each tick it disables the TextView and shows the whole
 * seconds remaining plus a resend suffix in color_4d. On finish it shows the retry text, makes the
 * view clickable again and switches to colorPrimary. Colours are resolved through
 * BaseApplication.getInstance().
 */
package com.valvolia.base_utils.view;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvolia.base_utils.R;
import com.valvolia.base_utils.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class CodeCount extends CountDownTimer {

    private TextView txt;

    public CodeCount(TextView txt, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        Intrinsics.checkParameterIsNotNull(txt, "txt");
        this.txt = txt;

    }

    @Override
    public void onFinish() {
        this.txt.setText("重新获取验证码");
        this.txt.setClickable(true);
        this.txt.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.colorPrimary));
    }

    /**
     * @param millisUntilFinished 剩余的毫秒数
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTick(long millisUntilFinished) {
        this.txt.setClickable(false);
        // Integer division rounds down, so 59999 ms shows as 59.
        this.txt.setText((millisUntilFinished / 1000L) + "s后重发");
        this.txt.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_4d));
    }

}
