/*
 * Runs one character-literacy task as three steps: show the character's details, have the learner
 * read it aloud and score the recording, then take a handwritten copy and submit both. initData
 * builds the presenter, initView wires the lists and asks the presenter for the character, and the
 * presenter's reply arrives in showCharacterDetailData. The evaluator arrives in onEngineReady;
 * the record button then drives evaluation, the audio recorder and a seconds timer together, and
 * handleResult turns the result JSON into overallScore, where 60 opens the writing step.
 * Submitting saves the handwriting as a JPEG and passes it, with the score, elapsed seconds and
 * raw JSON, to presenter.compressImages.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AccumulatedCharacterSpellAdapter;
import com.galrovo.qysh.adapter.AccumulatedCharacterWordsAdapter;
import com.galrovo.qysh.adapter.ParaphraseAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseVoiceAssessActivity;
import com.galrovo.qysh.bean.AccumulatedCharacterTermsBean;
import com.galrovo.qysh.bean.CharacterDetailBean;
import com.galrovo.qysh.bean.CharacterInfoListBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.audio.words.CNWordsEntity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity;
import com.galrovo.qysh.ui.iView.task.ILiteracyTaskCharacterView;
import com.galrovo.qysh.ui.presenter.task.LiteracyTaskCharacterPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.SearchTypes;
import com.galrovo.qysh.utils.VoiceAssessConfig;
import com.galrovo.qysh.utils.audio.JSONUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.utils.audio.audiodialog.AudioRecoderUtils;
import com.galrovo.qysh.widget.GradationScrollView;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;
import com.selrarel.speech_eval_sdk.Recorder;
import com.selrarel.speech_eval_sdk.SpeechEval;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 识字任务
 */

public class LiteracyTaskCharacterActivity extends BaseVoiceAssessActivity<LiteracyTaskCharacterPresenter> implements ILiteracyTaskCharacterView, AudioRecoderUtils.OnAudioStatusUpdateListener,SpeechEval.PlayBackListener{

    /**
     * Intent extra keys; startLiteracyTaskCharacterActivity writes them and initView reads them
     * back, so both sides must use the same four keys.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";//任务信息
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";//试题信息
    public static final String LITERACY_TASK_CHARACTER_DATA_TITLE = "LITERACY_TASK_CHARACTER_DATA_TITLE";//数据编号标题
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";//任务id
    /**
     * Created in initData; initView calls getWordDetail on it, so it must exist before initView
     * runs.
     */
    public LiteracyTaskCharacterPresenter presenter;
    public TaskWorkInfoBean taskWorkInfoBean;//任务信息
    public TaskMissionListBean taskMissionListBean;//试题信息
    public String titleNum;//数据编号标题
    public String taskId;//任务id
    @BindView(R.id.header_view)
    public HeaderView headerView;
    ///top
    @BindView(R.id.top_layout)
    public LinearLayout topLayout;
    @BindView(R.id.character_bg_tv)
    public TextView characterBgTv;
    @BindView(R.id.character_tv)
    public TextView characterTv;
    @BindView(R.id.spell_RecyclerView)
    public RecyclerView spellRecyclerView;
    public AccumulatedCharacterSpellAdapter accumulatedCharacterSpellAdapter;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.paraphrase_tab_layout)
    public LinearLayout paraphraseTabLayout;
    @BindView(R.id.paraphrase_tab_tv)
    public TextView paraphraseTabTv;
    @BindView(R.id.paraphrase_tab_line_view)
    public View paraphraseTabLineView;
    @BindView(R.id.idiom_tab_layout)
    public LinearLayout idiomTabLayout;
    @BindView(R.id.idiom_tab_tv)
    public TextView idiomTabTv;
    @BindView(R.id.idiom_tab_line_view)
    public View idiomTabLineView;
    @BindView(R.id.words_tab_layout)
    public LinearLayout wordsTabLayout;
    @BindView(R.id.words_tab_tv)
    public TextView wordsTabTv;
    @BindView(R.id.words_tab_line_view)
    public View wordsTabLineView;
    @BindView(R.id.gradation_ScrollView)
    public GradationScrollView gradationScrollView;
    @BindView(R.id.title_LinearLayout)
    public LinearLayout titleLinearLayout;
    @BindView(R.id.paraphrase_title_layout)
    public LinearLayout paraphraseTitleLayout;
    @BindView(R.id.paraphrase_title_tv)
    public TextView paraphraseTitleTv;
    @BindView(R.id.paraphrase_title_line_view)
    public View paraphraseTitleLineView;
    @BindView(R.id.idiom_title_layout)
    public LinearLayout idiomTitleLayout;
    @BindView(R.id.idiom_title_tv)
    public TextView idiomTitleTv;
    @BindView(R.id.idiom_title_line_view)
    public View idiomTitleLineView;
    @BindView(R.id.words_title_layout)
    public LinearLayout wordsTitleLayout;
    @BindView(R.id.words_title_tv)
    public TextView wordsTitleTv;
    @BindView(R.id.words_title_line_view)
    public View wordsTitleLineView;
    @BindView(R.id.detail_tab_layout)
    public LinearLayout detailTabLayout;
    ///解释
    @BindView(R.id.paraphrase_layout)
    public LinearLayout paraphraseLayout;
    @BindView(R.id.paraphrase_tv)
    public TextView paraphraseTv;
    @BindView(R.id.paraphrase_RecyclerView)
    public RecyclerView paraphraseRecyclerView;
    public ParaphraseAdapter paraphraseAdapter;
    @BindView(R.id.combine_words_RecyclerView)
    public RecyclerView combineWordsRecyclerView;
    public ParaphraseAdapter combineWordsAdapter;
    @BindView(R.id.level_bar)
    public MRatingBar levelBar;
    @BindView(R.id.sequence_tv)
    public TextView sequenceTv;
    @BindView(R.id.radicals_tv)
    public TextView radicalsTv;
    @BindView(R.id.construction_tv)
    public TextView constructionTv;
    @BindView(R.id.strokes_tv)
    public TextView strokesTv;
    @BindView(R.id.character_calligraphy_tv)
    public ImageView characterCalligraphyIv;
    ///例句
    @BindView(R.id.sentence_tv)
    public TextView sentenceTv;
    @BindView(R.id.sentence_RecyclerView)
    public RecyclerView sentenceRecyclerView;
    public ParaphraseAdapter sentenceAdapter;
    ///出处
    @BindView(R.id.provenance_tv)
    public TextView provenanceTv;
    @BindView(R.id.provenance_RecyclerView)
    public RecyclerView provenanceRecyclerView;
    public ParaphraseAdapter provenanceAdapter;
    ///组词
    @BindView(R.id.words_layout)
    public LinearLayout wordsLayout;
    @BindView(R.id.combine_words_tv)
    public TextView combineWordsTv;
    @BindView(R.id.words_tv)
    public TextView wordsTv;
    @BindView(R.id.words_RecyclerView)
    public RecyclerView wordsRecyclerView;
    public AccumulatedCharacterWordsAdapter accumulatedCharacterWordsAdapter;
    @BindView(R.id.word_no_data_layout)
    public RelativeLayout wordNoDataLayout;
    ///成语
    @BindView(R.id.idiom_layout)
    public LinearLayout idiomLayout;
    @BindView(R.id.idiom_tv)
    public TextView idiomTv;
    @BindView(R.id.idiom_flow_layout)
    public TagFlowLayout idiomFlowLayout;
    @BindView(R.id.idiom_no_data_layout)
    public RelativeLayout idiomNoDataLayout;
    ///读 写 识讲解
    @BindView(R.id.next_layout)
    public LinearLayout nextLayout;
    @BindView(R.id.next_tv)
    public TextView nextTv;
    @BindView(R.id.line_1_view)
    public ImageView line1View;
    @BindView(R.id.read_layout)
    public RelativeLayout readLayout;
    @BindView(R.id.read_label_tv)
    public TextView readLabelTv;
    @BindView(R.id.read_tv)
    public TextView readTv;
    @BindView(R.id.write_layout)
    public RelativeLayout writeLayout;
    @BindView(R.id.write_label_tv)
    public TextView writeLabelTv;
    @BindView(R.id.write_tv)
    public TextView writeTv;
    @BindView(R.id.recognize_layout)
    public RelativeLayout recognizeLayout;
    @BindView(R.id.recognize_label_tv)
    public TextView recognizeLabelTv;
    @BindView(R.id.recognize_tv)
    public TextView recognizeTv;
    //朗读录音
    @BindView(R.id.record_bottom_layout)
    public RelativeLayout recordBottomLayout;
    @BindView(R.id.record_layout)
    public LinearLayout recordLayout;
    @BindView(R.id.record_iv)
    public ImageView recordIv;
    @BindView(R.id.record_tv)
    public TextView recordTv;
    //合格与不合格
    @BindView(R.id.record_complete_layout)
    public LinearLayout recordCompleteLayout;
    @BindView(R.id.record_qualified_layout)
    public LinearLayout recordQualifiedLayout;
    @BindView(R.id.record_qualified_score_tv)
    public TextView recordQualifiedScoreTv;
    @BindView(R.id.re_record_tv)
    public TextView reRecordTv;
    @BindView(R.id.play_audio_iv)
    public ImageView playAudioIv;
    @BindView(R.id.play_audio_tv)
    public TextView playAudioTv;
    @BindView(R.id.play_audio_layout)
    public LinearLayout playAudioLayout;
    @BindView(R.id.record_next_iv)
    public ImageView recordNextIv;
    @BindView(R.id.record_next_tv)
    public TextView recordNextTv;
    @BindView(R.id.record_next_layout)
    public LinearLayout recordNextLayout;
    @BindView(R.id.disqualification_layout)
    public LinearLayout disqualificationLayout;
    @BindView(R.id.disqualification_score_tv)
    public TextView disqualificationScoreTv;
    //书写录音讲解
    @BindView(R.id.write_content_layout)
    public NestedScrollView writeContentLayout;
    @BindView(R.id.line_2_view)
    public ImageView line2View;
    @BindView(R.id.write_radicals_tv)
    public TextView writeRadicalsTv;
    @BindView(R.id.write_strokes_tv)
    public TextView writeStrokesTv;
    @BindView(R.id.write_construction_tv)
    public TextView writeConstructionTv;
    @BindView(R.id.write_character_calligraphy_tv)
    public ImageView writeCharacterCalligraphyIv;
    @BindView(R.id.write_sequence_tv)
    public TextView writeSequenceTv;
    @BindView(R.id.signature_pad)
    public SignaturePad signaturePad;
    @BindView(R.id.return_write_tv)
    public TextView returnWriteTv;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    /**
     * Shared player from MediaPlayerUtil.getInstance(), used only for pinyin pronunciation clips;
     * it is paused before recording playback and stopped and released in onDestroy.
     */
    public MediaPlayerUtil mediaPlayer;
    /**
     * Records alongside the evaluator while the record toggle is on; status callbacks come back to
     * this activity through OnAudioStatusUpdateListener.
     */
    public AudioRecoderUtils mRecoderUtils;
    /**
     * Holds the task's character, filled from taskMissionListBean in initView, and start() sends
     * it to the evaluator as the reference text.
     */
    public CNWordsEntity mCurrentWord;
    /**
     * Null until onEngineReady delivers it; the record and playback clicks do nothing while it is
     * null.
     */
    public SpeechEval eval;
    /**
     * Set by the signature pad's onSigned and cleared by onClear; both the rewrite and submit
     * buttons require it to be true.
     */
    public boolean hasSign = false;
    /**
     * Record toggle state: true between the first and second tap on record_layout, and checked in
     * onDestroy to cancel an evaluation that is still running.
     */
    public boolean isRecord = false;
    /**
     * Playback toggle for the evaluator's saved recording; stopPlayBack resets it to false when
     * playback ends so the next tap starts playback again.
     */
    public boolean isPlayBack = false;
    /**
     * Starts at 0, so the writing step stays locked until handleResult sets a score of 60 or more;
     * re-recording sets it back to 0.
     */
    public int overallScore = 0;//合格评分
    /**
     * Whole seconds since recording started, updated each tick by the timer from startTime and
     * submitted with the result.
     */
    public int takeTime;//朗读所花时间
    /**
     * Absolute path of the saved handwriting JPEG, set in addJpgSignatureToGallery and put into
     * the image list on submit.
     */
    public String imagePath;//书写图片地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_literacy_task_character;
    }

    //计时
    public Subscription subscription;

    /**
     * Reads the task extras, sets up every list and its click handling, hooks the signature pad
     * and audio recorder, then requests the character detail whose reply fills the lists in
     * showCharacterDetailData.
     */
    @Override
    public void initView() {
        // taskMissionListBean must be present, because its content and question id are used
        // further down without a null check.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        titleNum = getIntent().getStringExtra(LITERACY_TASK_CHARACTER_DATA_TITLE);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        // Fetched once here; the pinyin click handler fetches it again if the player has been
        // released.
        mediaPlayer = MediaPlayerUtil.getInstance();
        headerView.setTitleLabelText("识字任务(" + titleNum + ")");

        ///读音
        LinearLayoutManager spellLayoutManager = new LinearLayoutManager(this) {
            // Disabling vertical scrolling on each inner list leaves touch scrolling to the
            // enclosing gradation scroll view.
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        spellLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        spellRecyclerView.setLayoutManager(spellLayoutManager);
        accumulatedCharacterSpellAdapter = new AccumulatedCharacterSpellAdapter(this, new ArrayList<>());
        spellRecyclerView.setAdapter(accumulatedCharacterSpellAdapter);
        accumulatedCharacterSpellAdapter.setOnItemClick(new AccumulatedCharacterSpellAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, CharacterDetailBean.pinyinListBean data, int position, int pinPosition) {
                // Only a click reported with position 0 plays audio; every other position value is
                // ignored.
                switch (position) {
                    case 0:
                        // Downloads the pronunciation clip to a local file first and plays it from
                        // that path only when the download succeeds.
                        DownloadImageUtils.downloadWav(LiteracyTaskCharacterActivity.this, data.getPinyinAudio(), new DownloadImageUtils.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String path) {
                                // If the shared player has no underlying player, for example after
                                // a release, take the instance again before playing.
                                if (mediaPlayer.getPlayer() == null)
                                    mediaPlayer = MediaPlayerUtil.getInstance();
                                mediaPlayer.playLocationUrl(LiteracyTaskCharacterActivity.this, path);
                            }
                        });
                        break;
                }
            }
        });
        ///解释
        LinearLayoutManager paraphraseLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        paraphraseRecyclerView.setLayoutManager(paraphraseLayoutManager);
        paraphraseAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        paraphraseRecyclerView.setAdapter(paraphraseAdapter);
        ///组词 详细
        LinearLayoutManager combineWordsLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        combineWordsRecyclerView.setLayoutManager(combineWordsLayoutManager);
        combineWordsAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        combineWordsRecyclerView.setAdapter(combineWordsAdapter);
        ///例句
        LinearLayoutManager sentenceLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        sentenceRecyclerView.setLayoutManager(sentenceLayoutManager);
        sentenceAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        sentenceRecyclerView.setAdapter(sentenceAdapter);
        ///出处
        LinearLayoutManager provenanceLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        provenanceRecyclerView.setLayoutManager(provenanceLayoutManager);
        provenanceAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        provenanceRecyclerView.setAdapter(provenanceAdapter);
        //组词
        LinearLayoutManager wordsLayoutManager = new GridLayoutManager(this, 4) {
            /**
             * 禁止滑动
             * @return
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // GridLayoutManager is a LinearLayoutManager, so it can sit in this variable; the grid
        // shows four related words per row.
        wordsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wordsRecyclerView.setLayoutManager(wordsLayoutManager);
        // Adds an 8dp white gap between grid cells, converted from dp to pixels for this screen.
        GridDividerItemDecoration dividerItem = new GridDividerItemDecoration(CommonUtils.dip2px(this, 8), getResources().getColor(R.color.color_white));
        wordsRecyclerView.addItemDecoration(dividerItem);
        accumulatedCharacterWordsAdapter = new AccumulatedCharacterWordsAdapter(this, new ArrayList<>());
        wordsRecyclerView.setAdapter(accumulatedCharacterWordsAdapter);
        accumulatedCharacterWordsAdapter.setOnItemClick(new AccumulatedCharacterWordsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, AccumulatedCharacterTermsBean data, int position) {
                // Opens the related word's detail page using the WORDS search type, passing empty
                // strings and 1 for the remaining arguments.
                AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(LiteracyTaskCharacterActivity.this, data.getId(), SearchTypes.WORDS.getType(), "", "", 1);
            }
        });
        //手写
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // Listener calls are pushed onto the UI thread because they change hasSign and the
                // submit button's background, which switches to the orange gradient once something
                // is drawn.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasSign = true;
                        commitTv.setBackground(ContextCompat.getDrawable(LiteracyTaskCharacterActivity.this, R.drawable.shape_gradient_cffb766_cff9114_r16_bg));
                    }
                });
            }

            @Override
            public void onClear() {
                // Clearing the pad restores the grey submit background and sets hasSign to false,
                // which blocks submission again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasSign = false;
                        commitTv.setBackground(ContextCompat.getDrawable(LiteracyTaskCharacterActivity.this, R.drawable.shape_gradient_cf3f6fa_cd5d8db_r16_bg));
                    }
                });
            }
        });
        // Only the large background copy of the character uses this font from assets; the smaller
        // characterTv keeps its default typeface.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/AdobeKaitiStd-Regular.otf");
        characterBgTv.setTypeface(fontFace);
        ///录音刷新
        mCurrentWord = new CNWordsEntity();
        // The task content becomes the evaluator's reference text in start().
        mCurrentWord.chn_char = taskMissionListBean.getContent();
        mRecoderUtils = new AudioRecoderUtils();
        // 录音回调
        mRecoderUtils.setOnAudioStatusUpdateListener(this);
        // The question id is turned into a string by concatenation; the reply reaches this
        // activity through showCharacterDetailData.
        presenter.getWordDetail(taskMissionListBean.getQuestionId() + "");
        initListeners();
    }

    @Override
    public void initData() {
        // Builds the presenter with this activity as both context and view, which initView then
        // relies on.
        presenter = new LiteracyTaskCharacterPresenter(this, this);
        presenter.init();
    }

    /**
     * 手动滚动监听事件
     */
    private void initListeners() {
        // The scroll listener is added only after the first layout pass so that section tops and
        // heights are measured; the layout listener removes itself so this runs just once.
        detailTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detailTabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                gradationScrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        //底部高度 ， 防止跳动
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
                        // bottom is the distance still left to scroll: the last child's bottom
                        // minus the visible height and the current scroll, so bottom at or below 0
                        // means the view has reached its end. The sticky title row stays hidden
                        // until y reaches the top of the inline tab row.
                        if (y <= 0) {
                            titleLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (y >= detailTabLayout.getTop()) {
                            titleLinearLayout.setVisibility(View.VISIBLE);
                            // With a title row of 100px, the paraphrase section at 800 and the
                            // words section at 1500: y = 750 highlights explanations, y = 1450
                            // highlights words, and y = 1450 at the very end highlights idioms.
                            // Between the tab row's top and 700 the previous highlight is kept.
                            if (y > (paraphraseLayout.getTop() - titleLinearLayout.getHeight()) && y < (wordsLayout.getTop() - titleLinearLayout.getHeight())) {
                                setTextColor(1);
                            } else if (y >= (wordsLayout.getTop() - titleLinearLayout.getHeight())) {
                                if (bottom <= 0) {
                                    setTextColor(3);
                                } else {
                                    setTextColor(2);
                                }
                            }
                        } else {
                            titleLinearLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        });
    }

    //level 1:释义，2：组词 3：成语
    private void setTextColor(int level) {
        // Highlights one section (1 explanations, 2 words, 3 idioms) on both the inline tab row
        // and the sticky title row, so the two always match; any other level leaves both rows
        // unchanged.
        switch (level) {
            case 1:
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                paraphraseTabLineView.setVisibility(View.VISIBLE);
                wordsTabLineView.setVisibility(View.INVISIBLE);
                idiomTabLineView.setVisibility(View.INVISIBLE);
                paraphraseTitleTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                wordsTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                paraphraseTitleLineView.setVisibility(View.VISIBLE);
                wordsTitleLineView.setVisibility(View.INVISIBLE);
                idiomTitleLineView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                paraphraseTabLineView.setVisibility(View.INVISIBLE);
                wordsTabLineView.setVisibility(View.VISIBLE);
                idiomTabLineView.setVisibility(View.INVISIBLE);
                paraphraseTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTitleTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                idiomTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                paraphraseTitleLineView.setVisibility(View.INVISIBLE);
                wordsTitleLineView.setVisibility(View.VISIBLE);
                idiomTitleLineView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                paraphraseTabLineView.setVisibility(View.INVISIBLE);
                wordsTabLineView.setVisibility(View.INVISIBLE);
                idiomTabLineView.setVisibility(View.VISIBLE);
                paraphraseTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTitleTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                paraphraseTitleLineView.setVisibility(View.INVISIBLE);
                wordsTitleLineView.setVisibility(View.INVISIBLE);
                idiomTitleLineView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public HeaderView createHeaderView() {
        // Gives the base activity the bound header after making its title text white.
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @OnClick({R.id.commit_tv, R.id.re_record_tv, R.id.words_title_layout, R.id.paraphrase_tab_layout,
            R.id.idiom_tab_layout, R.id.idiom_title_layout, R.id.next_tv, R.id.words_tab_layout,
            R.id.paraphrase_title_layout, R.id.record_layout, R.id.play_audio_layout, R.id.record_next_layout,
            R.id.return_write_tv})
    public void onViewClicked(View view) {
        // Handles tab jumps, the read, record, play and write steps, and submission; the flow is
        // next_tv to show recording, record_layout twice, then record_next_layout to write, then
        // commit_tv.
        switch (view.getId()) {
            case R.id.paraphrase_tab_layout:
                // Explanations jump to the tab row's own top, while the words and idiom jumps
                // below add topLayout's height to the section's top; each jump sets the highlight
                // directly as well.
                gradationScrollView.scrollTo(0, detailTabLayout.getTop());
                setTextColor(1);
                break;
            case R.id.paraphrase_title_layout:
                gradationScrollView.scrollTo(0, detailTabLayout.getTop());
                setTextColor(1);
                break;
            case R.id.words_tab_layout:
                gradationScrollView.scrollTo(0, wordsLayout.getTop() + topLayout.getHeight());
                setTextColor(2);
                break;
            case R.id.words_title_layout:
                gradationScrollView.scrollTo(0, wordsLayout.getTop() + topLayout.getHeight());
                setTextColor(2);
                break;
            case R.id.idiom_tab_layout:
                gradationScrollView.scrollTo(0, idiomLayout.getTop() + topLayout.getHeight());
                setTextColor(3);
                break;
            case R.id.idiom_title_layout:
                gradationScrollView.scrollTo(0, idiomLayout.getTop() + topLayout.getHeight());
                setTextColor(3);
                break;
            case R.id.next_tv://下一步
                // Swaps the next button for the recording bar and restyles the "read" step marker
                // as the current step.
                nextLayout.setVisibility(View.GONE);
                recordBottomLayout.setVisibility(View.VISIBLE);
                line1View.setBackground(getResources().getDrawable(R.mipmap.imaginary_line_white));
                readLayout.setBackground(getResources().getDrawable(R.drawable.shape_white_r12_bg));
                readLabelTv.setBackground(getResources().getDrawable(R.drawable.shape_left_top_right_bottom_cff9114_r12_bg));
                readTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                break;
            case R.id.record_layout://朗读录音
                // Before onEngineReady there is no evaluator, so the tap is ignored and the toggle
                // keeps its value.
                if (eval == null) {
                    break;
                }
                // The first tap starts and the second tap stops; both branches act on the
                // evaluator, the raw recorder and the timer together so they cover the same span.
                isRecord = !isRecord;
                if (isRecord) {
                    recordTv.setText("点击结束录音");
                    recordIv.setImageResource(R.mipmap.ic_record_stop);
                    // The evaluation starts before the recorder and the timer; handleResult later
                    // delivers the score for this take.
                    start();
                    mRecoderUtils.startRecord();
                    startTime();
                } else {//stop
                    recordTv.setText("开始朗读");
                    recordIv.setImageResource(R.mipmap.ic_record_start);
                    //停止
                    stop();
                    // Stops the recorder and freezes takeTime at the last whole second the timer
                    // reached.
                    mRecoderUtils.stopRecord();
                    closeTimer();
                }
                break;
            case R.id.re_record_tv://重新录音
                // Clearing json, score and time means a submission cannot reuse the previous take;
                // the result panels are hidden and the recording bar and tabs come back.
                takeTime = 0;
                overallScore = 0;
                json = null;
                recordBottomLayout.setVisibility(View.VISIBLE);
                detailTabLayout.setVisibility(View.VISIBLE);
                recordCompleteLayout.setVisibility(View.GONE);
                recordQualifiedLayout.setVisibility(View.GONE);
                disqualificationLayout.setVisibility(View.GONE);
                break;
            case R.id.play_audio_layout://播放录音
                // Pauses any pronunciation clip so it does not play over the recording.
                if (mediaPlayer != null) {
                    if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
                if (eval != null) {
                    // Toggles between playing the evaluator's saved audio and stopping it;
                    // stopPlayBack also resets the toggle when playback finishes on its own.
                    isPlayBack = !isPlayBack;
                    if (isPlayBack) {
                        eval.playback();
                        playAudioIv.setImageResource(R.mipmap.ic_task_graded_pause_audio);
                        playAudioTv.setText("暂停");
                    } else {
                        eval.stopPlayBack();
                        playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
                        playAudioTv.setText("播放录音");
                    }
                }
                break;
            case R.id.record_next_layout:
                // The writing step opens only with a score of 60 or more; below that the tap does
                // nothing, matching the grey "next" styling set in handleResult.
                if (overallScore >= 60) {
                    recordQualifiedLayout.setVisibility(View.GONE);
                    recordCompleteLayout.setVisibility(View.GONE);
                    gradationScrollView.setVisibility(View.GONE);
                    writeContentLayout.setVisibility(View.VISIBLE);
                    line2View.setBackground(getResources().getDrawable(R.mipmap.imaginary_line_white));
                    writeLayout.setBackground(getResources().getDrawable(R.drawable.shape_white_r12_bg));
                    writeLabelTv.setBackground(getResources().getDrawable(R.drawable.shape_left_top_right_bottom_cff9114_r12_bg));
                    writeTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                }
                break;
            case R.id.return_write_tv://重写
                // Clearing an empty pad has nothing to undo, so a prompt to write is shown
                // instead.
                if (hasSign) {
                    signaturePad.clear();
                } else {
                    showToast("请书写文字");
                }
                break;
            case R.id.commit_tv://提交
                if (hasSign) {
                    // Submission requires a drawn signature, a bitmap from the pad, a saved JPEG
                    // and a non-empty evaluation JSON, checked in that order, with a toast for
                    // each failure.
                    Bitmap bitmap = signaturePad.getSignatureBitmap();
                    if (bitmap != null) {
                        if (addJpgSignatureToGallery(bitmap)) {
                            // The image is already written at this point; a missing evaluation
                            // result stops the submit without sending anything.
                            if (TextUtils.isEmpty(json)) {
                                showToast("语音测评失败");
                                return;
                            }
                            List<String> images = new ArrayList<>();
                            images.add(imagePath);
                            List<SubmitTaskBean> taskBeans = new ArrayList<>();
                            // Builds a single submission entry from task id, question id, score as
                            // a double, question type, task base type, the application's submit
                            // type, elapsed seconds and the raw result JSON.
                            taskBeans.add(new SubmitTaskBean(taskId, taskMissionListBean.getQuestionId() + "", Double.valueOf(overallScore), taskMissionListBean.getType(), taskWorkInfoBean.getBaseType(),
                                    MyApplication.getInstance().getSubmitType(), takeTime, json));
                            // The presenter receives the one-image list along with the entry and
                            // task beans to compress and submit.
                            presenter.compressImages(images, LiteracyTaskCharacterActivity.this, taskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                        } else {
                            showToast("保存失败");
                        }
                    } else {
                        showToast("请书写文字");
                    }

                } else {
                    showToast("请书写文字");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCharacterDetailData(CharacterDetailBean data) {
        // Fills the character header, the detail sections and the writing step from the
        // presenter's reply; each optional section is hidden when its source field is empty.
        characterBgTv.setText(data.getWord());
        characterTv.setText(data.getWord());
        levelBar.setStar(data.getDifficultLevel());
        paraphraseAdapter.setCharacter(data.getWord());
        sequenceTv.setText(data.getStrokesOrder());
        radicalsTv.setText(data.getRadical());
        constructionTv.setText(data.getStructure());
        strokesTv.setText(data.getStrokes() + "");
        // URLs containing ".gif" go through the GIF loader so they animate; any other image is
        // center-cropped. The detail view and the writing view get the same image.
        if (!TextUtils.isEmpty(data.getImage())) {
            if (data.getImage().contains(".gif")) {
                LoadImageUtils.loadGifImage(LiteracyTaskCharacterActivity.this, data.getImage(), characterCalligraphyIv, R.mipmap.default_image);
                LoadImageUtils.loadGifImage(LiteracyTaskCharacterActivity.this, data.getImage(), writeCharacterCalligraphyIv, R.mipmap.default_image);
            } else {
                LoadImageUtils.loadCenterCropImage(LiteracyTaskCharacterActivity.this, data.getImage(), characterCalligraphyIv, R.mipmap.default_image);
                LoadImageUtils.loadCenterCropImage(LiteracyTaskCharacterActivity.this, data.getImage(), writeCharacterCalligraphyIv, R.mipmap.default_image);
            }
        }
        writeStrokesTv.setText(data.getStrokes() + "画");
        writeConstructionTv.setText(data.getStructure());
        writeRadicalsTv.setText(data.getRadical());
        writeSequenceTv.setText(data.getStrokesOrder());
        ///解释
        if (TextUtils.isEmpty(data.getExplains())) {
            paraphraseTv.setVisibility(View.GONE);
            paraphraseRecyclerView.setVisibility(View.GONE);
        } else {
            paraphraseTv.setVisibility(View.VISIBLE);
            paraphraseRecyclerView.setVisibility(View.VISIBLE);
            List<CharacterInfoListBean> paraphraseList = CommonUtils.StringToCharacterInfoList(data.getExplains());
            if (!TextUtils.isEmpty(data.getFormation())) {
                List<String> images = CommonUtils.StringToImageList(data.getFormation());
                // Formation images are attached only when the counts match: three explanations
                // with three images gives entry i image i, while three explanations with two
                // images leaves every entry unchanged.
                if (paraphraseList.size() == images.size()) {//个数相同时
                    for (int i = 0; i < paraphraseList.size(); i++) {
                        paraphraseList.get(i).setWord(images.get(i));
                    }
                }
            }
            paraphraseAdapter.getMyResults().clear();
            paraphraseAdapter.getMyResults().addAll(paraphraseList);
            paraphraseAdapter.notifyDataSetChanged();
        }
        //例句
        if (TextUtils.isEmpty(data.getSentence())) {
            sentenceTv.setVisibility(View.GONE);
            sentenceRecyclerView.setVisibility(View.GONE);
        } else {
            sentenceTv.setVisibility(View.VISIBLE);
            sentenceRecyclerView.setVisibility(View.VISIBLE);
            sentenceAdapter.getMyResults().clear();
            sentenceAdapter.getMyResults().addAll(CommonUtils.StringToCharacterInfoList(data.getSentence()));
            sentenceAdapter.notifyDataSetChanged();
        }
        ///出处
        if (TextUtils.isEmpty(data.getSource())) {
            provenanceTv.setVisibility(View.GONE);
            provenanceRecyclerView.setVisibility(View.GONE);
        } else {
            provenanceTv.setVisibility(View.VISIBLE);
            provenanceRecyclerView.setVisibility(View.VISIBLE);
            provenanceAdapter.getMyResults().clear();
            provenanceAdapter.getMyResults().addAll(CommonUtils.StringToCharacterInfoList(data.getSource()));
            provenanceAdapter.notifyDataSetChanged();
        }
        // With no related words the whole words section is hidden; the no-data layout is shown
        // only by its own layout setting, because this branch does not change it.
        if (data.getTerms() != null && data.getTerms().size() > 0) {
            wordsLayout.setVisibility(View.VISIBLE);
            wordsRecyclerView.setVisibility(View.VISIBLE);
            wordNoDataLayout.setVisibility(View.GONE);
            accumulatedCharacterWordsAdapter.getMyResults().clear();
            accumulatedCharacterWordsAdapter.getMyResults().addAll(data.getTerms());
            accumulatedCharacterWordsAdapter.notifyDataSetChanged();
        } else {
            wordsLayout.setVisibility(View.GONE);
            wordsRecyclerView.setVisibility(View.GONE);
        }
        //成语
        if (data.getIdioms() != null && data.getIdioms().size() > 0) {
            idiomLayout.setVisibility(View.VISIBLE);
            idiomFlowLayout.setVisibility(View.VISIBLE);
            idiomNoDataLayout.setVisibility(View.GONE);
            // Each idiom becomes an inflated text tag whose tap opens the idiom's detail with the
            // PHRASE search type.
            idiomFlowLayout.setAdapter(new TagAdapter<AccumulatedCharacterTermsBean>(data.getIdioms()) {
                @Override
                public View getView(FlowLayout parent, int position, AccumulatedCharacterTermsBean bean) {
                    TextView tv = (TextView) LayoutInflater.from(LiteracyTaskCharacterActivity.this)
                            .inflate(R.layout.accumulated_character_idiom_text_flowlayout, idiomFlowLayout, false);
                    tv.setText(bean.getContent());
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(LiteracyTaskCharacterActivity.this, bean.getId(), SearchTypes.PHRASE.getType(), "", "", 1);

                        }
                    });
                    return tv;
                }
            });
            idiomFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    List<Integer> idx = new ArrayList<>();
                    for (Integer id : selectPosSet) {
                        idx.add(id);
                    }
                    // Opens the detail of the first selected position, then clears the selection
                    // so the same tag can fire again on the next tap.
                    AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(LiteracyTaskCharacterActivity.this, data.getIdioms().get(idx.get(0)).getId(), SearchTypes.PHRASE.getType(), "", "", 1);
                    idiomFlowLayout.getAdapter().setSelectedList(new HashSet<Integer>());
                }
            });

        } else {
            idiomLayout.setVisibility(View.GONE);
            idiomFlowLayout.setVisibility(View.GONE);
        }
        //多音字
        if (data.getPinyinList() != null && data.getPinyinList().size() > 0) {
            // The pinyin list is replaced only when the reply has pinyin; an empty reply leaves
            // the earlier content in place.
            accumulatedCharacterSpellAdapter.getMyResults().clear();
            accumulatedCharacterSpellAdapter.getMyResults().addAll(data.getPinyinList());
            accumulatedCharacterSpellAdapter.notifyDataSetChanged();
        }
    }

    public boolean addJpgSignatureToGallery(Bitmap signature) {
        // Writes the handwriting to a fixed file, MyData/character_write.jpg, under the app's
        // external data folder, overwriting earlier saves, and returns true only if no IOException
        // occurs.
        boolean result = false;
        try {
            String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + getPackageName();
            File photo = new File(photoPath, "MyData");
            if (!photo.exists()) {
                photo.mkdirs();
            }
            File photoAbsoluteFile = new File(photo, "character_write.jpg");
            // imagePath is assigned before writing, and commit uses it only after this method
            // returns true.
            imagePath = photoAbsoluteFile.getAbsolutePath();
            saveBitmapToJPG(signature, photoAbsoluteFile);
            scanMediaFile(photoAbsoluteFile);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void scanMediaFile(File photo) {
        // Broadcasts a media-scan request for the file so the system media index picks up the new
        // or overwritten JPEG.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the pad's bitmap is drawn over a same-sized white canvas
        // first to give the strokes a white background.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Writes the image at JPEG quality 80 and closes the stream; an exception thrown by the
        // write goes up to addJpgSignatureToGallery.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    private void startTime() {
        // Emits 0 at once and then one value per second, capped at 100000 values, on the
        // computation scheduler and delivered on the main thread; the subscription is kept so
        // closeTimer can stop it.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(100000)
                .map(aLong -> {
                    Log.e(className, "aLong: " + aLong);
                    return aLong;
                })
                .subscribeOn(Schedulers.computation()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.e("onNext", "onNext: " + aLong);
                        // The emitted count equals whole seconds since the start: stopping after
                        // 5.5 seconds leaves takeTime at 5.
                        takeTime = aLong.intValue();
                    }
                });

    }

    private void closeTimer() {
        // Does nothing when no timer was started or it has already been unsubscribed, so stopping
        // the recording and onDestroy can both call it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static CharSequence getCurrentTime() {
        // The "hh" pattern is a 12-hour clock, so 3 PM appears as 03 and AM or PM cannot be told
        // apart.
        return DateFormat.format("yyyyMMdd_hhmmss", new Date());
    }

    /**
     * 开始语音评测
     */
    private void start() {
        // Configures the evaluator for simplified Chinese at 16000 Hz, with audio saved to the
        // configured path, before each take; the remaining numbers are passed through to the
        // engine unchanged.
        eval.setLangType(SpeechEval.LangType.zhHans);
        eval.setSampleRate(16000);
        eval.setAudioUrl(true);
        eval.setSaveAudio(true);
        eval.setAudioSavePath(VoiceAssessConfig.audioSavePath(this));
        eval.setScale(100);
        eval.setRatio(1.3f);
        eval.setLooseness(4);
        SpeechEval.Mode mode = SpeechEval.Mode.WORD;
        JSONObject j = new JSONObject();
        try {
            // WORD mode with the task character as refText tells the engine what should have been
            // read; a JSONException here is only logged, and the params are still sent.
            j.put("mode", mode);
            j.put("refText", mCurrentWord.chn_char);//单字
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eval.setParamsJson(j);

        // A new recorder is created for every take and handed to start; results arrive later in
        // handleResult.
        Recorder recorder = eval.createRecorder();
        eval.start(recorder);
    }

    /**
     * 停止语音评测
     */
    private void stop() {
        eval.stop();
    }

    @Override
    public void onEngineReady(SpeechEval eval) {
        // The evaluator becomes usable only from here; registering this activity for playback
        // callbacks lets stopPlayBack reset the play button.
        this.eval = eval;
        this.eval.setPlayBackListener(this);
    }

    @Override
    public void onUpdate(double volume) {
    }

    @Override
    public void handleRealtimeResult(String json) {
        super.handleRealtimeResult(json);
    }

    public String json;

    @Override
    public void handleResult(String json) {
        // Runs on the UI thread because it switches the result panels and sets fields that the
        // click handlers read.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                recordBottomLayout.setVisibility(View.GONE);
                detailTabLayout.setVisibility(View.GONE);
                recordCompleteLayout.setVisibility(View.VISIBLE);
                // Stores the raw result so commit can submit it; re-record sets it back to null.
                LiteracyTaskCharacterActivity.this.json = json;
                try {
                    JSONObject jo = new JSONObject(json);
                    // The engine's overall score is used as is unless some character scores below
                    // 60 on any part, as checked below; the cast drops decimals, so 59.9 becomes
                    // 59 and fails.
                    overallScore = (int) JSONUtils.getDouble(jo, "overall");
                    boolean isLess60 = false;//是否有小于60分
                    List<Double> doubles = new ArrayList<>();
                    JSONArray ss = JSONUtils.getJsonArray(jo, "characters");
                    // For each character, the weakest of its tone score and all phoneme scores
                    // becomes that character's score.
                    for (int m = 0; m < ss.length(); m++) {
                        List<Double> doubleMinList = new ArrayList<>();
                        JSONObject jo2 = JSONUtils.getJsonObject(ss, m);
                        doubleMinList.add(JSONUtils.getDouble(jo2, "toneScore"));
                        JSONArray jsonArray = JSONUtils.getJsonArray(ss.getJSONObject(m), "phonemes");
                        for (int n = 0; n < jsonArray.length(); n++) {
                            JSONObject jsonObject = JSONUtils.getJsonObject(jsonArray, n);
                            doubleMinList.add(JSONUtils.getDouble(jsonObject, "score"));
                        }
                        String refText = JSONUtils.getString(jo2, "refText");
                        Double minScore = doubleMinList.stream().min(Double::compare).orElse(0D);
                        Log.e("---------", "text:" + refText + "minScore: " + minScore);
                        if (minScore < 60) {
                            isLess60 = true;
                            Log.e("-----------", "minScore 小于60: " + minScore);
                        }
                        doubles.add(minScore);
                    }
                    if (isLess60) {
                        // When any character's weakest part is under 60, the score becomes the
                        // average of the per-character minimums: minimums of 80 and 50 give 65,
                        // and a single character at 55 gives 55.
                        overallScore = (int) doubles.stream().mapToDouble(d -> d).average().orElse(0D);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The 60 threshold matches record_next_layout's gate: at 60 or more the pass panel
                // and dark "next" arrow appear, otherwise the fail panel and grey arrow.
                if (overallScore >= 60) {
                    recordQualifiedLayout.setVisibility(View.VISIBLE);
                    disqualificationLayout.setVisibility(View.GONE);
                    //查看下一步
                    recordNextIv.setImageResource(R.mipmap.ic_task_next);
                    recordNextTv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
                } else {
                    recordQualifiedLayout.setVisibility(View.GONE);
                    disqualificationLayout.setVisibility(View.VISIBLE);
                    //查看下一步
                    recordNextIv.setImageResource(R.mipmap.ic_task_gary_next);
                    recordNextTv.setTextColor(getResources().getColor(R.color.color_BDC2C7));
                }
            }
        });
    }

    @Override
    public void showError(String code, String msg) {
    }

    @Override
    public void startPlayBack() {
        Log.e(className, "startPlayBack: ");
    }

    @Override
    public void progressPlayBack() {
        Log.e(className, "progressPlayBack: ");
    }

    @Override
    public void stopPlayBack() {
        Log.e(className, "stopPlayBack: ");
        // Resets the toggle and the play button so the next tap on play_audio_layout starts
        // playback again.
        isPlayBack = false;
        playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
        playAudioTv.setText("播放录音");
    }

    @Override
    public void onDestroy() {
        // A take that is still recording is cancelled and its recorder stopped; the timer is
        // closed and the shared media player stopped and released after the base teardown.
        if (isRecord) {
            isRecord = false;
            if (eval != null) {
                eval.cancel();
            }
            if (mRecoderUtils != null) {
                mRecoderUtils.stopRecord();
            }
        }
        super.onDestroy();
        // Stops the timer subscription so it no longer writes takeTime after the activity is gone.
        closeTimer();
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.stop();
            }
            // The player is released even when nothing is playing; the pinyin click handler's
            // null-player check is what fetches a new instance afterwards.
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 启动当前Activity
     */
    public static void startLiteracyTaskCharacterActivity(Context context, TaskWorkInfoBean infoBean, TaskMissionListBean detailBean, String title, String taskId) {
        // Packs the task and question beans as Serializable extras together with the title and
        // task id, under the keys initView reads back.
        Intent intent = new Intent(context, LiteracyTaskCharacterActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, infoBean);
        intent.putExtra(TASK_WORK_DETAIL_BEAN, detailBean);
        intent.putExtra(LITERACY_TASK_CHARACTER_DATA_TITLE, title);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }
}
