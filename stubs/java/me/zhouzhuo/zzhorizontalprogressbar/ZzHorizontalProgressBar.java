// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar): a rounded horizontal bar filled to progress / max.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100, progress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        // Only View reads attrs: the library's zpb_ settings (max, colors, padding, gradient) are
        // ignored, so max starts at 100 and colors are fixed.
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        paint.setColor(Color.rgb(230, 230, 230));
        canvas.drawRoundRect(rect, r, r, paint);
        if (max > 0 && progress > 0) {
            rect.right = getWidth() * (float) progress / max;
            paint.setColor(Color.rgb(26, 214, 126));
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
