/*
 * Builds one custom centred toast from a layout, sets its text and either a drawable or an image
 * resource, and keeps it so that show and hide act on that same toast.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A centred toast with an icon and a message, from the given layout and view ids.
 */
public class MyToastUtils {

    private final Toast toast;

    public MyToastUtils(Context context, int layoutId, int messageId, int imageId, int duration,
                        String message, Drawable drawable, int imageRes) {
        // Inflated without a parent because the toast will own the view.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) view.findViewById(messageId)).setText(message);
        ImageView imageView = view.findViewById(imageId);
        // The drawable wins when both are given. An imageRes of 0 means none, which leaves the
        // layout's own image in place.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Any duration other than LENGTH_LONG becomes LENGTH_SHORT; for example, 3000 is treated
        // as short.
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
    }

    public void show() {
        toast.show();
    }

    public void hide() {
        // Cancels this instance's toast, whether it is showing or still queued.
        toast.cancel();
    }
}
