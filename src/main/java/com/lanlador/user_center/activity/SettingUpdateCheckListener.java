/*
 * On each click, writes "0" with putForever into the default cache, under the key that
 * AppUtils.Companion.getCacheKey gives for the settings activity. Only then does it post a
 * BaseCall built from "0" and three empty strings to the default EventBus.
 */
package com.lanlador.user_center.activity;

import android.view.View;

import com.valvolia.base_utils.app.AppUtils;
import com.valvolia.base_utils.app.CacheManager;
import com.valvolia.base_utils.bean.BaseCall;

import org.greenrobot.eventbus.EventBus;

final class SettingUpdateCheckListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingUpdateCheckListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        CacheManager.getDefault().putForever(AppUtils.Companion.getCacheKey(this.activity), "0");
        EventBus.getDefault().post(new BaseCall<>("0", "", "", ""));
    }
}
