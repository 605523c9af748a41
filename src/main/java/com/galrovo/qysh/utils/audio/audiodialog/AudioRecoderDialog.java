/*
 * A popup window built in code: a tip line and a horizontal level bar on a rounded, translucent
 * black panel. The caller shows it, feeds input levels through setLevel and can fade it with
 * setShowAlpha. It takes neither focus nor touches, so the window beneath keeps receiving events
 * while it is visible.
 */
package com.galrovo.qysh.utils.audio.audiodialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A centred panel shown while the record button is held; its bar follows the input level.
 */
public class AudioRecoderDialog extends PopupWindow {

    private final LinearLayout content;
    private final ProgressBar levelBar;

    public AudioRecoderDialog(Context context) {
        super(context);
        // Sizes are given in dp and multiplied by density. For example, at density 3 the 20 dp
        // padding is 60 px and the 140 dp bar is 420 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the black panel is about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(12 * density);
        content.setBackground(bg);
        TextView tip = new TextView(context);
        tip.setText("正在录音，松开结束");
        tip.setTextColor(Color.WHITE);
        levelBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 90 matches the expected top of the dB range, so each unit of progress is
        // one dB.
        levelBar.setMax(90);
        content.addView(tip);
        content.addView(levelBar, new LinearLayout.LayoutParams((int) (140 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        // Not focusable and not touchable, so key and touch events pass to the window beneath.
        setFocusable(false);
        setTouchable(false);
    }

    /**
     * Changes only the panel's alpha; the popup stays showing at the same size.
     */
    public void setShowAlpha(float alpha) {
        content.setAlpha(alpha);
    }

    /** level: the input level in dB (0 to about 90). */
    public void setLevel(int level) {
        // Clamps the level to 0..90. For example, -5 shows an empty bar and 120 shows a full one.
        levelBar.setProgress(Math.max(0, Math.min(90, level)));
    }
}
