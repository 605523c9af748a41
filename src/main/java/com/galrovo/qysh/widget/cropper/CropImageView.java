/*
 * Fits the bitmap, centred, inside the padded view as imageRect, and keeps the crop frame crop in
 * the same view coordinates. reset recomputes both whenever the bitmap, size or aspect settings
 * change, replacing any frame the user set. A touch picks a corner handle (0 top-left, 1
 * top-right, 2 bottom-left, 3 bottom-right) or MOVE; moves then drag the frame within imageRect or
 * resize it from the opposite corner, and getCroppedImage maps the frame back to bitmap pixels.
 */
package com.galrovo.qysh.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap with a crop frame the user can move and resize by its corners, optionally held
 * to an aspect ratio, and returns the framed part of the bitmap.
 */
public class CropImageView extends View {

    /**
     * handle holds 0 to 3 for corners, MOVE for dragging the whole frame, and -1 when no gesture
     * is active.
     */
    private static final int MOVE = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF crop = new RectF();
    /**
     * 24 dp hit tolerance around each corner; resize also uses twice this as the smallest frame
     * side.
     */
    private final float touchRadius;
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Defaults to showing the thirds lines only while the frame is touched.
     */
    private int guidelines = 1;
    private int handle = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        reset();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        // Every aspect change goes through reset, so the frame returns to its default size and
        // position.
        reset();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        // Non-positive values are ignored, which keeps the divisions by aspectX and aspectY in
        // reset and resize away from zero.
        if (aspectX <= 0 || aspectY <= 0) return;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        reset();
    }

    /**
     * 0 never shows the rule-of-thirds lines, 1 shows them while the frame is touched, 2 always.
     */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.width() <= 0 || crop.width() < 1) return null;
        // View-to-bitmap factor; a bitmap 2000 wide shown 500 wide gives 4, so a frame 50 px
        // inside the image's left edge starts at bitmap x 200.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((crop.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((crop.top - imageRect.top) * scale));
        // Clamping width and height keeps rounding from running past the bitmap's right or bottom
        // edge, which createBitmap rejects.
        int w = Math.min(bitmap.getWidth() - x, Math.round(crop.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(crop.height() * scale));
        if (w <= 0 || h <= 0) return null;
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change resets the frame, since imageRect moves with the view size.
        reset();
    }

    private void reset() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Empty rects make onDraw draw nothing and getCroppedImage return null.
        if (bitmap == null || w <= 0 || h <= 0) {
            imageRect.setEmpty();
            crop.setEmpty();
            invalidate();
            return;
        }
        // The smaller scale fits the whole bitmap; a 2000 by 2000 bitmap in a 1000 by 500 area
        // scales by 0.25 to 500 by 500, centred with 250 px on each side.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float bw = bitmap.getWidth() * scale, bh = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (w - bw) / 2, top = getPaddingTop() + (h - bh) / 2;
        imageRect.set(left, top, left + bw, top + bh);
        // The default frame covers 80 percent of the shown image in each direction, centred.
        float cw = bw * 0.8f, ch = bh * 0.8f;
        if (fixedAspectRatio) {
            // Height follows width at the set ratio; if it would exceed 80 percent of the image
            // height it is capped there and width shrinks to match. On a 500 by 500 image, 9:16
            // gives 400 by 711, capped to 225 by 400.
            ch = cw * aspectY / aspectX;
            if (ch > bh * 0.8f) {
                ch = bh * 0.8f;
                cw = ch * aspectX / aspectY;
            }
        }
        crop.set(imageRect.centerX() - cw / 2, imageRect.centerY() - ch / 2, imageRect.centerX() + cw / 2, imageRect.centerY() + ch / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || imageRect.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, imageRect, paint);
        paint.setStyle(Paint.Style.FILL);
        // Translucent black is painted over the four strips of image outside the frame.
        paint.setColor(0x99000000);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, crop.top, paint);
        canvas.drawRect(imageRect.left, crop.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, imageRect.right, crop.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(density);
        // Guideline lines split the frame into thirds each way.
        if (guidelines == 2 || (guidelines == 1 && handle >= 0)) {
            for (int i = 1; i < 3; i++) {
                float x = crop.left + crop.width() * i / 3, y = crop.top + crop.height() * i / 3;
                canvas.drawLine(x, crop.top, x, crop.bottom, paint);
                canvas.drawLine(crop.left, y, crop.right, y, paint);
            }
        }
        paint.setStrokeWidth(2 * density);
        canvas.drawRect(crop, paint);
        paint.setStrokeWidth(4 * density);
        float len = 16 * density;
        // i % 2 chooses left or right and i < 2 chooses top or bottom, the same numbering the
        // touch hit test uses.
        for (int i = 0; i < 4; i++) {
            float x = i % 2 == 0 ? crop.left : crop.right, y = i < 2 ? crop.top : crop.bottom;
            float sx = i % 2 == 0 ? len : -len, sy = i < 2 ? len : -len;
            canvas.drawLine(x, y, x + sx, y, paint);
            canvas.drawLine(x, y, x, y + sy, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = -1;
                for (int i = 0; i < 4; i++) {
                    float cx = i % 2 == 0 ? crop.left : crop.right, cy = i < 2 ? crop.top : crop.bottom;
                    // The loop does not stop at the first match, so on a small frame where corners
                    // overlap the highest matching index wins.
                    if (Math.abs(x - cx) < touchRadius && Math.abs(y - cy) < touchRadius) handle = i;
                }
                // A touch inside the frame but away from the corners drags the whole frame.
                if (handle < 0 && crop.contains(x, y)) handle = MOVE;
                // Returning false on ACTION_DOWN means the rest of this gesture is not delivered
                // here.
                if (handle < 0) return false;
                // Keeps a scrolling parent from taking over the gesture while the frame is being
                // changed.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle == MOVE) {
                    // Each step is clamped so the frame's edges stay within imageRect.
                    float dx = Math.max(imageRect.left - crop.left, Math.min(imageRect.right - crop.right, x - lastX));
                    float dy = Math.max(imageRect.top - crop.top, Math.min(imageRect.bottom - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                } else if (handle >= 0) {
                    resize(x, y);
                }
                break;
            default:
                // Up, cancel and any other action end the gesture, which also hides guidelines in
                // mode 1.
                handle = -1;
                break;
        }
        // Recorded on every event, so each move's delta is measured from the previous event.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void resize(float x, float y) {
        // The corner opposite the handle is the fixed anchor the frame is rebuilt from.
        boolean left = handle % 2 == 0, top = handle < 2;
        float ax = left ? crop.right : crop.left, ay = top ? crop.bottom : crop.top;
        float min = 2 * touchRadius;
        // Width is the distance from the anchor to the touch, clamped at the image edge, and never
        // below the minimum.
        float w = Math.max(min, Math.min(left ? ax - Math.max(x, imageRect.left) : Math.min(x, imageRect.right) - ax, left ? ax - imageRect.left : imageRect.right - ax));
        float h = Math.max(min, Math.min(top ? ay - Math.max(y, imageRect.top) : Math.min(y, imageRect.bottom) - ay, top ? ay - imageRect.top : imageRect.bottom - ay));
        if (fixedAspectRatio) {
            // With a fixed ratio, height is taken from width and capped at the room between the
            // anchor and the image edge, with width recomputed to match.
            float maxH = top ? ay - imageRect.top : imageRect.bottom - ay;
            h = w * aspectY / aspectX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
        }
        crop.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
