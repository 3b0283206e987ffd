/*
 * Stand-in for ZXingLite 1.x (com.king.zxing.CaptureHelper), not served here: the scan options and
 * the hand-off of a decoded text to the screen.
 */
package com.king.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.king.zxing.camera.CameraManager;

public class CaptureHelper {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final CaptureActivity activity;
    private final CameraManager cameraManager = new CameraManager();
    private boolean playBeep;
    private boolean vibrate;
    private boolean continuousScan;

    CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Keeps scanning after a result instead of closing the screen. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Where the decoder hands over a decoded text. Unless the screen handles it, the scan ends:
     * the text goes back to the caller under SCAN_RESULT.
     */
    public void onResult(String text) {
        if (playBeep) {
            try {
                // The beep here is a generated tone, unlike ZXingLite, whose BeepManager plays a
                // bundled sound file; this stub's onResult also takes plain text, where
                // ZXingLite's takes a ZXing Result.
                new ToneGenerator(AudioManager.STREAM_MUSIC, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException noAudio) {
                // no tone on this device
            }
        }
        if (vibrate && activity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
        if (!activity.onResultCallback(text) && !continuousScan) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
            activity.finish();
        }
    }
}
