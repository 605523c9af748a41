/*
 * Binds a given Camera to this SurfaceView's holder. Once the surface exists, it sets a portrait
 * display orientation, picks continuous-picture focus where supported and starts the preview. When
 * the surface is destroyed, it stops and releases the camera. A failed setup nulls the field, so
 * the later callbacks skip it.
 */
package com.galrovo.qysh.utils.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * Shows the camera preview in portrait and releases the camera when its surface goes away.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Turns the preview 90 degrees for a portrait screen; OverCameraView's tap-to-focus
            // mapping depends on this turn.
            camera.setDisplayOrientation(90);
            Camera.Parameters p = camera.getParameters();
            List<String> modes = p.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // JPEG rotation is left at 0, so taken pictures stay in sensor orientation and
            // BitmapUtils turns them upright afterwards.
            p.setRotation(0);
            camera.setParameters(p);
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
            } catch (Exception ignored) {
            }
            // Nulled after release, so a second destroy does nothing.
            camera = null;
        }
    }
}
