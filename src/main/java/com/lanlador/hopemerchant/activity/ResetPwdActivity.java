/*
 * Password reset or change screen. The phone comes from the stored "tel" preference, or from the
 * editable edit_tel field when none is stored, and both code sending and confirm use it.
 * showCodeResult starts the countdown and keeps the server's code. Confirm validates the form in
 * order and compares codes on the device before calling the presenter. An "isForget" extra selects
 * resetPwd and anything else selects modifyPassword. Both success callbacks end in
 * finishWithSuccess, which opens LoginActivity and closes the other activities.
 */
package com.lanlador.hopemerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanlador.hopemerchant.R;
import com.lanlador.hopemerchant.contract.CodeSendView;
import com.lanlador.hopemerchant.presenter.ResetPwdPresenter;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.app.Validator;
import com.valvolia.base_utils.base.BaseMvpActivity;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.mvp.request.ResetPwdReq;
import com.valvolia.base_utils.view.CodeCount;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class ResetPwdActivity extends BaseMvpActivity<CodeSendView, ResetPwdPresenter> implements View.OnClickListener, CodeSendView {
    /**
     * Only getValue is ever called on it here, and properties[0] is a read-only property
     * reference.
     */
    private final PreferenceDelegate tel = new PreferenceDelegate<>("tel", "");

    /**
     * Null until a code send succeeds; confirm answers "请获取验证码" until then.
     */
    private String verifyCode;
    private CodeCount countDown;

    // The stored phone, else the one typed (the field is editable only when none is stored)
    private String getTel() {
        String stored = (String) tel.getValue(this, properties[0]);
        // Evaluated on every call, so a stored number always wins and typed input counts only when
        // nothing is stored.
        return CommonUtils.isBlank(stored) ? String.valueOf(((AppCompatEditText) findViewCached(R.id.edit_tel)).getText()) : stored;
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
    public void showCodeResult(CodeBean codeBean) {
        if (countDown != null) {
            countDown.start();
        }
        showMessage("验证码发送成功");
        verifyCode = codeBean != null ? codeBean.getVerifyCode() : null;
    }

    /**
     * Both showPasswordReset and showPasswordChanged end here, so the message, the countdown stop
     * and the return to login are the same for both flows.
     */
    private void finishWithSuccess() {
        showMessage("密码修改成功,请重新登录");
        if (countDown != null) {
            countDown.cancel();
        }
        PreferenceDelegate.Companion.retainKeys("isFirst");

        ActivityUtils.startActivity(LoginActivity.class);
        ActivityUtils.finishAll();
    }

    @Override
    public void showPasswordReset() {
        finishWithSuccess();
    }

    @Override
    public void showPasswordChanged() {
        finishWithSuccess();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initData() {
        TextView txt_title = (TextView) findViewCached(R.id.txt_title);
        txt_title.setText("重置密码");
        ((ImageView) findViewCached(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findViewCached(R.id.txt_code)).setOnClickListener(this);
        ((Button) findViewCached(R.id.btn_confirm)).setOnClickListener(this);
        ((CheckBox) findViewCached(R.id.btn_show)).setOnCheckedChangeListener(new ResetPwdToggleListener(this));

        ((AppCompatEditText) findViewCached(R.id.edit_tel)).setText(CommonUtils.maskPhone(getTel()));
        EditText edit_tel = (AppCompatEditText) findViewCached(R.id.edit_tel);
        // The field is enabled only when getTel is blank, so a stored number is shown masked and
        // cannot be edited.
        edit_tel.setEnabled(CommonUtils.isBlank(getTel()));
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
    public ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter();
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, (ImageView) findViewCached(R.id.iv_back))) {
            ActivityUtils.finishActivity(this);
        } else {
            String msg;

            if (Intrinsics.areEqual(view, (TextView) findViewCached(R.id.txt_code))) {
                // getTel returns the stored value rather than the masked text, so validation and
                // the send use the real number.
                if (Validator.isPhone(getTel())) {
                    TextView txt_code = (TextView) findViewCached(R.id.txt_code);
                    countDown = new CodeCount(txt_code, 60000L, 1000L);
                    presenter.sendCode(getTel());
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
                // The order matches registration. For a stored number the edit_tel check reads the
                // masked text, which is not blank.
                if (CommonUtils.isBlank(getTel())) {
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
                    msg = "请输入新密码";
                } else if (!Validator.isPassword(pwd)) {
                    msg = "请输入6-12位字母加数字组合密码";
                } else {
                    Intent intent = getIntent();
                    Bundle bundle = intent.getExtras();
                    // Missing extras or an "isForget" that is false or absent send modifyPassword;
                    // only an explicit true sends resetPwd, with the same phone, password and
                    // code.
                    if (bundle == null || !bundle.getBoolean("isForget")) {
                        presenter.modifyPassword(new ResetPwdReq(getTel(), pwd, code));
                        return;
                    } else {
                        presenter.resetPwd(new ResetPwdReq(getTel(), pwd, code));
                        return;
                    }
                }
            }
            showMessage(msg);
        }
    }

    // Property references handed to the preference delegate
    static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResetPwdActivity.class), "tel", "getTel()Ljava/lang/String;"))};

    /**
     * View cache behind findViewCached; null until the first lookup.
     */
    private HashMap _$_findViewCache;
}
