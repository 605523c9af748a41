/*
 * Prepares a picked image for cropping. getLoacalBitmap decodes a file at reduced size,
 * getBitmapDegree reads how far its EXIF tag says it is turned, and rotateBitmap turns the pixels
 * by that angle, so the three can be chained as load, measure, rotate.
 */
package com.galrovo.qysh.ui.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.ICropImageView;

import java.io.IOException;

/**
 * Loads the image to crop, downsampled to at most 2048 px a side, and undoes its EXIF rotation.
 */
public class CropImagePresenter extends BasePresenter<ICropImageView> {

    public CropImagePresenter(Context context, ICropImageView view) {
        super(context, view);
    }

    public static Bitmap getLoacalBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The first decode reads only the size. The sample then doubles until the longer side
        // divided by it is at most 2048. A 5000 × 3000 photo tries 1 (5000), then 2 (2500), then 4
        // (1250), so it decodes at 1250 × 750. An unreadable file leaves the size negative, keeps
        // sample 1, and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Orientations other than plain 90, 180 and 270 turns, such as mirrored ones,
                    // count as 0.
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new bitmap, with width and height swapped for 90 and 270. Filtering is on to
        // smooth the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
