/*
 * Screen for binding a new phone number. Tapping txt_code checks the number in edit_tel, remembers
 * it in phone and asks the presenter to send a code. The presenter's showCode callback starts the
 * countdown and stores the returned verifyCode. Tapping btn_confirm checks the entered code
 * against that stored value and checks that the number field still equals phone, then calls
 * changeTel. onChangeTelSuccess keeps two preference keys, routes to the login screen and finishes
 * all activities.
 */
package com.lanlador.user_center.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlador.user_center.R;
import com.lanlador.user_center.contract.ChangeTelView;
import com.lanlador.user_center.presenter.ChangeTelPresenterImpl;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.app.RouterUtils;
import com.valvolia.base_utils.app.Validator;
import com.valvolia.base_utils.base.BaseMvpActivity;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.view.CodeCount;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class ChangeTelActivity extends BaseMvpActivity<ChangeTelView, ChangeTelPresenterImpl> implements View.OnClickListener, ChangeTelView {
    /**
     * Holds the single property reference for the lazily delegated count field; it is filled once
     * in the static block.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * The initializer reads txt_code, so the CodeCount must not be requested before the layout has
     * been set.
     */
    private final Lazy count$delegate = LazyKt.lazy(new ChangeTelCountInitializer(this));
    private HashMap _$_findViewCache;
    private String phone;
    private String verifyCode;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangeTelActivity.class), "count", "getCount()Lcom/valvolia/base_utils/view/CodeCount;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * Returns the lazily built CodeCount; the property reference is read but plays no part in
     * getting the value.
     */
    private final CodeCount getCount() {
        Lazy lazy = this.count$delegate;
        KProperty property = $$delegatedProperties[0];
        return (CodeCount) lazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_tel;
    }

    @Override
    public void initData() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_back);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_back");
        imageView.setVisibility(View.VISIBLE);
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(this);
        ((Button) _$_findCachedViewById(R.id.btn_confirm)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.txt_code)).setOnClickListener(this);
        TextView textView = (TextView) _$_findCachedViewById(R.id.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_title");
        textView.setText("绑定新手机号");
    }

    @Override
    public ChangeTelPresenterImpl createPresenter() {
        return new ChangeTelPresenterImpl();
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, _$_findCachedViewById(R.id.iv_back))) {
            // The countdown is stopped before the screen finishes; if it was never used, getCount
            // builds it here only to cancel it.
            getCount().cancel();
            ActivityUtils.finishActivity(this);
        } else if (Intrinsics.areEqual(view, _$_findCachedViewById(R.id.txt_code))) {
            EditText editText = (EditText) _$_findCachedViewById(R.id.edit_tel);
            Intrinsics.checkExpressionValueIsNotNull(editText, "edit_tel");
            // phone keeps the number the code was requested for, so confirm can later reject a
            // number that was edited after sending.
            this.phone = editText.getText().toString();
            if (CommonUtils.isBlank(this.phone)) {
                showMessage("请输入新绑定手机号码");
            } else if (Validator.isPhone(this.phone)) {
                this.presenter.sendCode(this.phone);
            } else {
                showMessage("请输入正确的手机号码");
            }
        } else if (Intrinsics.areEqual(view, _$_findCachedViewById(R.id.btn_confirm))) {
            EditText codeEdit = (EditText) _$_findCachedViewById(R.id.edit_code);
            Intrinsics.checkExpressionValueIsNotNull(codeEdit, "edit_code");
            String code = codeEdit.getText().toString();
            EditText telEdit = (EditText) _$_findCachedViewById(R.id.edit_tel);
            Intrinsics.checkExpressionValueIsNotNull(telEdit, "edit_tel");
            String tel = telEdit.getText().toString();
            if (CommonUtils.isBlank(code)) {
                showMessage("请输入验证码");
            } else if (!code.equals(this.verifyCode)) {
                showMessage("验证码输入错误");
            } else if (Intrinsics.areEqual(this.phone, tel)) {
                String str = this.phone;
                // To get here phone must equal the non-null text of the field, so this null branch
                // is never taken.
                if (str != null) {
                    this.presenter.changeTel(str, code);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                showMessage("验证码获取手机号与输入号不一致");
            }
        }
    }

    @Override // com.lanlador.user_center.contract.ChangeTelView
    public void showCode(CodeBean codeBean) {
        // The countdown starts before verifyCode is stored; a null codeBean leaves verifyCode
        // null, so any later confirm reports a wrong code.
        getCount().start();
        showMessage("验证码发送成功");
        this.verifyCode = codeBean != null ? codeBean.getVerifyCode() : null;
    }

    @Override // com.lanlador.user_center.contract.ChangeTelView
    public void onChangeTelSuccess() {
        showMessage("修改成功,请重新登录");
        // Only isFirst and shopId are passed as keys to retain, and this happens before routing to
        // the login path and finishing every activity.
        PreferenceDelegate.Companion.retainKeys("isFirst", "shopId");
        RouterUtils.navigate("/app/LoginActivity");
        ActivityUtils.finishAll();
    }

    /**
     * Same view cache as the feedback screen; ChangeTelCountInitializer also reads txt_code
     * through it.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
