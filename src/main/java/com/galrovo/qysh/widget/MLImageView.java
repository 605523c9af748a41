/*
 * Lays translucent black over its image while pressed.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that darkens while it is pressed.
 */
public class MLImageView extends AppCompatImageView {

    public MLImageView(Context context) {
        super(context);
    }

    public MLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Applies only when the view can take clicks; alpha 60 of 255 over the image darkens it by
        // about a quarter, and SRC_ATOP keeps transparent pixels clear.
        if (pressed && (isClickable() || hasOnClickListeners())) {
            setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Releasing, or pressing a view that takes no clicks, clears any colour filter,
            // including one set elsewhere.
            clearColorFilter();
        }
    }
}
