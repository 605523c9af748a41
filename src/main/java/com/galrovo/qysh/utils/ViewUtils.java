/*
 * Static helpers that set a view's layout size or margins, and read its layout width or height
 * back in dp.
 */
package com.galrovo.qysh.utils;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ViewUtils {


    /**
     * Height is given in pixels and written into the existing layout params; setLayoutParams
     * triggers the relayout.
     */
    public static void setVHeight(int height, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the layout width in pixels, in the same way setVHeight sets the height.
     */
    public static void setWHeight(int width, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }
    /**
     * Margins arrive in dp and are converted with DensityUtil.dp2px. Params that are not
     * MarginLayoutParams throw ClassCastException at the cast, while null params return silently.
     */
    public static void setMargin(View v, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if(layoutParams == null) return;
        layoutParams.setMargins(DensityUtil.dp2px(l), DensityUtil.dp2px(t), DensityUtil.dp2px(r), DensityUtil.dp2px(b));
        v.requestLayout();
    }
    public static void setMarginPx(View v, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if(layoutParams == null) return;
        layoutParams.setMargins(l, t, r, b);
        v.requestLayout();
    }

    /**
     * Converts the layout width, not the measured width, to dp. MATCH_PARENT and WRAP_CONTENT are
     * negative and get converted as if they were pixels.
     */
    public static int getVWidth(View view){
        int w =  view.getLayoutParams().width;
        return (int) DensityUtil.px2dp(w);
    }

    public static int getVHeight(View view){
        int h =  view.getLayoutParams().height;
        return (int) DensityUtil.px2dp(h);
    }
}
