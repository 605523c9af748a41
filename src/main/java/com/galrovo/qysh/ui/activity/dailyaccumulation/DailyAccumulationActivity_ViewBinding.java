/*
 * Binds `DailyAccumulationActivity`'s annotated fields and click handler to the views of a layout.
 * The constructor looks up each id under `source`, assigns the eight view fields, and routes four
 * clickable views to `onViewClicked` through `DebouncingOnClickListener`. It keeps its own
 * references to those four clickable views, because three of them have no field in the activity.
 * `unbind` then uses those references to detach the listeners after nulling the activity's fields.
 * `unbind` may run once per instance.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.UIndicator;
import com.tmall.ultraviewpager.UltraViewPager;

public class DailyAccumulationActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null in `unbind`; that null is what marks the bindings as already cleared.
	 */
	public DailyAccumulationActivity target;

	/**
	 * The clickable views, held here so `unbind` can remove their listeners. Only `bottom_add_tv`
	 * is also stored in an activity field.
	 */
	public View bottomAddTvView;
	public View addTvView;
	public View studyRecordsTvView;
	public View rankingTvView;

	@UiThread
	public DailyAccumulationActivity_ViewBinding(DailyAccumulationActivity target) {
		// Defaults the search root to the window's decor view, so any view in the activity's
		// content can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DailyAccumulationActivity_ViewBinding(final DailyAccumulationActivity target, View source) {
		this.target = target;

		View view;
		target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
		target.holderLayout = Utils.findRequiredViewAsType(source, R.id.holder_layout, "field 'holderLayout'", LinearLayout.class);
		target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
		// `bottom_add_tv` is both a field and a click target, so it is looked up once, cast for
		// the field, and given the listener.
		view = Utils.findRequiredView(source, R.id.bottom_add_tv, "field 'bottomAddTv' and method 'onViewClicked'");
		target.bottomAddTv = Utils.castView(view, R.id.bottom_add_tv, "field 'bottomAddTv'", TextView.class);
		bottomAddTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", UltraViewPager.class);
		target.uIndicator = Utils.findRequiredViewAsType(source, R.id.uIndicator, "field 'uIndicator'", UIndicator.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", LinearLayout.class);
		// `ranking_tv`, `study_records_tv` and `add_tv` are click targets only; they are looked up
		// as plain views and wired to the same handler.
		view = Utils.findRequiredView(source, R.id.ranking_tv, "method 'onViewClicked'");
		rankingTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.study_records_tv, "method 'onViewClicked'");
		studyRecordsTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
		addTvView = view;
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
		DailyAccumulationActivity target = this.target;
		// A second call finds `target` already null and throws rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headerView = null;
		target.holderLayout = null;
		target.contentLayout = null;
		target.bottomAddTv = null;
		target.mViewPager = null;
		target.uIndicator = null;
		target.mRecyclerView = null;
		target.bannerLayout = null;

		// Listeners are removed through the held references, since the activity's fields were
		// nulled just above.
		bottomAddTvView.setOnClickListener(null);
		bottomAddTvView = null;
		addTvView.setOnClickListener(null);
		addTvView = null;
		studyRecordsTvView.setOnClickListener(null);
		studyRecordsTvView = null;
		rankingTvView.setOnClickListener(null);
		rankingTvView = null;
	}
}
