/*
 * Shows the detail of one word or phrase from a literacy task, records the learner reading it,
 * scores the recording with the speech evaluation engine and submits the result once the score
 * reaches 60. startLiteracyTaskWordsActivity packs the task beans into the intent. initView
 * unpacks them, wires the list adapter, recorder and media player, then asks the presenter for
 * term or phrase detail. The presenter answers through getTermsDetail or getPhraseDetail, which
 * fill the views and the shared mData list. After onEngineReady supplies eval, the re-record
 * button toggles recording, handleResult turns the engine JSON into score, and the complete button
 * submits score, json and takeTime.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AccumulationMultiDetailAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseVoiceAssessActivity;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.AccumulationMultiItemBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.audio.words.CNWordsEntity;
import com.galrovo.qysh.ui.iView.task.ILiteracyTaskWordsView;
import com.galrovo.qysh.ui.presenter.task.LiteracyTaskWordsPresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.TextViewUtils;
import com.galrovo.qysh.utils.VoiceAssessConfig;
import com.galrovo.qysh.utils.audio.JSONUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.utils.audio.audiodialog.AudioRecoderUtils;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;
import com.selrarel.speech_eval_sdk.Recorder;
import com.selrarel.speech_eval_sdk.SpeechEval;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 识字任务作词
 */
public class LiteracyTaskWordsActivity extends BaseVoiceAssessActivity<LiteracyTaskWordsPresenter>
        implements ILiteracyTaskWordsView, AudioRecoderUtils.OnAudioStatusUpdateListener, SpeechEval.PlayBackListener {
    @BindView(R.id.acc_state_tv)
    public TextView accStateTv;
    @BindView(R.id.acc_state_layout)
    public LinearLayout accStateLayout;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.words_tv)
    public TextView wordsTv;
    @BindView(R.id.pinyin_tv)
    public TextView pinyinTv;
    @BindView(R.id.mImageView)
    public ShapedImageView mImageView;
    @BindView(R.id.level_bar)
    public MRatingBar levelBar;
    @BindView(R.id.words_type_tv)
    public TextView wordsTypeTv;
    @BindView(R.id.type_layout)
    public LinearLayout typeLayout;
    @BindView(R.id.word_nature_tv)
    public TextView wordNatureTv;
    @BindView(R.id.word_nature_layout)
    public LinearLayout wordNatureLayout;
    @BindView(R.id.read_label_tv)
    public TextView readLabelTv;
    @BindView(R.id.read_tv)
    public TextView readTv;
    @BindView(R.id.recognize_label_tv)
    public TextView recognizeLabelTv;
    @BindView(R.id.line_view)
    public ImageView lineView;
    @BindView(R.id.recognize_tv)
    public TextView recognizeTv;
    @BindView(R.id.phrase_pinyin_tv)
    public TextView phrasePinyinTv;
    @BindView(R.id.read_layout)
    public RelativeLayout readLayout;
    @BindView(R.id.recognize_layout)
    public RelativeLayout recognizeLayout;
    @BindView(R.id.re_record_iv)
    public ImageView reRecordIv;
    @BindView(R.id.re_record_tv)
    public TextView reRecordTv;
    @BindView(R.id.re_record_layout)
    public LinearLayout reRecordLayout;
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
    @BindView(R.id.record_qualified_score_tv)
    public TextView recordQualifiedScoreTv;
    @BindView(R.id.record_qualified_layout)
    public LinearLayout recordQualifiedLayout;
    @BindView(R.id.disqualification_score_tv)
    public TextView disqualificationScoreTv;
    @BindView(R.id.disqualification_layout)
    public LinearLayout disqualificationLayout;
    @BindView(R.id.record_complete_layout)
    public LinearLayout recordCompleteLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.next_layout)
    public CardView nextLayout;
    /**
     * Created in initData and used by initView to request the detail, so initData must run first
     * or initView fails on a null presenter.
     */
    public LiteracyTaskWordsPresenter presenter;
    public AccumulationMultiDetailAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; both detail callbacks clear and refill it in place, then
     * notify the adapter, so the adapter always sees this same list object.
     */
    public List<AccumulationMultiItemBean> mData = new ArrayList<>();
    public TaskWorkInfoBean taskWorkInfoBean;
    public TaskMissionListBean taskMissionListBean;
    public AccumulationMultiDetailBean detailBean;
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public static final String LITERACY_TASK_CHARACTER_DATA_TITLE = "LITERACY_TASK_CHARACTER_DATA_TITLE";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public String titleNum;
    public String taskId;
    public AudioRecoderUtils mRecoderUtils;
    public Subscription subscription;
    /**
     * Only chn_char is set, from the mission content in initView; start() sends it to the engine
     * as refText, the text the learner is scored against.
     */
    public CNWordsEntity mCurrentWord;
    /**
     * Raw engine result from handleResult; reset to null by re-record, and submission refuses to
     * proceed while it is empty.
     */
    public String json;
    /**
     * Toggled by the play button; stopPlayBack sets it back to false when the engine reports that
     * playback has ended.
     */
    public boolean isPlayBack = false;
    /**
     * True between a start and a stop click; onDestroy checks it to cancel an evaluation that is
     * still running.
     */
    public boolean isRecord = false;
    /**
     * Final score shown and submitted; 60 is the pass line used both in handleResult and on the
     * complete button.
     */
    public int score = 0;
    public MediaPlayerUtil mediaPlayer;
    /**
     * Seconds counted by the timer from startTime, as the index of the last tick received.
     */
    public int takeTime;
    public boolean isPrepared = false;
    /**
     * Stays null until onEngineReady; the record and playback handlers do nothing while it is
     * null.
     */
    public SpeechEval eval;

    /**
     * @param mContext 上下文
     */
    public static void startLiteracyTaskWordsActivity(Context mContext, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean,
                                                      String chartBeanDatum, String taskId) {
        // The beans are put as extras and read back in initView with getSerializableExtra under
        // the same keys, so both bean types must travel as Serializable.
        Intent intent = new Intent(mContext, LiteracyTaskWordsActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBean);
        intent.putExtra(LITERACY_TASK_CHARACTER_DATA_TITLE, chartBeanDatum);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_literacy_task_words;
    }

    @Override
    public void initData() {
        // The presenter is built before initView runs its detail request, which depends on this
        // field.
        presenter = new LiteracyTaskWordsPresenter(this, this);
        presenter.init();
    }

    @Override
    public void getPhraseDetail(AccumulationMultiDetailBean detail) {
        // Kept so the rest of the screen can reach the loaded detail.
        detailBean = detail;
        accStateTv.setText(getString(detail.isAccumulation() ? R.string.accumulated_text : R.string.not_accumulated_text));
        // getImage() must not be null, since isEmpty is called on it; an empty string hides the
        // image view.
        mImageView.setVisibility(detail.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(detail.getImage(), mImageView);
        wordsTv.setTextSize(40);
        // Phrases show their pinyin in phrasePinyinTv, whereas terms use pinyinTv; this method
        // hides pinyinTv and getTermsDetail hides phrasePinyinTv.
        pinyinTv.setVisibility(View.GONE);
        phrasePinyinTv.setVisibility(View.VISIBLE);
        typeLayout.setVisibility(View.VISIBLE);
        wordsTypeTv.setText(getString(R.string.type_text, detail.getType()));
        wordsTv.setText(detail.getContent());
        // The pinyin gets the audio icon appended at its end; with no pinyin, the text view keeps
        // its layout text but still gets the click listener below.
        if (!TextUtils.isEmpty(detail.getPinyin()))
            TextViewUtils.endImage(this, phrasePinyinTv, detail.getPinyin(), R.mipmap.accumulation_audio_play, 0);
        // A tap first downloads the phrase's pinyin audio as a wav file, then plays the downloaded
        // local file.
        phrasePinyinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadImageUtils.downloadWav(LiteracyTaskWordsActivity.this, detail.getPinyinFile(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String url) {
                        // If the player helper has lost its player, a fresh instance is fetched
                        // before playing, so a tap still works after the player was released.
                        if (mediaPlayer.getPlayer() == null){
                            mediaPlayer = MediaPlayerUtil.getInstance();
                        }
                        mediaPlayer.playLocationUrl(LiteracyTaskWordsActivity.this, url);
                    }
                });
            }
        });
        // The difficulty text is parsed as a float, for example "3" becomes 3.0f; non-numeric text
        // throws NumberFormatException and null throws NullPointerException.
        levelBar.setStar(Float.parseFloat(detail.getDifficultyLevel()));
        // Clearing first keeps a repeated callback from duplicating rows; rows follow this fixed
        // order and empty fields are skipped, so a detail with only explanation and example
        // sentence yields two rows.
        mData.clear();
        if (!TextUtils.isEmpty(detail.getExplains())) {
            mData.add(new AccumulationMultiItemBean("释义", detail.getExplains()));
        }
        if (!TextUtils.isEmpty(detail.getCollocation())) {
            mData.add(new AccumulationMultiItemBean("常用搭配", detail.getCollocation()));
        }
        if (!TextUtils.isEmpty(detail.getSynonymous())) {
            mData.add(new AccumulationMultiItemBean("近义词", detail.getSynonymous()));
        }
        if (!TextUtils.isEmpty(detail.getAntonymy())) {
            mData.add(new AccumulationMultiItemBean("反义词", detail.getAntonymy()));
        }
        if (!TextUtils.isEmpty(detail.getSentence())) {
            mData.add(new AccumulationMultiItemBean("例句", detail.getSentence()));
        }
        if (!TextUtils.isEmpty(detail.getAllusion())) {
            mData.add(new AccumulationMultiItemBean("典故", detail.getAllusion()));
        }
        if (!TextUtils.isEmpty(detail.getSources())) {
            mData.add(new AccumulationMultiItemBean("来源", detail.getSources()));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTermsDetail(AccumulationMultiDetailBean detail) {
        // Same flow as getPhraseDetail, but it reads the word, pinyin audio and difficulty through
        // different getters, shows part of speech, and has no allusion row.
        detailBean = detail;
        accStateTv.setText(getString(detail.isAccumulation() ? R.string.accumulated_text : R.string.not_accumulated_text));
        mImageView.setVisibility(detail.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(detail.getImage(), mImageView);
        wordsTv.setTextSize(40);
        wordsTv.setText(detail.getWord());
        phrasePinyinTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(detail.getPinyin()))
            TextViewUtils.endImage(this, pinyinTv, detail.getPinyin(), R.mipmap.accumulation_audio_play, 4);
        pinyinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadImageUtils.downloadWav(LiteracyTaskWordsActivity.this, detail.getPinyinAudio(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String url) {
                        if (mediaPlayer.getPlayer() == null){
                            mediaPlayer = MediaPlayerUtil.getInstance();
                        }
                        mediaPlayer.playLocationUrl(LiteracyTaskWordsActivity.this, url);
                    }
                });
            }
        });
        // Parsed the same way as in getPhraseDetail, from getDifficultLevel, with the same
        // exceptions on bad text.
        levelBar.setStar(Float.parseFloat(detail.getDifficultLevel()));
        // Parts of speech arrive joined by '&' and are shown joined by '、', so "名&动" is displayed
        // as "名、动". With no nature, the layout keeps its layout-file visibility.
        if (!TextUtils.isEmpty(detail.getNature())) {
            wordNatureLayout.setVisibility(View.VISIBLE);
            wordNatureTv.setText(detail.getNature().replace("&", "、"));
        }
        // Clear-then-fill as in getPhraseDetail, with the source row taken from getSource.
        mData.clear();
        if (!TextUtils.isEmpty(detail.getExplains())) {
            mData.add(new AccumulationMultiItemBean("释义", detail.getExplains()));
        }
        if (!TextUtils.isEmpty(detail.getCollocation())) {
            mData.add(new AccumulationMultiItemBean("常用搭配", detail.getCollocation()));
        }
        if (!TextUtils.isEmpty(detail.getSynonymous())) {
            mData.add(new AccumulationMultiItemBean("近义词", detail.getSynonymous()));
        }
        if (!TextUtils.isEmpty(detail.getAntonymy())) {
            mData.add(new AccumulationMultiItemBean("反义词", detail.getAntonymy()));
        }
        if (!TextUtils.isEmpty(detail.getSentence())) {
            mData.add(new AccumulationMultiItemBean("例句", detail.getSentence()));
        }
        if (!TextUtils.isEmpty(detail.getSource())) {
            mData.add(new AccumulationMultiItemBean("来源", detail.getSource()));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Reads the four extras written by startLiteracyTaskWordsActivity; taskMissionListBean
        // must be present, since its content and type are used below.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        titleNum = getIntent().getStringExtra(LITERACY_TASK_CHARACTER_DATA_TITLE);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        headerView.setTitleLabelText("识字任务" + "(" + titleNum + ")");
        // Hidden even though both detail callbacks still set accStateTv text.
        accStateLayout.setVisibility(View.GONE);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AccumulationMultiDetailAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Holds the reference text handed to the engine by start().
        mCurrentWord = new CNWordsEntity();
        mCurrentWord.chn_char = taskMissionListBean.getContent();
        // This activity registers itself for recorder status; its onUpdate ignores the level
        // values.
        mRecoderUtils = new AudioRecoderUtils();
        //录音回调
        mRecoderUtils.setOnAudioStatusUpdateListener(this);
        // Kept in a field so the pinyin taps and onDestroy share one player helper.
        mediaPlayer = MediaPlayerUtil.getInstance();
        // The mission type selects which detail request is sent; a type that is neither words nor
        // phrase sends no request, and the detail views stay unfilled.
        if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_WORDS.getValue()) {
            presenter.getTermsDetail(taskMissionListBean.getQuestionId() + "");
        } else if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PHRASE.getValue()) {
            presenter.getPhraseDetail(taskMissionListBean.getQuestionId() + "");
        }
    }

    @Override
    public HeaderView createHeaderView() {
        // Sets white title text on the bound header before handing it to the base class.
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped first so takeTime no longer changes.
        closeTimer();
        // A recording still in progress is cancelled rather than stopped, and the raw recorder is
        // stopped too; isRecord can only be true after eval was non-null, so eval is set here.
        if (isRecord) {
            isRecord = false;
            eval.cancel();
            mRecoderUtils.stopRecord();
        }
        // Any audio still playing is stopped before the helper is released.
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Recorder level updates are received but not used.
     */
    @Override
    public void onUpdate(double db) {

    }

    /**
     * Unsubscribes only a live timer, so calling it twice, or before any timer exists, does
     * nothing.
     */
    private void closeTimer() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * One handler serves the four buttons, dispatching on the view id.
     */
    @OnClick({R.id.next_layout, R.id.re_record_layout, R.id.play_audio_layout, R.id.record_complete_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_layout://下一题
                // Restores the pre-recording layout: only the complete button shows, and the read
                // area gets its white style again.
                nextLayout.setVisibility(View.GONE);
                recordCompleteLayout.setVisibility(View.VISIBLE);
                playAudioLayout.setVisibility(View.GONE);
                recordNextLayout.setVisibility(View.GONE);
                lineView.setBackground(getResources().getDrawable(R.mipmap.literacy_words_white_line));
                readLayout.setBackground(getResources().getDrawable(R.drawable.shape_white_r12_bg));
                readLabelTv.setBackground(getResources().getDrawable(R.drawable.shape_left_top_right_bottom_cff9114_r12_bg));
                readTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                break;
            case R.id.re_record_layout://重新录制
                // This button has two roles, chosen by its label. After handleResult it reads
                // "重新录制", and a tap clears time, score and json and restores the start state. With
                // any other label, a tap toggles recording.
                if (reRecordTv.getText().toString().trim().equals("重新录制")) {
                    takeTime = 0;
                    score = 0;
                    json = null;
                    reRecordTv.setText("开始朗读");
                    reRecordIv.setImageResource(R.mipmap.ic_record_start);
                    nextLayout.setVisibility(View.GONE);
                    recordCompleteLayout.setVisibility(View.VISIBLE);
                    playAudioLayout.setVisibility(View.GONE);
                    recordNextLayout.setVisibility(View.GONE);
                    recordQualifiedLayout.setVisibility(View.GONE);
                    disqualificationLayout.setVisibility(View.GONE);
                    lineView.setBackground(getResources().getDrawable(R.mipmap.literacy_words_white_line));
                    readLayout.setBackground(getResources().getDrawable(R.drawable.shape_white_r12_bg));
                    readLabelTv.setBackground(getResources().getDrawable(R.drawable.shape_left_top_right_bottom_cff9114_r12_bg));
                    readTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                } else {
                    // Until the engine is ready, taps are ignored and isRecord is left unchanged.
                    if (eval == null) {
                        break;
                    }
                    // On start, the order is engine, then raw recorder, then timer. On stop, the
                    // same three are shut down with closeTimer last, so takeTime holds the last
                    // whole second reached.
                    isRecord = !isRecord;
                    if (isRecord){
                        reRecordTv.setText("点击结束录音");
                        reRecordIv.setImageResource(R.mipmap.ic_record_stop);
                        start();
                        mRecoderUtils.startRecord();
                        startTime();
                    } else {
                        reRecordTv.setText("开始朗读");
                        reRecordIv.setImageResource(R.mipmap.ic_record_start);
                        stop();
                        mRecoderUtils.stopRecord();
                        closeTimer();
                    }
                }
                break;
            case R.id.play_audio_layout://播放录音
                // Pinyin audio that is still playing is paused first so it doesn't overlap the
                // recording playback.
                if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                    mediaPlayer.pause();
                }
                if (eval != null) {
                    // Each tap flips between engine playback and stopping it; stopPlayBack also
                    // resets the flag when playback ends on its own.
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
            case R.id.record_complete_layout://下一个
                // Below 60, a tap does nothing. At 60 or more, a missing json shows the failure
                // toast and stops before anything is submitted.
                if (score >= 60) {
                    if (TextUtils.isEmpty(json)) {
                        showToast("语音测评失败");
                        return;
                    }
                    List<SubmitTaskBean> submitTaskBeans = new ArrayList<>();
                    // One SubmitTaskBean carries task id, question id, score, mission type, base
                    // type, the app-wide submit type, seconds taken and the raw json.
                    submitTaskBeans.add(new SubmitTaskBean(taskId, taskMissionListBean.getQuestionId() + "",
                            (double) score, taskMissionListBean.getType(), taskWorkInfoBean.getBaseType(),
                            MyApplication.getInstance().getSubmitType(), takeTime, json));
                    // Submit type 4 goes through daySubmit, which is not given the bean list. Type
                    // 10 uses submitTask with the bean's submit type overwritten to 4. Every other
                    // type uses submitTask unchanged.
                    if (MyApplication.getInstance().getSubmitType()==4){
                        presenter.daySubmit(this,taskId,taskWorkInfoBean,taskMissionListBean);
                    }else if (MyApplication.getInstance().getSubmitType()==10){
                        submitTaskBeans.get(0).setSubmitType(4);
                        presenter.submitTask(this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                    }else {
                        presenter.submitTask(this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void startTime() {
        // Emits 0, 1, 2 and so on once per second starting at once, capped at 100000 ticks, and
        // delivers them on the main thread; stopping after 3.5 seconds leaves takeTime at 3.
        subscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(100000)//设置轮询总时长 即轮询次数n=totalTime/time
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // The map passes each tick through unchanged and only logs it.
                        Log.e(className, "aLong: " + aLong);
                        return aLong;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Action0() {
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
                    public void onNext(Long time) {
                        Log.e("onNext", "onNext: " + time);
                        // Overwritten on every tick, so takeTime holds the index of the last tick
                        // received.
                        takeTime = time.intValue();
                    }
                })
        ;
    }

    @Override
    public void handleRealtimeResult(final String results) {
        super.handleRealtimeResult(results);
    }

    @Override
    public void handleResult(final String results) {
        // All view changes and score updates are posted to the UI thread, because they touch
        // views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordCompleteLayout.setVisibility(View.VISIBLE);
                reRecordIv.setImageResource(R.mipmap.ic_task_graded_replay);
                reRecordTv.setText("重新录制");
                playAudioLayout.setVisibility(View.VISIBLE);
                recordNextLayout.setVisibility(View.VISIBLE);
                // Stored before parsing, so json is set even when parsing throws.
                json = results;
                try {
                    JSONObject object = new JSONObject(results);
                    // Starts from the overall score, truncated to int. If parsing throws, score
                    // keeps whatever value was assigned before the exception, and the pass check
                    // below still uses it.
                    score = (int) JSONUtils.getDouble(object, "overall");
                    List<Double> minScores = new ArrayList<>();
                    boolean isScore = false;
                    JSONArray wordsJson = JSONUtils.getJsonArray(object, "characters");
                    // For each character, its tone score and all its phoneme scores are collected,
                    // and their minimum is kept as that character's score.
                    for (int j = 0; j < wordsJson.length(); j++) {
                        List<Double> mScores = new ArrayList<>();
                        JSONObject toneObject = JSONUtils.getJsonObject(wordsJson, j);
                        double toneSco = JSONUtils.getDouble(toneObject, "toneScore");
                        mScores.add(toneSco);
                        JSONArray phonemesJson = JSONUtils.getJsonArray(wordsJson.getJSONObject(j), "phonemes");
                        for (int i1 = 0; i1 < phonemesJson.length(); i1++) {
                            JSONObject sco = JSONUtils.getJsonObject(phonemesJson, i1);
                            mScores.add(JSONUtils.getDouble(sco, "score"));
                        }
                        String refText = JSONUtils.getString(toneObject, "refText");
                        // mScores always holds at least the tone score, so the minimum exists;
                        // tone 95 with phonemes 88 and 55 gives 55.
                        double minScore = (double) mScores.stream().min(Double::compare).orElse(0.0);
                        Log.e("---------", "text:" + refText + "minScore: " + minScore);
                        // One character below 60 is enough to switch the final score to the
                        // averaging rule below.
                        if (minScore < 60) {
                            Log.e("-----------", "minScore 小于60: " + minScore);
                            isScore = true;
                        }
                        minScores.add(minScore);
                    }
                    // 任一字的最低分不足60时，取各字最低分的平均值
                    if (isScore) {
                        // With character minimums 90 and 50 and overall 82, the average 70
                        // replaces 82. With minimums 40 and 50 the score becomes 45. The result is
                        // truncated, so 59.5 becomes 59.
                        score = (int) minScores.stream()
                                .mapToDouble(s -> s)
                                .average()
                                .orElse(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Uses the same 60 line as the submit button: a pass shows the qualified layout
                // and the active next icon, a fail shows the disqualification layout and grey next
                // styling.
                if (score >= 60) {
                    recordQualifiedLayout.setVisibility(View.VISIBLE);
                    disqualificationLayout.setVisibility(View.GONE);
                    recordNextIv.setImageResource(R.mipmap.ic_task_next);
                    recordNextTv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
                } else {
                    recordQualifiedLayout.setVisibility(View.GONE);
                    disqualificationLayout.setVisibility(View.VISIBLE);
                    recordNextIv.setImageResource(R.mipmap.ic_task_gary_next);
                    recordNextTv.setTextColor(getResources().getColor(R.color.color_BDC2C7));
                }
            }
        });
    }

    @Override
    public void onEngineReady(SpeechEval eval) {
        this.eval = eval;
        eval.setPlayBackListener(this);
    }

    private void start() {
        // Settings are reapplied on every start: simplified Chinese, 16000 Hz, saved audio under
        // the app's assess path, plus the scale, ratio and looseness values.
        eval.setLangType(SpeechEval.LangType.zhHans);
        eval.setSampleRate(16000);
        eval.setAudioUrl(true);
        eval.setSaveAudio(true);
        eval.setAudioSavePath(VoiceAssessConfig.audioSavePath(this));
        eval.setScale(100);
        eval.setRatio(1.3f);
        eval.setLooseness(4);
        JSONObject p = new JSONObject();
        try {
            // Word mode with the mission content as refText; if building the JSON throws, the
            // incomplete object is still sent.
            p.put("mode", SpeechEval.Mode.WORD);
            p.put("refText", mCurrentWord.chn_char);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        eval.setParamsJson(p);
        // A new recorder is created for each evaluation run.
        Recorder recorder = eval.createRecorder();
        eval.start(recorder);
    }

    private void stop() {
        // Ends the current evaluation.
        eval.stop();
    }

    @Override
    public void showError(String method, String error) {
    }

    @Override
    public void progressPlayBack() {
        Log.e(className, "progressPlayBack: ");
    }

    @Override
    public void startPlayBack() {
        Log.e(className, "startPlayBack: ");
    }

    /**
     * Resets the toggle and the button so the next tap starts playback again.
     */
    @Override
    public void stopPlayBack() {
        Log.e(className, "stopPlayBack: ");
        isPlayBack = false;
        playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
        playAudioTv.setText("播放录音");
    }
}
