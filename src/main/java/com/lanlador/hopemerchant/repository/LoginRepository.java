/*
 * Sends a login request with client-identifying headers built anew on each call: the device code,
 * the push registration id when one is known, the app name and version, and the system name and
 * version. The application context comes from MainApplication.companion, so login works only after
 * MainApplication.onCreate has set it.
 */
package com.lanlador.hopemerchant.repository;

import cn.jpush.android.api.JPushInterface;

import com.lanlador.hopemerchant.MainApplication;
import com.valvolia.base_utils.api.RetrofitHolder;
import com.valvolia.base_utils.app.AppUtils;
import com.valvolia.base_utils.app.Config;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.Login;
import com.valvolia.base_utils.mvp.request.LoginReq;
import com.valvolia.base_utils.rx.SchedulerUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public final class LoginRepository {

    public final Observable<BaseCall<Login>> login(LoginReq loginReq) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("x-device-code", AppUtils.Companion.getAndroidId());
        // Fetch the push registration id once and cache it
        if (Config.Companion.getInstance().getTag() == null) {
            // If the lookup yields null, the tag stays null and the next login tries again.
            Config.Companion.getInstance().setTag(JPushInterface.getRegistrationID(MainApplication.companion.getContext()));
        }
        String tag = Config.Companion.getInstance().getTag();
        // When no id is known, the x-registration-id header is left out rather than sent empty.
        if (tag != null) {
            headMap.put("x-registration-id", tag);
        }
        headMap.put("x-client-appName", AppUtils.Companion.getAppName(MainApplication.companion.getContext()));
        headMap.put("x-client-appVersion", AppUtils.Companion.getAppVersionName(MainApplication.companion.getContext()));
        headMap.put("x-client-system", "Android");
        headMap.put("x-client-systemVersion", AppUtils.Companion.getSystemVersion());
        // Up to six headers go out: five on every call, plus x-registration-id only when a tag
        // exists.
        return RetrofitHolder.INSTANCE.getService().login(headMap, loginReq).compose(SchedulerUtil.INSTANCE.ioToMain());
    }
}
