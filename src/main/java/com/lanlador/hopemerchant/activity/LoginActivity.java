/*
 * Login screen. initData wires the password toggle, fills the phone field from the stored "tel"
 * preference and attaches the login, keyboard-hiding, forgot-password and register listeners.
 * LoginClickListener starts the request, and the result arrives in showLogin. showLogin saves the
 * user's fields to preferences and then either offers merchant binding or opens the merchant main
 * screen. Each PreferenceDelegate goes through the KProperty at a fixed index in properties, so
 * each setter's index and the array order must agree.
 */
package com.lanlador.hopemerchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlador.hopemerchant.R;
import com.lanlador.hopemerchant.contract.LoginView;
import com.lanlador.hopemerchant.presenter.LoginPresenter;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.GsonUtils;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.app.RouterUtils;
import com.valvolia.base_utils.app.StatusBarUtils;
import com.valvolia.base_utils.base.BaseMvpActivity;
import com.valvolia.base_utils.mvp.back.Login;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {
    /**
     * Indices in properties: tel 0, id 1, picUrl 2, name 3, type 4, office 5; every delegate
     * yields an empty string while nothing is stored.
     */
    private final PreferenceDelegate tel = new PreferenceDelegate<>("tel", "");
    private final PreferenceDelegate id = new PreferenceDelegate<>("id", "");
    private final PreferenceDelegate picUrl = new PreferenceDelegate<>("picUrl", "");
    private final PreferenceDelegate name = new PreferenceDelegate<>("name", "");
    private final PreferenceDelegate type = new PreferenceDelegate<>("type", "");
    private final PreferenceDelegate office = new PreferenceDelegate<>("office", "");

    private void setId(String value) {
        id.setValue(this, properties[1], value);
    }

    void setTel(String value) {
        tel.setValue(this, properties[0], value);
    }

    private void setPicUrl(String value) {
        picUrl.setValue(this, properties[2], value);
    }

    private void setName(String value) {
        name.setValue(this, properties[3], value);
    }

    void setType(String value) {
        type.setValue(this, properties[4], value);
    }

    private void setOffice(String value) {
        office.setValue(this, properties[5], value);
    }

    /**
     * Read in initData to prefill edit_name, so the stored phone shows on the form.
     */
    String getTel() {
        return (String) tel.getValue(this, properties[0]);
    }

    // Static entry for the click listeners, which cannot reach the presenter field from their package
    static LoginPresenter getPresenter(LoginActivity activity) {
        return activity.presenter;
    }

    // Looks a view up by id once and keeps it for later calls
    public View findViewCached(int id) {
        // Created lazily on first lookup. A lookup that found no view stores null, and since get
        // then returns null, the next call searches again.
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
    public void showLogin(Login login) {
        // A null result is ignored: nothing is stored and the screen stays.
        if (login != null) {
            String token = login.getToken();
            // Each null field is stored as an empty string, so later reads of these keys see ""
            // rather than null.
            setToken(token == null ? "" : token);
            String userId = login.getId();
            setId(userId == null ? "" : userId);
            String picUrl = login.getPicUrl();
            setPicUrl(picUrl == null ? "" : picUrl);
            String userName = login.getName();
            setName(userName == null ? "" : userName);
            String userType = login.getType();
            setType(userType == null ? "" : userType);
            // The office list is kept as a single JSON string under "office".
            setOffice(GsonUtils.instance.toJson(login.getOfficeList()));

            // With flag 1 the binding prompt is shown, its buttons are handled by
            // LoginDialogClickListener, and this screen stays open; any other value opens the
            // merchant main screen and closes this one.
            if (login.getFlag() == 1) {
                CommonUtils.showOptDialog(
                        this,
                        "身份绑定",
                        "您还未进行商户身份绑定，是否现在绑定？",
                        "取消",
                        "去绑定",
                        new LoginDialogClickListener(this)
                ).show();
            } else {
                showMessage("登录成功");
                RouterUtils.navigate("/merchant/MerchantMainActivity");
                ActivityUtils.finishActivity(this);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        StatusBarUtils.setLightStatusBar(this, true);
        ((CheckBox) findViewCached(R.id.pwd_show)).setOnCheckedChangeListener(new PasswordToggleListener(this));

        ((AppCompatEditText) findViewCached(R.id.edit_name)).setText(getTel());

        ((Button) findViewCached(R.id.btn_login)).setOnClickListener(new LoginClickListener(this));

        ((ConstraintLayout) findViewCached(R.id.top_view)).setOnClickListener(new LoginHideKeyboardListener(this));

        ((TextView) findViewCached(R.id.txt_forget)).setOnClickListener(ForgetPwdClickListener.INSTANCE);

        ((TextView) findViewCached(R.id.btn_register)).setOnClickListener(RegisterClickListener.INSTANCE);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Time of the last press that only showed the hint; it starts at 0, so the first press never
     * exits.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentBackPressTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. After a press at 10000, a press at 11500 (gap 1500)
        // closes every activity. A press at 12500 (gap 2500) instead shows the hint again and
        // becomes the new reference.
        if (currentBackPressTime - lastBackPressTime < 2000) {
            super.onBackPressed();
            ActivityUtils.finishAll();
        } else {
            this.showMessage("再按一次退出");
            this.lastBackPressTime = currentBackPressTime;
        }
    }

    // Property references handed to the preference delegates
    static final KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "tel", "getTel()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "id", "getId()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "picUrl", "getPicUrl()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "name", "getName()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "type", "getType()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "office", "getOffice()Ljava/lang/String;"))};

    /**
     * View cache behind findViewCached; null until the first lookup.
     */
    private HashMap _$_findViewCache;
}
