/*
 * Binds the home fragment's layout into a HomeFragment at construction and releases it in unbind.
 * The constructor looks up each view by id under the root view and assigns typed references into
 * the fragment's fields. It also attaches a debounced click listener to seventeen views, and each
 * listener forwards the clicked view to target.onViewClicked. The binding keeps a reference to
 * each clickable view so that unbind can detach its listener later. Call unbind once after
 * construction; a second call throws because target is already null.
 */
package com.galrovo.qysh.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.galrovo.qysh.widget.UIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder, so whoever created this binding can release every reference
 * it handed to the fragment with a single unbind call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in; it is set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    public HomeFragment target;

    /**
     * Each of these fields holds one clickable view only so that unbind can remove its listener;
     * the fragment itself gets no field for most of them.
     */
    public View avatarIvView;
    public View messageIvView;
    public View signInIvView;
    public View allTasksIvView;
    public View allTasksLayoutView;
    public View wrongTvView;
    public View wrongIvView;
    public View collectiblesTvView;
    public View exerciseBookTvView;
    public View taskRecordTvView;
    public View taskRecordIvView;
    public View parentsRewardTvView;
    public View joinActivitiesLayoutView;
    public View practiceLayoutView;
    public View accumulationLayoutView;
    public View audioBooksLayoutView;
    public View learnLayoutView;

    /**
     * Must run on the UI thread after the layout is inflated, because source is the root of the
     * inflated tree. Every lookup is required, so a missing id makes Butter Knife throw, and the
     * quoted text names the field or method in the error.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view in turn and then copied into that
        // view's own field.
        View view;
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The avatar is the only view that is both stored in a fragment field and wired to the
        // click handler, so it is looked up once and then cast to CircleImageView.
        view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
        target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
        avatarIvView = view;
        // The debouncing listener drops extra clicks that arrive before the first one has been
        // handled, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All click targets share one handler, which receives the clicked view and must
                // tell the views apart itself.
                target.onViewClicked(v);
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.candyTv = Utils.findRequiredViewAsType(source, R.id.candy_tv, "field 'candyTv'", SingleLineZoomTextView.class);
        // The hint views are kept as plain View because no widget-specific method is needed, so no
        // cast is done.
        target.messageHintIv = Utils.findRequiredView(source, R.id.message_hint_iv, "field 'messageHintIv'");
        // The layout id bannerViewPager is bound to the field taskViewPager, so renaming either
        // one means changing this lookup.
        target.taskViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'taskViewPager'", UltraViewPager.class);
        target.taskLeftTv = Utils.findRequiredViewAsType(source, R.id.task_left_tv, "field 'taskLeftTv'", TextView.class);
        target.signInHintIv = Utils.findRequiredView(source, R.id.sign_in_hint_iv, "field 'signInHintIv'");
        target.recommendViewPager = Utils.findRequiredViewAsType(source, R.id.recommend_ViewPager, "field 'recommendViewPager'", UltraViewPager.class);
        target.dayAccumulationHintIv = Utils.findRequiredView(source, R.id.day_accumulation_hint_iv, "field 'dayAccumulationHintIv'");
        target.uIndicator = Utils.findRequiredViewAsType(source, R.id.uIndicator, "field 'uIndicator'", UIndicator.class);
        // This view is not stored in the fragment, so the description names only the method; the
        // view is kept here only so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.message_iv, "method 'onViewClicked'");
        messageIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_in_iv, "method 'onViewClicked'");
        signInIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_tasks_iv, "method 'onViewClicked'");
        allTasksIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The all-tasks icon and its enclosing layout are bound separately, so a tap on either one
        // reaches the same handler.
        view = Utils.findRequiredView(source, R.id.all_tasks_layout, "method 'onViewClicked'");
        allTasksLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wrong_tv, "method 'onViewClicked'");
        wrongTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wrong_iv, "method 'onViewClicked'");
        wrongIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collectibles_tv, "method 'onViewClicked'");
        collectiblesTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exercise_book_tv, "method 'onViewClicked'");
        exerciseBookTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_record_tv, "method 'onViewClicked'");
        taskRecordTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_record_iv, "method 'onViewClicked'");
        taskRecordIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.parents_reward_tv, "method 'onViewClicked'");
        parentsRewardTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_activities_layout, "method 'onViewClicked'");
        joinActivitiesLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.practice_layout, "method 'onViewClicked'");
        practiceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.accumulation_layout, "method 'onViewClicked'");
        accumulationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_books_layout, "method 'onViewClicked'");
        audioBooksLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of the seventeen listeners; any view added here also needs a field
        // above and a matching clear step in unbind.
        view = Utils.findRequiredView(source, R.id.learn_layout, "method 'onViewClicked'");
        learnLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Annotated CallSuper so that any subclass overriding unbind still runs this cleanup.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing this.target before the other steps means a second call fails fast here instead
        // of reaching the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields assigned in the constructor are cleared, which drops the fragment's
        // references to views that belong to a destroyed layout.
        target.mSmartRefreshLayout = null;
        target.avatarIv = null;
        target.nameTv = null;
        target.candyTv = null;
        target.messageHintIv = null;
        target.taskViewPager = null;
        target.taskLeftTv = null;
        target.signInHintIv = null;
        target.recommendViewPager = null;
        target.dayAccumulationHintIv = null;
        target.uIndicator = null;
        
        // Each listener holds the fragment through its captured target, so removing it stops the
        // old view tree from keeping the fragment in memory.
        avatarIvView.setOnClickListener(null);
        avatarIvView = null;
        messageIvView.setOnClickListener(null);
        messageIvView = null;
        signInIvView.setOnClickListener(null);
        signInIvView = null;
        allTasksIvView.setOnClickListener(null);
        allTasksIvView = null;
        allTasksLayoutView.setOnClickListener(null);
        allTasksLayoutView = null;
        wrongTvView.setOnClickListener(null);
        wrongTvView = null;
        wrongIvView.setOnClickListener(null);
        wrongIvView = null;
        collectiblesTvView.setOnClickListener(null);
        collectiblesTvView = null;
        exerciseBookTvView.setOnClickListener(null);
        exerciseBookTvView = null;
        taskRecordTvView.setOnClickListener(null);
        taskRecordTvView = null;
        taskRecordIvView.setOnClickListener(null);
        taskRecordIvView = null;
        parentsRewardTvView.setOnClickListener(null);
        parentsRewardTvView = null;
        joinActivitiesLayoutView.setOnClickListener(null);
        joinActivitiesLayoutView = null;
        practiceLayoutView.setOnClickListener(null);
        practiceLayoutView = null;
        accumulationLayoutView.setOnClickListener(null);
        accumulationLayoutView = null;
        audioBooksLayoutView.setOnClickListener(null);
        audioBooksLayoutView = null;
        learnLayoutView.setOnClickListener(null);
        learnLayoutView = null;
    }
}
