/*
 * Stand-in for ZXingLite 1.x (com.king.zxing.CaptureActivity), which no registry serves here. The
 * camera is a device: this screen opens it while resumed and hands each decoded text (see
 * CaptureHelper.onResult) to onResultCallback; it decodes no camera frames itself.
 */
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.king.zxing.camera.CameraManager;

public abstract class CaptureActivity extends AppCompatActivity {
    private CaptureHelper captureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        captureHelper = new CaptureHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens here with no preview surface, unlike ZXingLite, whose helper opens it
        // only once the layout's SurfaceView is ready and then starts decoding.
        captureHelper.getCameraManager().openDriver();
    }

    @Override
    protected void onPause() {
        captureHelper.getCameraManager().closeDriver();
        super.onPause();
    }

    public abstract int getLayoutId();

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    public CameraManager getCameraManager() {
        return captureHelper.getCameraManager();
    }

    /** Returns true when the text is handled here; false lets the helper end the scan. */
    public boolean onResultCallback(String result) {
        return false;
    }
}
