/*
 * Binds the header, the UltraViewPager and the next button of CollectionBookShareModelActivity
 * under a root view, and sends debounced taps on the next button to the activity's no-argument
 * onClick. unbind may run only once; it nulls the three fields and removes the button's listener.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.tmall.ultraviewpager.UltraViewPager;

public class CollectionBookShareModelActivity_ViewBinding implements Unbinder {
    public CollectionBookShareModelActivity target;

    public View view7f090386;

    @UiThread
    public CollectionBookShareModelActivity_ViewBinding(CollectionBookShareModelActivity target) {
        // Uses the window's decor view as the root, which contains the views only once the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionBookShareModelActivity_ViewBinding(final CollectionBookShareModelActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.mUltraViewPager = Utils.findRequiredViewAsType(source, R.id.m_ultra_ViewPager, "field 'mUltraViewPager'", UltraViewPager.class);
        View view;
        // A single lookup fills nextTv and also receives the click listener, so the error label
        // names both.
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
        target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
        view7f090386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target method takes no view, because only the next button is wired to it.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionBookShareModelActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerView = null;
        target.mUltraViewPager = null;
        target.nextTv = null;

        // The stored reference lets the listener, which captures the activity, be removed after
        // the fields are gone.
        view7f090386.setOnClickListener(null);
        view7f090386 = null;
    }
}
