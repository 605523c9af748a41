/*
 * Binds `DailyAccumulationPackageActivity`'s header view, three tab labels, three tab images and
 * pager to views in a layout. It also routes taps on the three tab layouts to `onViewClicked`
 * through `DebouncingOnClickListener`. The tab layouts have no fields in the activity, so they are
 * kept here for `unbind`. `unbind` nulls the activity's fields, detaches the three listeners, and
 * works only once.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

public class DailyAccumulationPackageActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared in `unbind`; a null value means the bindings are already released.
	 */
	public DailyAccumulationPackageActivity target;

	/**
	 * Tab layouts kept only so `unbind` can remove their click listeners.
	 */
	public View learnedLayoutView;
	public View learningLayoutView;
	public View notLearnLayoutView;

	@UiThread
	public DailyAccumulationPackageActivity_ViewBinding(DailyAccumulationPackageActivity target) {
		// Uses the window's decor view as the root for every id lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DailyAccumulationPackageActivity_ViewBinding(final DailyAccumulationPackageActivity target, View source) {
		this.target = target;

		View view;
		target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
		target.learnedTv = Utils.findRequiredViewAsType(source, R.id.learned_tv, "field 'learnedTv'", SingleLineZoomTextView.class);
		target.learningTv = Utils.findRequiredViewAsType(source, R.id.learning_tv, "field 'learningTv'", SingleLineZoomTextView.class);
		target.notLearnTv = Utils.findRequiredViewAsType(source, R.id.not_learn_tv, "field 'notLearnTv'", SingleLineZoomTextView.class);
		target.learnIv = Utils.findRequiredViewAsType(source, R.id.learned_iv, "field 'learnIv'", ImageView.class);
		target.learningIv = Utils.findRequiredViewAsType(source, R.id.learning_iv, "field 'learningIv'", ImageView.class);
		target.notLearnIv = Utils.findRequiredViewAsType(source, R.id.not_learn_iv, "field 'notLearnIv'", ImageView.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
		// The three layouts are click targets only and all route to the same handler, which picks
		// the page by view id.
		view = Utils.findRequiredView(source, R.id.learned_layout, "method 'onViewClicked'");
		learnedLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.learning_layout, "method 'onViewClicked'");
		learningLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.not_learn_layout, "method 'onViewClicked'");
		notLearnLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DailyAccumulationPackageActivity target = this.target;
		// A repeated call throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headerView = null;
		target.learnedTv = null;
		target.learningTv = null;
		target.notLearnTv = null;
		target.learnIv = null;
		target.learningIv = null;
		target.notLearnIv = null;
		target.mViewPager = null;

		// Listeners are removed through the references kept here, not through activity fields.
		learnedLayoutView.setOnClickListener(null);
		learnedLayoutView = null;
		learningLayoutView.setOnClickListener(null);
		learningLayoutView = null;
		notLearnLayoutView.setOnClickListener(null);
		notLearnLayoutView = null;
	}
}
