/*
 * Renders views into new ARGB_8888 bitmaps on a white background, sized from the view or, for the
 * long variant, from the children's total height.
 */
package com.galrovo.qysh.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bitmaps of views for sharing and saving.
 */
public class ScreenShotUtils {

    /** The whole content of a scroll view, including the part scrolled out of sight. */
    public static Bitmap shotScreenLongBitmap(Context context, ViewGroup scrollView) {
        // For a scroll container with one child, this is that child's full laid-out height. For
        // example, content 3000 px tall in a 1200 px viewport gives a 3000 px bitmap.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        return draw(scrollView, scrollView.getWidth(), height);
    }

    public static Bitmap shotScreenLayoutBitmap(Activity activity, View view) {
        return shotScreenViewBitmap(view);
    }

    public static Bitmap shotScreenViewBitmap(View view) {
        return draw(view, view.getWidth(), view.getHeight());
    }

    private static Bitmap draw(View view, int width, int height) {
        // A view that has not been laid out has zero size, which createBitmap rejects, so null is
        // returned instead.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill first, so transparent parts of the view come out white rather than
        // transparent in the image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
