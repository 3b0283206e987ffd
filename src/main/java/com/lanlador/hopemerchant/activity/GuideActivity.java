/*
 * Decides where the app opens. initData reads the stored base URL, extracts its host and starts an
 * asynchronous DNS reachability check. At the same time it asks the presenter for a fresh base
 * URL. The first outcome to arrive calls navigate: a true DNS result, the presenter's URL answer
 * or a presenter message. navigate routes by whether a token is stored and then finishes this
 * activity, and the navigated flag turns every later arrival into a no-op.
 */
package com.lanlador.hopemerchant.activity;

import com.lanlador.hopemerchant.R;
import com.lanlador.hopemerchant.contract.BaseUrlView;
import com.lanlador.hopemerchant.presenter.GuidePresenter;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.app.RouterUtils;
import com.valvolia.base_utils.app.StatusBarUtils;
import com.valvolia.base_utils.app.WindowUtils;
import com.valvolia.base_utils.base.BaseMvpActivity;
import com.valvolia.base_utils.mvp.back.BaseUrlBack;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class GuideActivity extends BaseMvpActivity<BaseUrlView, GuidePresenter> implements BaseUrlView {

    /**
     * Stored under "base_url_key" and read and written through properties[0], so that index must
     * stay matched to this field; the string given here is what getBaseUrl returns while nothing
     * is stored.
     */
    private final PreferenceDelegate baseUrl = new PreferenceDelegate<>("base_url_key", "http://server.example");

    /**
     * Set by the first navigate call and never cleared; package-visible so GuideStartCallback can
     * check it before calling navigate.
     */
    boolean navigated;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        StatusBarUtils.setLightStatusBar(this, false);
        WindowUtils.setFullScreen(this, false);

        String baseUrlText = getBaseUrl();
        //获取主机名
        String host = StringsKt.substringAfter(baseUrlText, "http://", baseUrlText);
        if (StringsKt.contains((CharSequence) host, (CharSequence) ":", false))
            host = StringsKt.substringBefore(host, ":", host);
        com.blankj.utilcode.util.NetworkUtils.isAvailableByDnsAsync(host, new GuideStartCallback(this));
        // The answer comes back through showBaseUrl or showMessage, and both navigate, so the
        // screen still moves on when the DNS check reports false.
        presenter.getBaseUrl();
    }

    public final String getBaseUrl() {
        return (String) baseUrl.getValue(this, properties[0]);
    }

    /**
     * 设置主机地址
     *
     * @param baseUrlBack 主机地址
     */
    @Override
    public void showBaseUrl(BaseUrlBack baseUrlBack) {
        // A null answer keeps the stored URL but still navigates.
        if (baseUrlBack != null) {
            setBaseUrl(baseUrlBack.getField());
        }
        navigate();
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        navigate();
    }

    void navigate() {
        // the reachability check and the base-URL answer both lead here: the app opens once
        if (this.navigated)
            return;
        this.navigated = true;
        // getToken is inherited; a blank token goes to login, and any other value goes straight to
        // the merchant main screen.
        RouterUtils.navigate(CommonUtils.isBlank(getToken()) ? "/app/LoginActivity" : "/merchant/MerchantMainActivity");
        ActivityUtils.finishActivity(this);
    }

    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenter();
    }

    /**
     * 设置主机地址
     *
     * @param field 主机地址
     */
    public final void setBaseUrl(String field) {
        this.baseUrl.setValue(this, properties[0], field);
    }

    // Property references handed to the preference delegate
    static final KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuideActivity.class), "baseUrl", "getBaseUrl()Ljava/lang/String;"))};
}
