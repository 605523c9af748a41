/*
 * Wires CompleteInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and assigns it into the activity's fields. It
 * gives the four clickable views a debouncing listener that forwards to onViewClicked, and keeps
 * those four views here so unbind can detach their listeners. unbind nulls every bound field and
 * may be called only once per binding.
 */
package com.galrovo.qysh.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    public CompleteInfoActivity target;
    /**
     * Kept only so unbind can clear the click listener on each clickable view.
     */
    public View boyIvView;
    public View girlIvView;
    public View gradeTvView;
    public View submitTvView;

    @UiThread
    public CompleteInfoActivity_ViewBinding(CompleteInfoActivity completeInfoActivity) {
        // Uses the window's decor view as the root, so views anywhere in the activity's window can
        // be found.
        this(completeInfoActivity, completeInfoActivity.getWindow().getDecorView());
    }

    @UiThread
    public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity completeInfoActivity, View view) {
        this.target = completeInfoActivity;
        completeInfoActivity.headerView = Utils.findRequiredViewAsType(view, R.id.header_view, "field 'headerView'", HeaderView.class);
        completeInfoActivity.classTv = Utils.findRequiredViewAsType(view, R.id.class_tv, "field 'classTv'", TextView.class);
        // For clickable views the lookup and the cast are split so the raw View can be kept for
        // unbind. The description string names both the field and the method for error messages.
        View findRequiredView = Utils.findRequiredView(view, R.id.boy_iv, "field 'boyIv' and method 'onViewClicked'");
        completeInfoActivity.boyIv = Utils.castView(findRequiredView, R.id.boy_iv, "field 'boyIv'", ImageView.class);
        this.boyIvView = findRequiredView;
        // DebouncingOnClickListener calls doClick, which forwards every click to the single
        // onViewClicked switch in the activity.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                completeInfoActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.girl_iv, "field 'girlIv' and method 'onViewClicked'");
        completeInfoActivity.girlIv = Utils.castView(findRequiredView2, R.id.girl_iv, "field 'girlIv'", ImageView.class);
        this.girlIvView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                completeInfoActivity.onViewClicked(view2);
            }
        });
        completeInfoActivity.nameEt = Utils.findRequiredViewAsType(view, R.id.name_et, "field 'nameEt'", EditText.class);
        completeInfoActivity.gradeTitleTv = Utils.findRequiredViewAsType(view, R.id.grade_title_tv, "field 'gradeTitleTv'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.grade_tv, "field 'gradeTv' and method 'onViewClicked'");
        completeInfoActivity.gradeTv = Utils.castView(findRequiredView3, R.id.grade_tv, "field 'gradeTv'", TextView.class);
        this.gradeTvView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                completeInfoActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        completeInfoActivity.submitTv = Utils.castView(findRequiredView4, R.id.submit_tv, "field 'submitTv'", TextView.class);
        this.submitTvView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                completeInfoActivity.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CompleteInfoActivity completeInfoActivity = this.target;
        // A non-null target means the bindings are still live. Clearing it first makes any later
        // call fall through to the exception.
        if (completeInfoActivity != null) {
            this.target = null;
            completeInfoActivity.headerView = null;
            completeInfoActivity.classTv = null;
            completeInfoActivity.boyIv = null;
            completeInfoActivity.girlIv = null;
            completeInfoActivity.nameEt = null;
            completeInfoActivity.gradeTitleTv = null;
            completeInfoActivity.gradeTv = null;
            completeInfoActivity.submitTv = null;
            // Removing the listeners drops the anonymous classes that capture the activity, so the
            // views no longer reference it through them.
            this.boyIvView.setOnClickListener(null);
            this.boyIvView = null;
            this.girlIvView.setOnClickListener(null);
            this.girlIvView = null;
            this.gradeTvView.setOnClickListener(null);
            this.gradeTvView = null;
            this.submitTvView.setOnClickListener(null);
            this.submitTvView = null;
            return;
        }
        // Reached when unbind is called a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
