/*
 * Binds the views of one activity's layout to that activity's fields and wires a set of clickable
 * views to one shared click handler, then tears all of it down again in unbind. The constructor
 * walks a fixed list of ids under a root view, finds each view, checks its type and stores it in
 * the matching field of the target. Thirteen views also get a debouncing click listener that
 * forwards to target.onViewClicked, and each of those views is also kept in a field of the
 * binding. unbind clears the target reference first, then every bound field, then detaches those
 * thirteen listeners, so it can run only once per binding.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.GradationScrollView;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiteracyTaskCharacterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; unbind sets it to null, and a null here is how
     * a second unbind call is detected.
     */
    public LiteracyTaskCharacterActivity target;

    /**
     * This and the twelve fields below each hold one view that got a click listener in the
     * constructor, so unbind can remove that listener without searching the view tree again; the
     * names are used as they stand.
     */
    public View view7f09013e;
    public View view7f090386;
    public View view7f090453;
    public View view7f09043d;
    public View view7f090455;
    public View view7f090476;
    public View view7f0903e7;
    public View view7f0903bd;
    public View view7f090663;
    public View view7f090271;
    public View view7f0903c0;
    public View view7f090666;
    public View view7f090274;

    /**
     * Convenience entry point for binding straight from an activity, to be called on the main
     * thread once the activity's layout has been inflated into its window.
     */
    @UiThread
    public LiteracyTaskCharacterActivity_ViewBinding(LiteracyTaskCharacterActivity target) {
        // The window's decor view is the root of the whole window, so every id below is searched
        // across the full view tree; if the content view is not set yet, the first required lookup
        // fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all the work: every lookup here is required, so the layout under source must contain
     * each listed id with a view of the listed type, or construction stops with an exception at
     * the first missing or mismatched view.
     */
    @UiThread
    public LiteracyTaskCharacterActivity_ViewBinding(final LiteracyTaskCharacterActivity target, View source) {
        // Stored before any lookup because unbind reads the activity from this field to clear the
        // same fields that are filled below.
        this.target = target;

        // Each findRequiredViewAsType call searches source for the id, casts the result to the
        // given class and assigns it; on a missing id or wrong type it throws, and the quoted text
        // such as "field 'headerView'" is what appears in that error message to name the field.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.recognizeTv = Utils.findRequiredViewAsType(source, R.id.recognize_tv, "field 'recognizeTv'", TextView.class);
        target.recognizeLabelTv = Utils.findRequiredViewAsType(source, R.id.recognize_label_tv, "field 'recognizeLabelTv'", TextView.class);
        target.recognizeLayout = Utils.findRequiredViewAsType(source, R.id.recognize_layout, "field 'recognizeLayout'", RelativeLayout.class);
        target.line1View = Utils.findRequiredViewAsType(source, R.id.line_1_view, "field 'line1View'", ImageView.class);
        target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
        target.readLabelTv = Utils.findRequiredViewAsType(source, R.id.read_label_tv, "field 'readLabelTv'", TextView.class);
        target.readLayout = Utils.findRequiredViewAsType(source, R.id.read_layout, "field 'readLayout'", RelativeLayout.class);
        target.line2View = Utils.findRequiredViewAsType(source, R.id.line_2_view, "field 'line2View'", ImageView.class);
        target.writeTv = Utils.findRequiredViewAsType(source, R.id.write_tv, "field 'writeTv'", TextView.class);
        target.writeLabelTv = Utils.findRequiredViewAsType(source, R.id.write_label_tv, "field 'writeLabelTv'", TextView.class);
        target.writeLayout = Utils.findRequiredViewAsType(source, R.id.write_layout, "field 'writeLayout'", RelativeLayout.class);
        target.characterTv = Utils.findRequiredViewAsType(source, R.id.character_tv, "field 'characterTv'", TextView.class);
        target.levelBar = Utils.findRequiredViewAsType(source, R.id.level_bar, "field 'levelBar'", MRatingBar.class);
        // The cast is decided by the class argument, not by the id's name: the id ending in _tv
        // must still resolve to an ImageView in the layout, or the lookup throws.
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
        target.detailTabLayout = Utils.findRequiredViewAsType(source, R.id.detail_tab_layout, "field 'detailTabLayout'", LinearLayout.class);
        target.gradationScrollView = Utils.findRequiredViewAsType(source, R.id.gradation_ScrollView, "field 'gradationScrollView'", GradationScrollView.class);
        // Same pattern as the earlier calligraphy image: an id ending in _tv bound as an
        // ImageView, so the layout view at this id must be an ImageView.
        target.writeCharacterCalligraphyIv = Utils.findRequiredViewAsType(source, R.id.write_character_calligraphy_tv, "field 'writeCharacterCalligraphyIv'", ImageView.class);
        target.writeStrokesTv = Utils.findRequiredViewAsType(source, R.id.write_strokes_tv, "field 'writeStrokesTv'", TextView.class);
        target.writeConstructionTv = Utils.findRequiredViewAsType(source, R.id.write_construction_tv, "field 'writeConstructionTv'", TextView.class);
        target.writeRadicalsTv = Utils.findRequiredViewAsType(source, R.id.write_radicals_tv, "field 'writeRadicalsTv'", TextView.class);
        target.writeSequenceTv = Utils.findRequiredViewAsType(source, R.id.write_sequence_tv, "field 'writeSequenceTv'", TextView.class);
        // One local reused for every clickable view: the view is first found untyped so the same
        // instance can be cast into the activity's field, kept in a binding field and given a
        // listener.
        View view;
        // The description names both the field and the method, so a missing id reports that both
        // the field binding and the click binding failed.
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        // castView performs the type check separately from the lookup; for example, if the layout
        // defined commit_tv as a Button the cast to TextView still succeeds, but a LinearLayout at
        // that id would throw.
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        // Kept so unbind can detach the listener below from this exact view.
        view7f09013e = view;
        // The debouncing listener filters clicks that arrive in quick succession and calls doClick
        // only for the ones it lets through, which guards the handler against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards here with itself as v, so the activity's single
                // handler has to tell the thirteen sources apart from v, for example by its id.
                // The anonymous class captures target, so the view holds the activity until unbind
                // removes this listener.
                target.onViewClicked(v);
            }
        });
        // A scrolling container from androidx; its type must match the layout exactly enough for
        // the cast, so a plain ScrollView at this id would throw.
        target.writeContentLayout = Utils.findRequiredViewAsType(source, R.id.write_content_layout, "field 'writeContentLayout'", NestedScrollView.class);
        // Same find, cast, keep and listen sequence as for commit_tv; the order of these blocks
        // only affects which failure is reported first when several ids are missing.
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
        view7f090386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain fields without click handling use the typed lookup directly; no binding field is
        // kept for them because unbind only needs to null the activity's field.
        target.nextLayout = Utils.findRequiredViewAsType(source, R.id.next_layout, "field 'nextLayout'", LinearLayout.class);
        target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ImageView.class);
        target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
        // Here the container layout, not its icon or text, receives clicks, so taps on record_iv
        // or record_tv reach the handler only if those children do not consume the click
        // themselves.
        view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
        target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
        view7f090453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recordBottomLayout = Utils.findRequiredViewAsType(source, R.id.record_bottom_layout, "field 'recordBottomLayout'", RelativeLayout.class);
        target.playAudioTv = Utils.findRequiredViewAsType(source, R.id.play_audio_tv, "field 'playAudioTv'", TextView.class);
        // Another handler source; the activity's onViewClicked sees this view as v and must branch
        // on it like the others.
        view = Utils.findRequiredView(source, R.id.re_record_tv, "field 'reRecordTv' and method 'onViewClicked'");
        target.reRecordTv = Utils.castView(view, R.id.re_record_tv, "field 'reRecordTv'", TextView.class);
        view7f09043d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recordNextIv = Utils.findRequiredViewAsType(source, R.id.record_next_iv, "field 'recordNextIv'", ImageView.class);
        target.recordNextTv = Utils.findRequiredViewAsType(source, R.id.record_next_tv, "field 'recordNextTv'", TextView.class);
        // As with record_layout, the layout wrapping the icon and text is the click target, and
        // its child views above are bound separately for display changes.
        view = Utils.findRequiredView(source, R.id.record_next_layout, "field 'recordNextLayout' and method 'onViewClicked'");
        target.recordNextLayout = Utils.castView(view, R.id.record_next_layout, "field 'recordNextLayout'", LinearLayout.class);
        view7f090455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recordCompleteLayout = Utils.findRequiredViewAsType(source, R.id.record_complete_layout, "field 'recordCompleteLayout'", LinearLayout.class);
        // A drawing view from a third-party signature library, bound like any other view; its type
        // must match for the cast to pass.
        target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
        // The last handler source in this group; after it, the next run of plain lookups covers
        // score text and empty-state layouts.
        view = Utils.findRequiredView(source, R.id.return_write_tv, "field 'returnWriteTv' and method 'onViewClicked'");
        target.returnWriteTv = Utils.castView(view, R.id.return_write_tv, "field 'returnWriteTv'", TextView.class);
        view7f090476 = view;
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
        target.characterBgTv = Utils.findRequiredViewAsType(source, R.id.character_bg_tv, "field 'characterBgTv'", TextView.class);
        target.paraphraseTv = Utils.findRequiredViewAsType(source, R.id.paraphrase_tv, "field 'paraphraseTv'", TextView.class);
        target.combineWordsTv = Utils.findRequiredViewAsType(source, R.id.combine_words_tv, "field 'combineWordsTv'", TextView.class);
        target.sentenceTv = Utils.findRequiredViewAsType(source, R.id.sentence_tv, "field 'sentenceTv'", TextView.class);
        target.provenanceTv = Utils.findRequiredViewAsType(source, R.id.provenance_tv, "field 'provenanceTv'", TextView.class);
        // An empty-state container; like every other lookup it is required, so the layout must
        // contain it even when the activity leaves it hidden.
        target.wordNoDataLayout = Utils.findRequiredViewAsType(source, R.id.word_no_data_layout, "field 'wordNoDataLayout'", RelativeLayout.class);
        target.idiomNoDataLayout = Utils.findRequiredViewAsType(source, R.id.idiom_no_data_layout, "field 'idiomNoDataLayout'", RelativeLayout.class);
        target.playAudioIv = Utils.findRequiredViewAsType(source, R.id.play_audio_iv, "field 'playAudioIv'", ImageView.class);
        // The layout around playAudioIv and playAudioTv is the click target for audio playback
        // controls in this group.
        view = Utils.findRequiredView(source, R.id.play_audio_layout, "field 'playAudioLayout' and method 'onViewClicked'");
        target.playAudioLayout = Utils.castView(view, R.id.play_audio_layout, "field 'playAudioLayout'", LinearLayout.class);
        view7f0903e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredView without a type returns a plain View, so no cast or type check is
        // applied to the line views bound this way.
        target.paraphraseTabLineView = Utils.findRequiredView(source, R.id.paraphrase_tab_line_view, "field 'paraphraseTabLineView'");
        // Three tab layouts follow, each paired with a line view found just before it; all three
        // forward to the same handler as the other clickable views.
        view = Utils.findRequiredView(source, R.id.paraphrase_tab_layout, "field 'paraphraseTabLayout' and method 'onViewClicked'");
        target.paraphraseTabLayout = Utils.castView(view, R.id.paraphrase_tab_layout, "field 'paraphraseTabLayout'", LinearLayout.class);
        view7f0903bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wordsTabLineView = Utils.findRequiredView(source, R.id.words_tab_line_view, "field 'wordsTabLineView'");
        // Second tab of the same group, bound and wired in the same way as paraphraseTabLayout.
        view = Utils.findRequiredView(source, R.id.words_tab_layout, "field 'wordsTabLayout' and method 'onViewClicked'");
        target.wordsTabLayout = Utils.castView(view, R.id.words_tab_layout, "field 'wordsTabLayout'", LinearLayout.class);
        view7f090663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idiomTabLineView = Utils.findRequiredView(source, R.id.idiom_tab_line_view, "field 'idiomTabLineView'");
        // Third tab of the group; its binding field is cleared last among the three in unbind.
        view = Utils.findRequiredView(source, R.id.idiom_tab_layout, "field 'idiomTabLayout' and method 'onViewClicked'");
        target.idiomTabLayout = Utils.castView(view, R.id.idiom_tab_layout, "field 'idiomTabLayout'", LinearLayout.class);
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wordsTv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'wordsTv'", TextView.class);
        target.idiomTv = Utils.findRequiredViewAsType(source, R.id.idiom_tv, "field 'idiomTv'", TextView.class);
        // A second set of three title layouts follows the same text, line and clickable layout
        // pattern as the tab group above, with separate ids.
        target.paraphraseTitleTv = Utils.findRequiredViewAsType(source, R.id.paraphrase_title_tv, "field 'paraphraseTitleTv'", TextView.class);
        target.paraphraseTitleLineView = Utils.findRequiredView(source, R.id.paraphrase_title_line_view, "field 'paraphraseTitleLineView'");
        // Title layouts get their own listeners, so the handler receives different v instances
        // from tab clicks and title clicks for the same section.
        view = Utils.findRequiredView(source, R.id.paraphrase_title_layout, "field 'paraphraseTitleLayout' and method 'onViewClicked'");
        target.paraphraseTitleLayout = Utils.castView(view, R.id.paraphrase_title_layout, "field 'paraphraseTitleLayout'", LinearLayout.class);
        view7f0903c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wordsTitleTv = Utils.findRequiredViewAsType(source, R.id.words_title_tv, "field 'wordsTitleTv'", TextView.class);
        target.wordsTitleLineView = Utils.findRequiredView(source, R.id.words_title_line_view, "field 'wordsTitleLineView'");
        // Middle entry of the title group, wired the same way as paraphraseTitleLayout.
        view = Utils.findRequiredView(source, R.id.words_title_layout, "field 'wordsTitleLayout' and method 'onViewClicked'");
        target.wordsTitleLayout = Utils.castView(view, R.id.words_title_layout, "field 'wordsTitleLayout'", LinearLayout.class);
        view7f090666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idiomTitleTv = Utils.findRequiredViewAsType(source, R.id.idiom_title_tv, "field 'idiomTitleTv'", TextView.class);
        target.idiomTitleLineView = Utils.findRequiredView(source, R.id.idiom_title_line_view, "field 'idiomTitleLineView'");
        // Last clickable view; its binding field is the final one detached in unbind.
        view = Utils.findRequiredView(source, R.id.idiom_title_layout, "field 'idiomTitleLayout' and method 'onViewClicked'");
        target.idiomTitleLayout = Utils.castView(view, R.id.idiom_title_layout, "field 'idiomTitleLayout'", LinearLayout.class);
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last two lookups have no handler; when the constructor returns normally, every field
        // above and all thirteen binding fields are non-null.
        target.titleLinearLayout = Utils.findRequiredViewAsType(source, R.id.title_LinearLayout, "field 'titleLinearLayout'", LinearLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    }

    /**
     * Releases everything the constructor set up; a subclass that overrides it must call this
     * implementation, as the annotation demands.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the field can be nulled right away while the clears below
        // still reach the activity.
        LiteracyTaskCharacterActivity target = this.target;
        // A second call finds target already null and throws instead of dereferencing nulls in the
        // view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to views of the layout, so code that
        // uses them after unbind will see null rather than stale views.
        target.headerView = null;
        target.recognizeTv = null;
        target.recognizeLabelTv = null;
        target.recognizeLayout = null;
        target.line1View = null;
        target.readTv = null;
        target.readLabelTv = null;
        target.readLayout = null;
        target.line2View = null;
        target.writeTv = null;
        target.writeLabelTv = null;
        target.writeLayout = null;
        target.characterTv = null;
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
        target.detailTabLayout = null;
        target.gradationScrollView = null;
        target.writeCharacterCalligraphyIv = null;
        target.writeStrokesTv = null;
        target.writeConstructionTv = null;
        target.writeRadicalsTv = null;
        target.writeSequenceTv = null;
        target.commitTv = null;
        target.writeContentLayout = null;
        target.nextTv = null;
        target.nextLayout = null;
        target.recordIv = null;
        target.recordTv = null;
        target.recordLayout = null;
        target.recordBottomLayout = null;
        target.playAudioTv = null;
        target.reRecordTv = null;
        target.recordNextIv = null;
        target.recordNextTv = null;
        target.recordNextLayout = null;
        target.recordCompleteLayout = null;
        target.signaturePad = null;
        target.returnWriteTv = null;
        target.recordQualifiedScoreTv = null;
        target.recordQualifiedLayout = null;
        target.disqualificationScoreTv = null;
        target.disqualificationLayout = null;
        target.characterBgTv = null;
        target.paraphraseTv = null;
        target.combineWordsTv = null;
        target.sentenceTv = null;
        target.provenanceTv = null;
        target.wordNoDataLayout = null;
        target.idiomNoDataLayout = null;
        target.playAudioIv = null;
        target.playAudioLayout = null;
        target.paraphraseTabLineView = null;
        target.paraphraseTabLayout = null;
        target.wordsTabLineView = null;
        target.wordsTabLayout = null;
        target.idiomTabLineView = null;
        target.idiomTabLayout = null;
        target.wordsTv = null;
        target.idiomTv = null;
        target.paraphraseTitleTv = null;
        target.paraphraseTitleLineView = null;
        target.paraphraseTitleLayout = null;
        target.wordsTitleTv = null;
        target.wordsTitleLineView = null;
        target.wordsTitleLayout = null;
        target.idiomTitleTv = null;
        target.idiomTitleLineView = null;
        target.idiomTitleLayout = null;
        target.titleLinearLayout = null;
        target.topLayout = null;

        // Removing each listener releases the anonymous class that captured the activity, so the
        // views no longer keep the activity reachable; the field is nulled right after so the
        // binding drops its view reference too.
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f090386.setOnClickListener(null);
        view7f090386 = null;
        view7f090453.setOnClickListener(null);
        view7f090453 = null;
        view7f09043d.setOnClickListener(null);
        view7f09043d = null;
        view7f090455.setOnClickListener(null);
        view7f090455 = null;
        view7f090476.setOnClickListener(null);
        view7f090476 = null;
        view7f0903e7.setOnClickListener(null);
        view7f0903e7 = null;
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
        view7f090663.setOnClickListener(null);
        view7f090663 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f0903c0.setOnClickListener(null);
        view7f0903c0 = null;
        view7f090666.setOnClickListener(null);
        view7f090666 = null;
        // Final detach; after this the binding holds no views and no activity, and further calls
        // to unbind throw.
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
