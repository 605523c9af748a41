// Stand-in for ShapedImageView (cn.gavinliu.android.lib.shapedimageview): an image view clipped to a rounded rectangle (round_radius attribute) or a circle (shape_mode="2").
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapedImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final boolean circle;
    private final float radius;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mode = attr(context, attrs, "shape_mode");
        circle = mode != null && mode.getInt(0, 1) == 2;
        TypedArray round = attr(context, attrs, "round_radius");
        radius = round == null ? 0 : round.getDimension(0, 0);
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle || radius > 0) {
            clip.reset();
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            float r = circle ? Math.min(getWidth(), getHeight()) / 2f : radius;
            clip.addRoundRect(rect, r, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
