/*
 * Builds a drop-down PopupWindow from a subclass layout and list. The constructor inflates
 * getLayout, sizes the window with content width and getHeight, makes it focusable and closable by
 * outside touch, then hands the view and list to initBase. showPopupWindow and dismiss show and
 * hide an optional shadow view around the popup's life.
 */
package com.galrovo.qysh.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down popup built from getLayout(); subclasses fill it in initBase. An optional shadow view
 * shows while the popup is open.
 */
public abstract class BasePopupWindow<T> extends PopupWindow {

    public Context context;
    public List<T> list;
    public View contentView;
    public View shadowView;

    public BasePopupWindow(Context context, List<T> list) {
        // getLayout, getHeight and initBase are called from this constructor, before any subclass
        // constructor body runs, so they must not rely on fields the subclass sets there.
        super(context);
        this.context = context;
        this.list = list;
        contentView = LayoutInflater.from(context).inflate(getLayout(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(getHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initBase(contentView, list);
    }

    public abstract void initBase(View view, List<T> list);

    public abstract int getLayout();

    /**
     * Re-declares PopupWindow's getHeight as abstract, so the subclass value is both what the
     * constructor sets and what the getter returns.
     */
    public abstract int getHeight();

    /**
     * Looks up a view inside the popup's content; returns null when the id is not in the layout.
     */
    public View holder(int id) {
        return contentView.findViewById(id);
    }

    public void setShadowView(View shadowView) {
        this.shadowView = shadowView;
    }

    /**
     * The shadow is shown before the popup so both appear together; without a shadow view only the
     * popup shows.
     */
    public void showPopupWindow(View anchor) {
        if (shadowView != null) shadowView.setVisibility(View.VISIBLE);
        showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        // Every call to dismiss hides the shadow, so it cannot stay visible after the popup
        // closes.
        if (shadowView != null) shadowView.setVisibility(View.GONE);
        super.dismiss();
    }
}
