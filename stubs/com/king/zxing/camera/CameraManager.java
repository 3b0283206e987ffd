/*
 * Stand-in for ZXingLite 1.x (com.king.zxing.camera.CameraManager), not served here: opens and
 * releases the back camera.
 */
package com.king.zxing.camera;

import android.hardware.Camera;

import com.king.zxing.camera.open.OpenCamera;

public final class CameraManager {
    private OpenCamera openCamera;

    /** Without a camera (or while another app holds it) there is no open camera. */
    public void openDriver() {
        if (openCamera == null) {
            try {
                // Opens without a preview surface, unlike ZXingLite's openDriver, which takes a
                // SurfaceHolder and throws IOException.
                Camera camera = Camera.open();
                openCamera = camera == null ? null : new OpenCamera(camera);
            } catch (RuntimeException inUse) {
                openCamera = null;
            }
        }
    }

    public void closeDriver() {
        if (openCamera != null) {
            openCamera.getCamera().release();
            openCamera = null;
        }
    }

    public OpenCamera getOpenCamera() {
        return openCamera;
    }
}
