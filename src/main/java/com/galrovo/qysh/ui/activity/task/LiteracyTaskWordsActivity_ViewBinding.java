/*
 * Finds every view the literacy words screen uses under a root view, stores each in a field of the
 * activity, and wires four clickable layouts (next, re-record, record complete, play audio) to the
 * activity's single onViewClicked handler through debouncing listeners. The constructors must run
 * on the UI thread once the activity's layout exists, because each lookup is required and fails
 * when an id is absent. unbind reverses the work: it nulls the activity's view fields and then
 * detaches the four listeners. It uses its own saved references to the clickable views to do this.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class LiteracyTaskWordsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and a later unbind call checks
   * this to detect a repeat.
   */
  public LiteracyTaskWordsActivity target;

  /**
   * This and the three fields below keep the clickable views apart from the activity's own fields,
   * so unbind can still remove their listeners after it has nulled those fields.
   */
  public View nextLayoutView;

  public View reRecordLayoutView;

  public View recordCompleteLayoutView;

  public View playAudioLayoutView;

  @UiThread
  public LiteracyTaskWordsActivity_ViewBinding(LiteracyTaskWordsActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiteracyTaskWordsActivity_ViewBinding(final LiteracyTaskWordsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the quoted field if the id is missing
    // under source or the view is not of the given class. Binding therefore stops at the first
    // absent view.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.recognizeTv = Utils.findRequiredViewAsType(source, R.id.recognize_tv, "field 'recognizeTv'", TextView.class);
    target.recognizeLabelTv = Utils.findRequiredViewAsType(source, R.id.recognize_label_tv, "field 'recognizeLabelTv'", TextView.class);
    target.recognizeLayout = Utils.findRequiredViewAsType(source, R.id.recognize_layout, "field 'recognizeLayout'", RelativeLayout.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", ImageView.class);
    target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
    target.readLabelTv = Utils.findRequiredViewAsType(source, R.id.read_label_tv, "field 'readLabelTv'", TextView.class);
    target.readLayout = Utils.findRequiredViewAsType(source, R.id.read_layout, "field 'readLayout'", RelativeLayout.class);
    target.accStateTv = Utils.findRequiredViewAsType(source, R.id.acc_state_tv, "field 'accStateTv'", TextView.class);
    target.wordsTypeTv = Utils.findRequiredViewAsType(source, R.id.words_type_tv, "field 'wordsTypeTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.levelBar = Utils.findRequiredViewAsType(source, R.id.level_bar, "field 'levelBar'", MRatingBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A clickable view takes two steps: a plain lookup, then a cast for the typed field. This
    // keeps the untyped View reference to store and to attach the listener to.
    view = Utils.findRequiredView(source, R.id.next_layout, "field 'nextLayout' and method 'onViewClicked'");
    target.nextLayout = Utils.castView(view, R.id.next_layout, "field 'nextLayout'", CardView.class);
    nextLayoutView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-armed it
    // after an earlier click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable layouts call this same method, so onViewClicked must tell them apart
        // by the view passed in, such as by its id.
        target.onViewClicked(v);
      }
    });
    target.playAudioTv = Utils.findRequiredViewAsType(source, R.id.play_audio_tv, "field 'playAudioTv'", TextView.class);
    target.reRecordIv = Utils.findRequiredViewAsType(source, R.id.re_record_iv, "field 'reRecordIv'", ImageView.class);
    target.reRecordTv = Utils.findRequiredViewAsType(source, R.id.re_record_tv, "field 'reRecordTv'", TextView.class);
    // Same two-step pattern as the next layout: the re-record layout is both stored and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.re_record_layout, "field 'reRecordLayout' and method 'onViewClicked'");
    target.reRecordLayout = Utils.castView(view, R.id.re_record_layout, "field 'reRecordLayout'", LinearLayout.class);
    reRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recordNextIv = Utils.findRequiredViewAsType(source, R.id.record_next_iv, "field 'recordNextIv'", ImageView.class);
    target.recordNextTv = Utils.findRequiredViewAsType(source, R.id.record_next_tv, "field 'recordNextTv'", TextView.class);
    target.recordNextLayout = Utils.findRequiredViewAsType(source, R.id.record_next_layout, "field 'recordNextLayout'", LinearLayout.class);
    // Record complete follows the same pattern; recordNextLayout just above is only stored and
    // gets no click handling here.
    view = Utils.findRequiredView(source, R.id.record_complete_layout, "field 'recordCompleteLayout' and method 'onViewClicked'");
    target.recordCompleteLayout = Utils.castView(view, R.id.record_complete_layout, "field 'recordCompleteLayout'", LinearLayout.class);
    recordCompleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recordQualifiedScoreTv = Utils.findRequiredViewAsType(source, R.id.record_qualified_score_tv, "field 'recordQualifiedScoreTv'", TextView.class);
    target.recordQualifiedLayout = Utils.findRequiredViewAsType(source, R.id.record_qualified_layout, "field 'recordQualifiedLayout'", LinearLayout.class);
    target.disqualificationScoreTv = Utils.findRequiredViewAsType(source, R.id.disqualification_score_tv, "field 'disqualificationScoreTv'", TextView.class);
    target.disqualificationLayout = Utils.findRequiredViewAsType(source, R.id.disqualification_layout, "field 'disqualificationLayout'", LinearLayout.class);
    target.accStateLayout = Utils.findRequiredViewAsType(source, R.id.acc_state_layout, "field 'accStateLayout'", LinearLayout.class);
    target.wordsTv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'wordsTv'", TextView.class);
    target.pinyinTv = Utils.findRequiredViewAsType(source, R.id.pinyin_tv, "field 'pinyinTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
    target.playAudioIv = Utils.findRequiredViewAsType(source, R.id.play_audio_iv, "field 'playAudioIv'", ImageView.class);
    // The play-audio layout is the last of the four clickable views bound in this constructor.
    view = Utils.findRequiredView(source, R.id.play_audio_layout, "field 'playAudioLayout' and method 'onViewClicked'");
    target.playAudioLayout = Utils.castView(view, R.id.play_audio_layout, "field 'playAudioLayout'", LinearLayout.class);
    playAudioLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phrasePinyinTv = Utils.findRequiredViewAsType(source, R.id.phrase_pinyin_tv, "field 'phrasePinyinTv'", TextView.class);
    target.wordNatureTv = Utils.findRequiredViewAsType(source, R.id.word_nature_tv, "field 'wordNatureTv'", TextView.class);
    target.wordNatureLayout = Utils.findRequiredViewAsType(source, R.id.word_nature_layout, "field 'wordNatureLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the clears below still reach the
    // activity, and a second call sees null.
    LiteracyTaskWordsActivity target = this.target;
    // A repeated unbind throws rather than doing nothing, which exposes a double call in the
    // activity's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these clears the activity holds no view references, and any later use of these fields
    // in the activity sees null.
    target.headerView = null;
    target.recognizeTv = null;
    target.recognizeLabelTv = null;
    target.recognizeLayout = null;
    target.lineView = null;
    target.readTv = null;
    target.readLabelTv = null;
    target.readLayout = null;
    target.accStateTv = null;
    target.wordsTypeTv = null;
    target.typeLayout = null;
    target.levelBar = null;
    target.mRecyclerView = null;
    target.nextLayout = null;
    target.playAudioTv = null;
    target.reRecordIv = null;
    target.reRecordTv = null;
    target.reRecordLayout = null;
    target.recordNextIv = null;
    target.recordNextTv = null;
    target.recordNextLayout = null;
    target.recordCompleteLayout = null;
    target.recordQualifiedScoreTv = null;
    target.recordQualifiedLayout = null;
    target.disqualificationScoreTv = null;
    target.disqualificationLayout = null;
    target.accStateLayout = null;
    target.wordsTv = null;
    target.pinyinTv = null;
    target.mImageView = null;
    target.playAudioIv = null;
    target.playAudioLayout = null;
    target.phrasePinyinTv = null;
    target.wordNatureTv = null;
    target.wordNatureLayout = null;

    // Listeners are removed through the binding's saved references because the activity's matching
    // fields are already null. Each anonymous listener captures target, so clearing them stops the
    // views from keeping the activity reachable.
    nextLayoutView.setOnClickListener(null);
    nextLayoutView = null;
    reRecordLayoutView.setOnClickListener(null);
    reRecordLayoutView = null;
    recordCompleteLayoutView.setOnClickListener(null);
    recordCompleteLayoutView = null;
    playAudioLayoutView.setOnClickListener(null);
    playAudioLayoutView = null;
  }
}
