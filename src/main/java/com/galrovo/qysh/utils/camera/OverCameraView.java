/*
 * Draws a square focus frame and drives tap-to-focus. setTouchFoucusRect frames the tapped point,
 * maps it into the camera's focus-area space and starts an auto-focus whose outcome goes to the
 * caller's callback. The frame stays drawn until disDrawTouchFocusRect clears it.
 */
package com.galrovo.qysh.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import java.util.Collections;

/**
 * Overlay over the preview: focuses the camera on a tapped point and frames that point while
 * focusing.
 */
public class OverCameraView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect touchFocusRect;
    private boolean isFoucuing;

    public OverCameraView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback callback, float x, float y) {
        // Half the side of the drawn frame, 40 dp, so an 80 dp square is centred on the tap.
        int half = (int) (40 * getResources().getDisplayMetrics().density);
        touchFocusRect = new Rect((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        isFoucuing = true;
        invalidate();
        try {
            Camera.Parameters p = camera.getParameters();
            if (p.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
                // The preview is shown turned 90 degrees (CameraPreview); focus areas are in the
                // sensor's own axes, so the view's y is the sensor's x and its x the sensor's -y.
                int cx = (int) (y / getHeight() * 2000 - 1000);
                // Camera areas span -1000..1000 on each axis. For a tap at (270, 480) in a 1080 by
                // 1920 view, cx = 480/1920*2000-1000 = -500 and cy = 1000-270/1080*2000 = 500.
                int cy = (int) (1000 - x / getWidth() * 2000);
                // A 200-unit square around the point with each edge clamped, so a tap near the
                // border gives a smaller area instead of an out-of-range one.
                Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
                p.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(p);
            }
            // Cancels any focus still running before the new one starts.
            camera.cancelAutoFocus();
            camera.autoFocus(callback);
        } catch (Exception e) {
            // A failure still reaches the callback, reported as unfocused, so the caller hears
            // back even when focusing could not start.
            callback.onAutoFocus(false, camera);
        }
    }

    /**
     * Keeps a coordinate inside the camera's -1000..1000 area range.
     */
    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    public void setFoucuing(boolean foucuing) {
        isFoucuing = foucuing;
    }

    public void disDrawTouchFocusRect() {
        touchFocusRect = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchFocusRect != null) {
            canvas.drawRect(touchFocusRect, paint);
        }
    }
}
