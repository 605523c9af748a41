/*
 * Wires an AccumulatedCharacterActivity to the views of its window with Butter Knife's helpers,
 * and later unwires it. The constructor looks up every required view by resource id, checks its
 * type, and stores it in a field of the activity. Seven of these views also get a debouncing click
 * listener, and every listener forwards to the same onViewClicked method. Those seven views are
 * also kept in fields here so that unbind can detach their listeners. unbind clears the activity's
 * fields and these references, and it may run only once.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.GradationScrollView;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * An instance is tied to one activity and one view tree. Create it on the UI thread once the
 * content view is set, and call unbind at most once when the bindings are no longer wanted.
 */
public class AccumulatedCharacterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, and that is how a
   * second unbind call is caught.
   */
  public AccumulatedCharacterActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity's own commitTv field points to
   * the same view, but unbind has already set it to null by then.
   */
  public View commitTvView;

  /**
   * Each of these six layout-view fields holds a clickable tab or title row for the same reason as
   * commitTvView: unbind needs it to detach the listener.
   */
  public View paraphraseTabLayoutView;

  public View wordsTabLayoutView;

  public View idiomTabLayoutView;

  public View paraphraseTitleLayoutView;

  public View wordsTitleLayoutView;

  public View idiomTitleLayoutView;

  @UiThread
  public AccumulatedCharacterActivity_ViewBinding(AccumulatedCharacterActivity target) {
    // The window's decor view is the search root, so any id anywhere in the activity's window can
    // be found. This needs the window and its content to exist already, normally after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulatedCharacterActivity_ViewBinding(final AccumulatedCharacterActivity target,
      View source) {
    // target is stored first so that unbind has something to clear and check later.
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception if the id is absent or the view is
    // not of the given class. The quoted text names the field, so the error message points at it.
    // One missing view therefore stops the whole binding.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.characterTv = Utils.findRequiredViewAsType(source, R.id.character_tv, "field 'characterTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.levelBar = Utils.findRequiredViewAsType(source, R.id.level_bar, "field 'levelBar'", MRatingBar.class);
    // The lookup uses the id character_calligraphy_tv and asks for ImageView, so the view with
    // that id in the layout must be an ImageView, or the binding fails here.
    target.characterCalligraphyIv = Utils.findRequiredViewAsType(source, R.id.character_calligraphy_tv, "field 'characterCalligraphyIv'", ImageView.class);
    target.spellRecyclerView = Utils.findRequiredViewAsType(source, R.id.spell_RecyclerView, "field 'spellRecyclerView'", RecyclerView.class);
    target.sequenceTv = Utils.findRequiredViewAsType(source, R.id.sequence_tv, "field 'sequenceTv'", TextView.class);
    target.radicalsTv = Utils.findRequiredViewAsType(source, R.id.radicals_tv, "field 'radicalsTv'", TextView.class);
    target.constructionTv = Utils.findRequiredViewAsType(source, R.id.construction_tv, "field 'constructionTv'", TextView.class);
    target.strokesTv = Utils.findRequiredViewAsType(source, R.id.strokes_tv, "field 'strokesTv'", TextView.class);
    target.paraphraseTabTv = Utils.findRequiredViewAsType(source, R.id.paraphrase_tab_tv, "field 'paraphraseTabTv'", TextView.class);
    target.wordsTabTv = Utils.findRequiredViewAsType(source, R.id.words_tab_tv, "field 'wordsTabTv'", TextView.class);
    target.idiomTabTv = Utils.findRequiredViewAsType(source, R.id.idiom_tab_tv, "field 'idiomTabTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.paraphraseRecyclerView = Utils.findRequiredViewAsType(source, R.id.paraphrase_RecyclerView, "field 'paraphraseRecyclerView'", RecyclerView.class);
    target.combineWordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.combine_words_RecyclerView, "field 'combineWordsRecyclerView'", RecyclerView.class);
    target.sentenceRecyclerView = Utils.findRequiredViewAsType(source, R.id.sentence_RecyclerView, "field 'sentenceRecyclerView'", RecyclerView.class);
    target.provenanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.provenance_RecyclerView, "field 'provenanceRecyclerView'", RecyclerView.class);
    target.paraphraseLayout = Utils.findRequiredViewAsType(source, R.id.paraphrase_layout, "field 'paraphraseLayout'", LinearLayout.class);
    target.wordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.words_RecyclerView, "field 'wordsRecyclerView'", RecyclerView.class);
    target.wordsLayout = Utils.findRequiredViewAsType(source, R.id.words_layout, "field 'wordsLayout'", LinearLayout.class);
    target.idiomFlowLayout = Utils.findRequiredViewAsType(source, R.id.idiom_flow_layout, "field 'idiomFlowLayout'", TagFlowLayout.class);
    target.idiomLayout = Utils.findRequiredViewAsType(source, R.id.idiom_layout, "field 'idiomLayout'", LinearLayout.class);
    // For clickable views the lookup and the cast are split: first find the plain View, then cast
    // it for the field. The same View object is kept for the listener and for commitTvView. The
    // description mentions both the field and the method so that a failure points at both.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still waiting
    // to be re-enabled on the main thread. This stops double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call this one handler with the clicked view. So onViewClicked
        // must tell the sources apart, for example by v.getId(). Adding a new clickable view means
        // adding a case there.
        target.onViewClicked(v);
      }
    });
    target.paraphraseTv = Utils.findRequiredViewAsType(source, R.id.paraphrase_tv, "field 'paraphraseTv'", TextView.class);
    target.combineWordsTv = Utils.findRequiredViewAsType(source, R.id.combine_words_tv, "field 'combineWordsTv'", TextView.class);
    target.sentenceTv = Utils.findRequiredViewAsType(source, R.id.sentence_tv, "field 'sentenceTv'", TextView.class);
    target.provenanceTv = Utils.findRequiredViewAsType(source, R.id.provenance_tv, "field 'provenanceTv'", TextView.class);
    target.wordNoDataLayout = Utils.findRequiredViewAsType(source, R.id.word_no_data_layout, "field 'wordNoDataLayout'", RelativeLayout.class);
    target.idiomNoDataLayout = Utils.findRequiredViewAsType(source, R.id.idiom_no_data_layout, "field 'idiomNoDataLayout'", RelativeLayout.class);
    target.titleLinearLayout = Utils.findRequiredViewAsType(source, R.id.title_LinearLayout, "field 'titleLinearLayout'", LinearLayout.class);
    target.wordsTv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'wordsTv'", TextView.class);
    target.idiomTv = Utils.findRequiredViewAsType(source, R.id.idiom_tv, "field 'idiomTv'", TextView.class);
    // The line views are bound as plain View with no cast, so any view type in the layout is
    // accepted for these ids.
    target.paraphraseTabLineView = Utils.findRequiredView(source, R.id.paraphrase_tab_line_view, "field 'paraphraseTabLineView'");
    // The paraphrase, words and idiom tab rows follow the same pattern as commitTv: find the view,
    // cast it, keep it in a field here, and attach a debounced listener that forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.paraphrase_tab_layout, "field 'paraphraseTabLayout' and method 'onViewClicked'");
    target.paraphraseTabLayout = Utils.castView(view, R.id.paraphrase_tab_layout, "field 'paraphraseTabLayout'", LinearLayout.class);
    paraphraseTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wordsTabLineView = Utils.findRequiredView(source, R.id.words_tab_line_view, "field 'wordsTabLineView'");
    view = Utils.findRequiredView(source, R.id.words_tab_layout, "field 'wordsTabLayout' and method 'onViewClicked'");
    target.wordsTabLayout = Utils.castView(view, R.id.words_tab_layout, "field 'wordsTabLayout'", LinearLayout.class);
    wordsTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idiomTabLineView = Utils.findRequiredView(source, R.id.idiom_tab_line_view, "field 'idiomTabLineView'");
    view = Utils.findRequiredView(source, R.id.idiom_tab_layout, "field 'idiomTabLayout' and method 'onViewClicked'");
    target.idiomTabLayout = Utils.castView(view, R.id.idiom_tab_layout, "field 'idiomTabLayout'", LinearLayout.class);
    idiomTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title rows repeat the tab-row pattern. Each has a text view, a line view and a clickable
    // layout, and the layout forwards its clicks to the same onViewClicked.
    target.paraphraseTitleTv = Utils.findRequiredViewAsType(source, R.id.paraphrase_title_tv, "field 'paraphraseTitleTv'", TextView.class);
    target.paraphraseTitleLineView = Utils.findRequiredView(source, R.id.paraphrase_title_line_view, "field 'paraphraseTitleLineView'");
    view = Utils.findRequiredView(source, R.id.paraphrase_title_layout, "field 'paraphraseTitleLayout' and method 'onViewClicked'");
    target.paraphraseTitleLayout = Utils.castView(view, R.id.paraphrase_title_layout, "field 'paraphraseTitleLayout'", LinearLayout.class);
    paraphraseTitleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wordsTitleTv = Utils.findRequiredViewAsType(source, R.id.words_title_tv, "field 'wordsTitleTv'", TextView.class);
    target.wordsTitleLineView = Utils.findRequiredView(source, R.id.words_title_line_view, "field 'wordsTitleLineView'");
    view = Utils.findRequiredView(source, R.id.words_title_layout, "field 'wordsTitleLayout' and method 'onViewClicked'");
    target.wordsTitleLayout = Utils.castView(view, R.id.words_title_layout, "field 'wordsTitleLayout'", LinearLayout.class);
    wordsTitleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idiomTitleTv = Utils.findRequiredViewAsType(source, R.id.idiom_title_tv, "field 'idiomTitleTv'", TextView.class);
    target.idiomTitleLineView = Utils.findRequiredView(source, R.id.idiom_title_line_view, "field 'idiomTitleLineView'");
    view = Utils.findRequiredView(source, R.id.idiom_title_layout, "field 'idiomTitleLayout' and method 'onViewClicked'");
    target.idiomTitleLayout = Utils.castView(view, R.id.idiom_title_layout, "field 'idiomTitleLayout'", LinearLayout.class);
    idiomTitleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These are the last three lookups. They have no listeners, so nothing for them is kept on the
    // binding.
    target.gradationScrollView = Utils.findRequiredViewAsType(source, R.id.gradation_ScrollView, "field 'gradationScrollView'", GradationScrollView.class);
    target.bottomContentLayout = Utils.findRequiredViewAsType(source, R.id.bottom_content_layout, "field 'bottomContentLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is set to null before any work, so a repeated call
    // throws at the next check instead of clearing things twice.
    AccumulatedCharacterActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, throws IllegalStateException rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null lets the activity drop its view references, so the views
    // can be collected while the activity object itself stays around.
    target.headerView = null;
    target.characterTv = null;
    target.statusTv = null;
    target.levelBar = null;
    target.characterCalligraphyIv = null;
    target.spellRecyclerView = null;
    target.sequenceTv = null;
    target.radicalsTv = null;
    target.constructionTv = null;
    target.strokesTv = null;
    target.paraphraseTabTv = null;
    target.wordsTabTv = null;
    target.idiomTabTv = null;
    target.tabLayout = null;
    target.paraphraseRecyclerView = null;
    target.combineWordsRecyclerView = null;
    target.sentenceRecyclerView = null;
    target.provenanceRecyclerView = null;
    target.paraphraseLayout = null;
    target.wordsRecyclerView = null;
    target.wordsLayout = null;
    target.idiomFlowLayout = null;
    target.idiomLayout = null;
    target.commitTv = null;
    target.paraphraseTv = null;
    target.combineWordsTv = null;
    target.sentenceTv = null;
    target.provenanceTv = null;
    target.wordNoDataLayout = null;
    target.idiomNoDataLayout = null;
    target.titleLinearLayout = null;
    target.wordsTv = null;
    target.idiomTv = null;
    target.paraphraseTabLineView = null;
    target.paraphraseTabLayout = null;
    target.wordsTabLineView = null;
    target.wordsTabLayout = null;
    target.idiomTabLineView = null;
    target.idiomTabLayout = null;
    target.paraphraseTitleTv = null;
    target.paraphraseTitleLineView = null;
    target.paraphraseTitleLayout = null;
    target.wordsTitleTv = null;
    target.wordsTitleLineView = null;
    target.wordsTitleLayout = null;
    target.idiomTitleTv = null;
    target.idiomTitleLineView = null;
    target.idiomTitleLayout = null;
    target.gradationScrollView = null;
    target.bottomContentLayout = null;
    target.bottomLayout = null;

    // Listeners are removed through the views saved on this binding, because the activity's
    // matching fields are already null. Removing them also stops the anonymous listeners from
    // holding onto the activity after unbinding.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    paraphraseTabLayoutView.setOnClickListener(null);
    paraphraseTabLayoutView = null;
    wordsTabLayoutView.setOnClickListener(null);
    wordsTabLayoutView = null;
    idiomTabLayoutView.setOnClickListener(null);
    idiomTabLayoutView = null;
    paraphraseTitleLayoutView.setOnClickListener(null);
    paraphraseTitleLayoutView = null;
    wordsTitleLayoutView.setOnClickListener(null);
    wordsTitleLayoutView = null;
    idiomTitleLayoutView.setOnClickListener(null);
    idiomTitleLayoutView = null;
  }
}
