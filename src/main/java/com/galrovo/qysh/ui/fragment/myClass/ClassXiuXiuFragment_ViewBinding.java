/*
 * Binds the fragment's tab layout and view pager fields to views found under a root view, and
 * clears them again on unbind. Unbind works only once: it nulls the stored target first, so a
 * second call throws.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.UnScrollViewPager;

public class ClassXiuXiuFragment_ViewBinding implements Unbinder {
    public ClassXiuXiuFragment target;

    @UiThread
    public ClassXiuXiuFragment_ViewBinding(ClassXiuXiuFragment target, View source) {
        this.target = target;

        // Fails if the id is missing under source or the view has another type; the quoted string
        // names the field in that error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", UnScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassXiuXiuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
