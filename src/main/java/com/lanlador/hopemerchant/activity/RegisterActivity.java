/*
 * Registration form. Requesting a code validates the phone, keeps it in tel, prepares a 60-second
 * countdown on txt_code and asks the presenter to send. showVerifyCode then starts the countdown
 * and keeps the server's code in verifyCode. Confirm checks the form in a fixed order and compares
 * the typed code with verifyCode on the device before sending the register request.
 * showRegisterSuccess stores type "1" and opens BindActivity with isRegister set.
 */
package com.lanlador.hopemerchant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlador.hopemerchant.R;
import com.lanlador.hopemerchant.contract.VerifyCodeView;
import com.lanlador.hopemerchant.presenter.RegisterPresenter;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.app.StatusBarUtils;
import com.valvolia.base_utils.app.Validator;
import com.valvolia.base_utils.base.BaseMvpActivity;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.mvp.request.RegisterReq;
import com.valvolia.base_utils.view.CodeCount;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class RegisterActivity extends BaseMvpActivity<VerifyCodeView, RegisterPresenter> implements View.OnClickListener, VerifyCodeView{
    /**
     * Captured when a code is requested and not re-read at confirm; this is the number the
     * register request sends.
     */
    private String tel;
    /**
     * Null until a send succeeds, which keeps confirm stuck on "请获取验证码" until then.
     */
    private String verifyCode;

    /**
     * Created for each code request but started only in showVerifyCode, so a failed send leaves
     * txt_code without a running countdown.
     */
    private CodeCount countDown;

    /**
     * Uses the same "type" key that LoginActivity writes, through properties[0].
     */
    private final PreferenceDelegate type = new PreferenceDelegate<>("type", "");

    private void setType(String value) {
        type.setValue(this, properties[0], value);
    }

    // Looks a view up by id once and keeps it for later calls
    public View findViewCached(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showVerifyCode(CodeBean codeBean) {
        if (countDown != null) {
            countDown.start();
        }
        showMessage("验证码发送成功");
        verifyCode = codeBean != null ? codeBean.getVerifyCode() : null;
    }

    @Override
    public void showRegisterSuccess() {
        showMessage("注册成功,请绑定身份信息!");
        if (countDown != null) {
            countDown.cancel();
        }
        // The activity is registered with ActivityUtils and is not finished before BindActivity
        // starts.
        ActivityUtils.addActivity(this);
        Bundle bundle = new Bundle();
        setType("1");
        bundle.putBoolean("isRegister", true);
        ActivityUtils.startActivity(bundle, BindActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        StatusBarUtils.setLightStatusBar(this, false);
        ((AppCompatImageView) findViewCached(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findViewCached(R.id.to_login)).setOnClickListener(this);
        ((TextView) findViewCached(R.id.txt_code)).setOnClickListener(this);
        ((Button) findViewCached(R.id.btn_confirm)).setOnClickListener(this);

        ((CheckBox) findViewCached(R.id.btn_show)).setOnCheckedChangeListener(new RegisterPwdToggleListener(this));

        ((ConstraintLayout) findViewCached(R.id.top_view)).setOnClickListener(new RegisterHideKeyboardListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so no further ticks reach txt_code once the screen is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onClick(View view) {
        // The back arrow and the to-login link both just close the screen; views other than those
        // handled below return without a message.
        if (Intrinsics.areEqual(view, (AppCompatImageView) findViewCached(R.id.iv_back)) || Intrinsics.areEqual(view, (TextView) findViewCached(R.id.to_login))) {
            ActivityUtils.finishActivity(this);
        } else {
            String msg;

            if (Intrinsics.areEqual(view, (TextView) findViewCached(R.id.txt_code))) {
                AppCompatEditText edit_tel = (AppCompatEditText) findViewCached(R.id.edit_tel);
                tel = String.valueOf(edit_tel.getText());
                if (Validator.isPhone(tel)) {
                    TextView txt_code = (TextView) findViewCached(R.id.txt_code);
                    // 60000 ms in total with 1000 ms ticks gives 60 ticks on txt_code.
                    countDown = new CodeCount(txt_code, 60000L, 1000L);
                    presenter.sendCode(tel);
                    return;
                }
                msg = "请输入正确的手机号码";
            } else {
                if (!Intrinsics.areEqual(view, (Button) findViewCached(R.id.btn_confirm)))
                    return;
                AppCompatEditText edit_pwd = (AppCompatEditText) findViewCached(R.id.edit_pwd);
                String pwd = String.valueOf(edit_pwd.getText());
                AppCompatEditText edit_code = (AppCompatEditText) findViewCached(R.id.edit_code);

                String code = String.valueOf(edit_code.getText());
                // The first failing check wins. For example, with the phone and code fields filled
                // but no code ever sent, the message is "请获取验证码" even if the password is empty.
                // The code must equal verifyCode exactly, and the password must pass
                // Validator.isPassword.
                if (CommonUtils.isBlank(tel)) {
                    msg = "请输入手机号码";
                } else if (CommonUtils.isBlank(String.valueOf(((AppCompatEditText) findViewCached(R.id.edit_tel)).getText()))) {
                    msg = "请输入手机号码";
                } else if (CommonUtils.isBlank(verifyCode)) {
                    msg = "请获取验证码";
                } else if (CommonUtils.isBlank(code)) {
                    msg = "请输入验证码";
                } else if (!Intrinsics.areEqual(code, verifyCode)) {
                    msg = "请输入正确的验证码";
                } else if (CommonUtils.isBlank(pwd)) {
                    msg = "请输入登录密码";
                } else if (!Validator.isPassword(pwd)) {
                    msg = "请输入6-12位字母加数字组合密码";
                } else {
                    // The same pwd fills two arguments of RegisterReq, and tel is the number
                    // captured at the code request.
                    presenter.register(new RegisterReq(tel, pwd, pwd, code));
                    return;
                }
            }
            showMessage(msg);
        }
    }

    // Property references handed to the preference delegate
    static final KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterActivity.class), "type", "getType()Ljava/lang/String;"))};

    /**
     * View cache behind findViewCached; null until the first lookup.
     */
    private HashMap _$_findViewCache;
}
