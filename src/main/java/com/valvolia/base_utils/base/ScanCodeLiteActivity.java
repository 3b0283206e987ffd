/*
 * Single-shot code-scanning screen built on CaptureActivity, with a back button and a torch
 * toggle. Each decoded text is routed by its prefix: device-auth and device-login codes go to
 * their own pos device screens, and everything else goes to the payment screen, either as a
 * scan-pay code or as a shop id taken from the text. The activity finishes before each navigation.
 */
package com.valvolia.base_utils.base;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.RouterUtils;
import com.valvolia.base_utils.app.StatusBarUtils;

import java.util.HashMap;

public final class ScanCodeLiteActivity extends com.king.zxing.CaptureActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_litectivity;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);

        com.king.zxing.CaptureHelper helper = getCaptureHelper();

        // The scanner beeps and vibrates on a hit, and with continuous scanning off, one result
        // ends the scan.
        helper.playBeep(true);
        helper.vibrate(true);
        helper.continuousScan(false);

        ((ImageView) findViewCached(R.id.iv_back)).setOnClickListener(new ScanCodeLiteBackClickListener(this));
        // 闪光灯开关
        ((CheckBox) findViewCached(R.id.light)).setOnCheckedChangeListener(new ScanCodeLiteFlashToggleListener(this));
    }

    @Override
    public boolean onResultCallback(String result) {
        HashMap map = new HashMap();
        if (result != null) {
            // The prefix checks run in this order, and a null result navigates nowhere.
            if (result.startsWith("hope_pos_device_auth")) {
                map.put("pos_device_auth", result);
                ActivityUtils.finishActivity(this);
                RouterUtils.navigate("/PosDevice/PosDeviceAuthActivity", map);
            } else if (result.startsWith("hope_pos_device_login")) {
                map.put("pos_device_login", result);
                ActivityUtils.finishActivity(this);
                RouterUtils.navigate("/PosDevice/PosDeviceLoginActivity", map);
            } else {
                if (result.startsWith("hope_pos_device_scan_pay")) {
                    map.put("pos_device_scan_pay", result);
                } else {
                    // Any text without a known prefix is treated as a shop code.
                    map.put("shopId", extractShopId(result));
                    map.put("business", "business123");
                }

                ActivityUtils.finishActivity(this);
                RouterUtils.navigate("/main/ToPayActivity", map);
            }
        }

        // The base class's return value is passed on after routing.
        return super.onResultCallback(result);
    }

    /**
     * 提取商户信息
     */
    private String extractShopId(String text) {
        // Text without "http" is returned unchanged. Otherwise everything from the first "?str="
        // on is dropped, so "httpA?str=B" becomes "httpA". Text without that marker is returned
        // whole.
        if (!text.contains("http")) {
            return text;
        }
        int index = text.indexOf("?str=");
        return index == -1 ? text : text.substring(0, index);
    }

    private void setFlashModeOff() {
        com.king.zxing.camera.CameraManager cameraManager = getCameraManager();
        com.king.zxing.camera.open.OpenCamera openCamera = cameraManager.getOpenCamera();
        Camera camera = openCamera.getCamera();
        // Parameters are read, changed and written back, because a change takes effect only
        // through setParameters.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode("off");
        camera.setParameters(parameters);
    }

    private void setFlashModeTorch() {
        com.king.zxing.camera.CameraManager cameraManager = getCameraManager();
        com.king.zxing.camera.open.OpenCamera openCamera = cameraManager.getOpenCamera();
        Camera camera = openCamera.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode("torch");
        camera.setParameters(parameters);
    }

    /**
     * Static entry points that reach the private flash setters from outside the class.
     */
    public static final void turnOnFlash(ScanCodeLiteActivity activity) {
        activity.setFlashModeTorch();
    }

    public static final void turnOffFlash(ScanCodeLiteActivity activity) {
        activity.setFlashModeOff();
    }

    private HashMap viewCache;

    /**
     * Caches view lookups by id. A null result is stored, but a stored null still triggers a new
     * findViewById on the next call, so misses are retried.
     */
    public View findViewCached( int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View v = (View) viewCache.get(i);
        if (v == null) {
            v = findViewById(i);
            viewCache.put(i, v);
        }

        return v;
    }
}
