/*
 * Binds the views of the accumulation sheet detail screen into the fields of an
 * AccumulationSheetDetailActivity and routes clicks from six of those views to its single
 * onClick(View) method. Binding happens once in the constructor, which looks up each view by id
 * under a root view, casts it to the field's type and stores it on the activity. For each
 * clickable view, the binding also keeps its own reference to the view. unbind() then reverses
 * this work: it clears every activity field, detaches the six click listeners and drops its own
 * references. unbind() may be called only once per binding.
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
import com.galrovo.qysh.widget.GradationScrollView;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;

public class AccumulationSheetDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null by unbind(), and that null is how
     * a second unbind() call is detected.
     */
    public AccumulationSheetDetailActivity target;

    /**
     * References to the six views that carry click listeners. They are kept here, separately from
     * the activity fields, because unbind() nulls the activity fields first and still needs these
     * views afterwards to remove their listeners.
     */
    public View expandTvView;
    public View mainTabLayoutView;
    public View introductionTabLayoutView;
    public View mainTitleLayoutView;
    public View introductionTitleLayoutView;
    public View startVView;

    /**
     * Convenience form for an activity: it uses the window's decor view as the root, so ids are
     * searched across the whole window content.
     */
    @UiThread
    public AccumulationSheetDetailActivity_ViewBinding(AccumulationSheetDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequiredView call throws an exception naming the quoted field if the id is
     * absent under source. Each ...AsType or castView call also throws if the view is not of the
     * expected class, so a layout that drops or retypes one of these ids fails here rather than
     * later. Example: if the layout declared start_v as a plain LinearLayout, the castView to
     * CardView would fail during construction.
     */
    @UiThread
    public AccumulationSheetDetailActivity_ViewBinding(final AccumulationSheetDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it holds the found view long enough to
        // cast it into the activity field and keep a copy in the matching ...View field.
        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.wordsTv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'wordsTv'", TextView.class);
        target.pinyinTv = Utils.findRequiredViewAsType(source, R.id.pinyin_tv, "field 'pinyinTv'", TextView.class);
        target.titleTypeLayout = Utils.findRequiredViewAsType(source, R.id.title_type_layout, "field 'titleTypeLayout'", LinearLayout.class);
        target.phrasePinyinTv = Utils.findRequiredViewAsType(source, R.id.phrase_pinyin_tv, "field 'phrasePinyinTv'", TextView.class);
        target.pieceSubtitleTv = Utils.findRequiredViewAsType(source, R.id.piece_subtitle_tv, "field 'pieceSubtitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.expand_tv, "field 'expandTv' and method 'onClick'");
        target.expandTv = Utils.castView(view, R.id.expand_tv, "field 'expandTv'", TextView.class);
        expandTvView = view;
        // The debouncing listener drops a click that follows another debounced click before the
        // main thread's next pass, so a fast double tap calls target.onClick only once. All six
        // listeners forward to the same method, which must tell the views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain View fields such as this one use findRequiredView without a cast, since any View
        // type is accepted.
        target.sentenceDashV = Utils.findRequiredView(source, R.id.sentence_dash_v, "field 'sentenceDashV'");
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
        target.accStateTv = Utils.findRequiredViewAsType(source, R.id.acc_state_tv, "field 'accStateTv'", TextView.class);
        target.accStateLayout = Utils.findRequiredViewAsType(source, R.id.acc_state_layout, "field 'accStateLayout'", LinearLayout.class);
        target.wordsTypeTv = Utils.findRequiredViewAsType(source, R.id.words_type_tv, "field 'wordsTypeTv'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
        target.levelBar = Utils.findRequiredViewAsType(source, R.id.level_bar, "field 'levelBar'", MRatingBar.class);
        target.mainTabTv = Utils.findRequiredViewAsType(source, R.id.main_tab_tv, "field 'mainTabTv'", TextView.class);
        target.mainTabLineView = Utils.findRequiredView(source, R.id.main_tab_line_view, "field 'mainTabLineView'");
        view = Utils.findRequiredView(source, R.id.main_tab_layout, "field 'mainTabLayout' and method 'onClick'");
        target.mainTabLayout = Utils.castView(view, R.id.main_tab_layout, "field 'mainTabLayout'", LinearLayout.class);
        mainTabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.introductionTabTv = Utils.findRequiredViewAsType(source, R.id.introduction_tab_tv, "field 'introductionTabTv'", TextView.class);
        target.introductionTabLineView = Utils.findRequiredView(source, R.id.introduction_tab_line_view, "field 'introductionTabLineView'");
        view = Utils.findRequiredView(source, R.id.introduction_tab_layout, "field 'introductionTabLayout' and method 'onClick'");
        target.introductionTabLayout = Utils.castView(view, R.id.introduction_tab_layout, "field 'introductionTabLayout'", LinearLayout.class);
        introductionTabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_RecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
        target.mainContentLayout = Utils.findRequiredViewAsType(source, R.id.main_content_layout, "field 'mainContentLayout'", LinearLayout.class);
        target.introductionRecyclerView = Utils.findRequiredViewAsType(source, R.id.introduction_RecyclerView, "field 'introductionRecyclerView'", RecyclerView.class);
        target.introductionContentLayout = Utils.findRequiredViewAsType(source, R.id.introduction_content_layout, "field 'introductionContentLayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.gradationScrollView = Utils.findRequiredViewAsType(source, R.id.gradation_ScrollView, "field 'gradationScrollView'", GradationScrollView.class);
        target.mainTitleTv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'mainTitleTv'", TextView.class);
        target.mainTitleLineView = Utils.findRequiredView(source, R.id.main_title_line_view, "field 'mainTitleLineView'");
        view = Utils.findRequiredView(source, R.id.main_title_layout, "field 'mainTitleLayout' and method 'onClick'");
        target.mainTitleLayout = Utils.castView(view, R.id.main_title_layout, "field 'mainTitleLayout'", LinearLayout.class);
        mainTitleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.introductionTitleTv = Utils.findRequiredViewAsType(source, R.id.introduction_title_tv, "field 'introductionTitleTv'", TextView.class);
        target.introductionTitleLineView = Utils.findRequiredView(source, R.id.introduction_title_line_view, "field 'introductionTitleLineView'");
        view = Utils.findRequiredView(source, R.id.introduction_title_layout, "field 'introductionTitleLayout' and method 'onClick'");
        target.introductionTitleLayout = Utils.castView(view, R.id.introduction_title_layout, "field 'introductionTitleLayout'", LinearLayout.class);
        introductionTitleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleLinearLayout = Utils.findRequiredViewAsType(source, R.id.title_LinearLayout, "field 'titleLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.start_v, "field 'startV' and method 'onClick'");
        target.startV = Utils.castView(view, R.id.start_v, "field 'startV'", CardView.class);
        startVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccumulationSheetDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block, the activity's view fields are null, so any activity code that touches
        // them after unbinding would get a NullPointerException.
        target.headerView = null;
        target.wordsTv = null;
        target.pinyinTv = null;
        target.titleTypeLayout = null;
        target.phrasePinyinTv = null;
        target.pieceSubtitleTv = null;
        target.expandTv = null;
        target.sentenceDashV = null;
        target.mImageView = null;
        target.accStateTv = null;
        target.accStateLayout = null;
        target.wordsTypeTv = null;
        target.typeLayout = null;
        target.levelBar = null;
        target.mainTabTv = null;
        target.mainTabLineView = null;
        target.mainTabLayout = null;
        target.introductionTabTv = null;
        target.introductionTabLineView = null;
        target.introductionTabLayout = null;
        target.mainRecyclerView = null;
        target.mainContentLayout = null;
        target.introductionRecyclerView = null;
        target.introductionContentLayout = null;
        target.contentLayout = null;
        target.gradationScrollView = null;
        target.mainTitleTv = null;
        target.mainTitleLineView = null;
        target.mainTitleLayout = null;
        target.introductionTitleTv = null;
        target.introductionTitleLineView = null;
        target.introductionTitleLayout = null;
        target.titleLinearLayout = null;
        target.startV = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target. Without this step, a view that outlives the screen would keep the
        // activity reachable.
        expandTvView.setOnClickListener(null);
        expandTvView = null;
        mainTabLayoutView.setOnClickListener(null);
        mainTabLayoutView = null;
        introductionTabLayoutView.setOnClickListener(null);
        introductionTabLayoutView = null;
        mainTitleLayoutView.setOnClickListener(null);
        mainTitleLayoutView = null;
        introductionTitleLayoutView.setOnClickListener(null);
        introductionTitleLayoutView = null;
        startVView.setOnClickListener(null);
        startVView = null;
    }
}
