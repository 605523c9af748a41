/*
 * Binds the views of AccumulationMultiDetailActivity's layout onto its fields with ButterKnife and
 * sends taps on four views to onViewClicked(View): the expand text, the start card and the
 * introduction and main tab layouts. The binder also keeps its own field for each of those four
 * views. unbind() nulls the activity's fields first and then uses these fields to remove the
 * listeners. All lookups run in one pass in the constructor, so a missing or wrongly typed view
 * stops binding at that point with an exception. unbind() may be called only once.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;

public class AccumulationMultiDetailActivity_ViewBinding implements Unbinder {
  public AccumulationMultiDetailActivity target;

  /**
   * The four clickable views are held here rather than read back from target, so unbind() can
   * clear their listeners after the target fields are nulled.
   */
  public View expandTv;

  public View startV;

  public View introductionTabLayout;

  public View mainTabLayout;

  @UiThread
  public AccumulationMultiDetailActivity_ViewBinding(AccumulationMultiDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulationMultiDetailActivity_ViewBinding(final AccumulationMultiDetailActivity target,
      View source) {
    this.target = target;

    // A required lookup throws when the id is missing under source or the view is not of the given
    // class; the quoted text only names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
    target.accStateTv = Utils.findRequiredViewAsType(source, R.id.acc_state_tv, "field 'accStateTv'", TextView.class);
    target.wordsTv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'wordsTv'", TextView.class);
    target.pinyinTv = Utils.findRequiredViewAsType(source, R.id.pinyin_tv, "field 'pinyinTv'", TextView.class);
    View view;
    // For a clickable view the plain lookup comes first and castView then checks the type. The
    // uncast view is stored in this binder's field and gets the listener.
    view = Utils.findRequiredView(source, R.id.expand_tv, "field 'expandTv' and method 'onViewClicked'");
    target.expandTv = Utils.castView(view, R.id.expand_tv, "field 'expandTv'", TextView.class);
    expandTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the single onViewClicked(View) handler tell the four clickable views
        // apart by their id.
        target.onViewClicked(v);
      }
    });
    // sentence_dash_v, introduction_tab_line_view and main_tab_line_view are bound as plain View
    // with no cast, so any view class is accepted for them.
    target.sentenceDashView = Utils.findRequiredView(source, R.id.sentence_dash_v, "field 'sentenceDashView'");
    target.pieceSubtitleTv = Utils.findRequiredViewAsType(source, R.id.piece_subtitle_tv, "field 'pieceSubtitleTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.wordsTypeTv = Utils.findRequiredViewAsType(source, R.id.words_type_tv, "field 'wordsTypeTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.introductionTabTv = Utils.findRequiredViewAsType(source, R.id.introduction_tab_tv, "field 'introductionTabTv'", TextView.class);
    target.mainTabTv = Utils.findRequiredViewAsType(source, R.id.main_tab_tv, "field 'mainTabTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.levelBar = Utils.findRequiredViewAsType(source, R.id.level_bar, "field 'levelBar'", MRatingBar.class);
    // The start card, the expand text and both tab layouts all call the same handler. Each gets
    // its own debouncing listener, which drops rapid repeat taps on that view.
    view = Utils.findRequiredView(source, R.id.start_v, "field 'startV' and method 'onViewClicked'");
    target.startV = Utils.castView(view, R.id.start_v, "field 'startV'", CardView.class);
    startV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phrasePinyinTv = Utils.findRequiredViewAsType(source, R.id.phrase_pinyin_tv, "field 'phrasePinyinTv'", TextView.class);
    target.introductionTabLineView = Utils.findRequiredView(source, R.id.introduction_tab_line_view, "field 'introductionTabLineView'");
    view = Utils.findRequiredView(source, R.id.introduction_tab_layout, "field 'introductionTabLayout' and method 'onViewClicked'");
    target.introductionTabLayout = Utils.castView(view, R.id.introduction_tab_layout, "field 'introductionTabLayout'", LinearLayout.class);
    introductionTabLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainTabLineView = Utils.findRequiredView(source, R.id.main_tab_line_view, "field 'mainTabLineView'");
    view = Utils.findRequiredView(source, R.id.main_tab_layout, "field 'mainTabLayout' and method 'onViewClicked'");
    target.mainTabLayout = Utils.castView(view, R.id.main_tab_layout, "field 'mainTabLayout'", LinearLayout.class);
    mainTabLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wordNatureTv = Utils.findRequiredViewAsType(source, R.id.word_nature_tv, "field 'wordNatureTv'", TextView.class);
    target.wordNatureLayout = Utils.findRequiredViewAsType(source, R.id.word_nature_layout, "field 'wordNatureLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulationMultiDetailActivity target = this.target;
    // A second unbind() throws here. The target reference is cleared before the fields so the
    // binder stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mImageView = null;
    target.accStateTv = null;
    target.wordsTv = null;
    target.pinyinTv = null;
    target.expandTv = null;
    target.sentenceDashView = null;
    target.pieceSubtitleTv = null;
    target.typeLayout = null;
    target.wordsTypeTv = null;
    target.tabLayout = null;
    target.introductionTabTv = null;
    target.mainTabTv = null;
    target.mRecyclerView = null;
    target.levelBar = null;
    target.startV = null;
    target.phrasePinyinTv = null;
    target.introductionTabLineView = null;
    target.introductionTabLayout = null;
    target.mainTabLineView = null;
    target.mainTabLayout = null;
    target.wordNatureTv = null;
    target.wordNatureLayout = null;

    // Listeners are removed through this binder's own references, since the matching target fields
    // were nulled just above.
    expandTv.setOnClickListener(null);
    expandTv = null;
    startV.setOnClickListener(null);
    startV = null;
    introductionTabLayout.setOnClickListener(null);
    introductionTabLayout = null;
    mainTabLayout.setOnClickListener(null);
    mainTabLayout = null;
  }
}
