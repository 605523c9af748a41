/*
 * Runs a read-aloud task screen. It takes the task beans and ids from the launching Intent, shows
 * the passage and a lesson prompt, and lets the user record a reading that a speech evaluation
 * engine scores. The engine arrives through onEngineReady, and the record button does nothing
 * until it has. Each tap on the record area flips isRecord and either starts the engine, the
 * recorder and a one-second timer, or stops all three. When the engine delivers a final result,
 * handleResult converts its JSON, reads the saved WAV length, passes everything to the grading
 * screen and closes this one.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ReadAloudTaskTextAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseVoiceAssessActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceEntity;
import com.galrovo.qysh.ui.iView.task.IReadAloudView;
import com.galrovo.qysh.ui.presenter.task.ReadAloudPresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.VoiceAssessConfig;
import com.galrovo.qysh.utils.audio.JSONUtils;
import com.galrovo.qysh.utils.audio.audiodialog.AudioRecoderUtils;
import com.galrovo.qysh.widget.HeaderView;
import com.selrarel.speech_eval_sdk.Recorder;
import com.selrarel.speech_eval_sdk.SpeechEval;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 朗读任务
 */

public class ReadAloudActivity extends BaseVoiceAssessActivity<ReadAloudPresenter> implements IReadAloudView, HeaderView.OnHeaderClickListener, AudioRecoderUtils.OnAudioStatusUpdateListener {


    /**
     * View fields are filled by ReadAloudActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.text_switch)
    Switch textSwitch;
    @BindView(R.id.task_text_tv)
    TextView taskTextTv;
    @BindView(R.id.no_text_layout)
    LinearLayout noTextLayout;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_layout)
    LinearLayout textLayout;
    @BindView(R.id.record_iv)
    ImageView recordIv;
    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.record_layout)
    LinearLayout recordLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    /**
     * Created in initData with this activity as both context and view.
     */
    private ReadAloudPresenter presenter;
    private ReadAloudTaskTextAdapter readAloudTaskTextAdapter;
    /**
     * Intent extra keys: startReadAloudActivity writes them and initView reads them back.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_DATA_TITLE_NUM = "TASK_WORK_DATA_TITLE_NUM";
    private TaskWorkInfoBean taskWorkInfoBean;
    private TaskMissionListBean taskMissionListBean;
    private String taskId;
    private String titleNum;
    private SpeechEval eval;
    /**
     * True while a recording runs. Taps on the record area toggle it, and the 300-second cutoff
     * and onDestroy clear it.
     */
    private boolean isRecord = false;

    //记录读音当前时长
    private int takeTime;
    /**
     * Handle for the running elapsed-time timer, kept so closeTimer can unsubscribe it.
     */
    private Subscription subscription;
    /**
     * Length of the saved recording in whole seconds, set in handleResult.
     */
    private int duration;
    /**
     * Packs the two task beans and the two strings under the extra keys. The beans must be
     * Serializable because initView reads them with getSerializableExtra.
     */
    public static void startReadAloudActivity(Context context,
                                              TaskWorkInfoBean taskWorkInfoBeans,
                                              TaskMissionListBean taskMissionListBeans,
                                              String taskIds,
                                              String titleNums) {
        Intent intent = new Intent(context, ReadAloudActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBeans);
        intent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBeans);
        intent.putExtra(TASK_WORK_TASK_ID, taskIds);
        intent.putExtra(TASK_WORK_DATA_TITLE_NUM, titleNums);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        titleNum = getIntent().getStringExtra(TASK_WORK_DATA_TITLE_NUM);

        // The adapter starts with an empty list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        readAloudTaskTextAdapter = new ReadAloudTaskTextAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(readAloudTaskTextAdapter);
        // When checked, the text layout shows and the tip and no-text layout hide. When unchecked,
        // the reverse happens.
        textSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    tipTv.setVisibility(View.GONE);
                    noTextLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.VISIBLE);
                } else {
                    tipTv.setVisibility(View.VISIBLE);
                    noTextLayout.setVisibility(View.VISIBLE);
                    textLayout.setVisibility(View.GONE);

                }

            }
        });
        // Runs after the extras are read because initUI dereferences taskMissionListBean and
        // taskWorkInfoBean.
        initUI();
    }

    private void initUI() {

        // For submit type 6 or 4 the lesson name comes from the mission bean. Every other type
        // uses the info bean.
        if (MyApplication.getInstance().getSubmitType() == 6 ||
                MyApplication.getInstance().getSubmitType() == 4) {

            taskTextTv.setText("请拿出课本，翻到" + taskMissionListBean.getLessonName() + "课文");
        } else {
            taskTextTv.setText("请拿出课本，翻到" + taskWorkInfoBean.getLessonName() + "课文");
        }
        contentTv.setText(taskMissionListBean.getContent());
        // The passage is kept in oldSent because start() sends it as the engine's reference text.
        mCurrentSentence = new SentenceEntity();
        mCurrentSentence.oldSent = taskMissionListBean.getContent();
        // This activity is registered as the recorder's listener, but onUpdate ignores the level
        // values.
        mRecoderUtils = new AudioRecoderUtils();
        mRecoderUtils.setOnAudioStatusUpdateListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_aloud;
    }


    @Override
    public void onEngineReady(SpeechEval eval) {
        // The engine is also stored in the application singleton, not just in this activity.
        this.eval = eval;
        MyApplication.getInstance().setSpeechEval(eval);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText("朗读任务");
        headerView.setRightLabelText("听一听");
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {
        // Opens the playback screen with the same four values, then finishes, so Back does not
        // return here.
        PlayAudioActivity.startPlayAudioActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, titleNum);
        finish();

    }

    @Override
    public void showError(String code, String errorInfo) {

    }

    /**
     * Both ids are wired to this method, but the switch only acts on record_layout, so taps on
     * tip_tv do nothing here.
     */
    @OnClick({R.id.record_layout, R.id.tip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_layout:
                // Without an engine the tap is ignored before isRecord flips, so the flag and the
                // button state stay matched.
                if (eval == null) {
                    break;
                }
                // The UI changes first, then the engine, the recorder and the timer start
                // together; stopping reverses all of these.
                isRecord = !isRecord;
                if (isRecord) {
                    timeTv.setVisibility(View.VISIBLE);
                    recordTv.setText("点击结束录音");
                    recordIv.setImageResource(R.mipmap.ic_record_stop);
                    start();
                    mRecoderUtils.startRecord();
                    startTime();
                } else {
                    timeTv.setVisibility(View.GONE);
                    recordTv.setText("开始朗读");
                    recordIv.setImageResource(R.mipmap.ic_record_start);
                    stop();
                    mRecoderUtils.stopRecord();
                    closeTimer();
                }
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new ReadAloudPresenter(this, this);
        presenter.init();
    }

    /**
     * The engine is reconfigured on every start: Simplified Chinese, 16000 Hz sampling, audio URL
     * output, and recording saved to the folder from VoiceAssessConfig.
     */
    private void start() {
        eval.setLangType(SpeechEval.LangType.zhHans);
        eval.setSampleRate(16000);//设置采样率
        eval.setAudioUrl(true);//true 开启输出 音频播放地址，false关闭
        eval.setSaveAudio(true);//设置是否保存录音
        eval.setAudioSavePath(VoiceAssessConfig.audioSavePath(this));//设置保存录音的路经文件夹
        eval.setScale(100);//设置音量大小
        eval.setRatio(1.3f);//设置前后端点容忍度
        eval.setLooseness(4);//设置段内端点容忍度

        Recorder recorder;

        JSONObject json = new JSONObject();

        // Paragraph and piece task types are scored in POEM mode. All other types use SENTENCE.
        SpeechEval.Mode modes = SpeechEval.Mode.SENTENCE;
        if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() ||
                taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
            modes = SpeechEval.Mode.POEM;
        }

        // If a put throws, the trace is printed and the keys added so far are still passed to the
        // engine.
        try {
            json.put("mode", modes);
            json.put("refText", StringUtils.matcher(mCurrentSentence.oldSent));
            json.put("phonemes", true);
            json.put("realtime_full", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eval.setParamsJson(json);
        // A new recorder is created for each recording session.
        recorder = eval.createRecorder();
        eval.start(recorder);
    }

    private void stop() {
        eval.stop();
    }

    @Override
    public void handleResult(String result) {

        String jsonResult = "";
        // The converter is chosen by the same type test as the scoring mode in start(), so the
        // JSON shape matches the mode used.
        if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() ||
                taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
            jsonResult = JSONUtils.predNewJsonToOldJson(result);
        } else {
            jsonResult = JSONUtils.sentenceNewJsonToOldJson(result);
        }
        // The player is only used to measure the WAV file. prepare runs synchronously, and
        // milliseconds are divided by 1000 with truncation, e.g. 59999 ms gives 59.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(eval.getWavPath());
            player.prepare();
            duration = player.getDuration() / 1000;
            Log.e(className, "onPrepared: " + player.getDuration());


        } catch (IOException e) {
            // On IOException, duration keeps its previous value, which starts at 0.
            e.printStackTrace();
        }
        // takeTime is the last timer tick, so it holds the elapsed seconds at the moment recording
        // stopped.
        TaskGradedActivity.startTaskGradedActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, jsonResult, takeTime, titleNum, eval.getWavPath(), duration);
        player.release();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // If the screen closes mid-recording, the engine session is cancelled rather than stopped,
        // and the recorder is stopped.
        closeTimer();
        if (isRecord) {
            isRecord = false;
            eval.cancel();
            mRecoderUtils.stopRecord();
        }
    }



    @Override
    public void onUpdate(double db) {

    }

//begin 时间

    private void startTime() {

        // Emits 0 at once and then one value per second on the computation scheduler. Values are
        // delivered on the main thread so onNext can update views. take caps the stream at 100000
        // ticks.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(100000)
                .map(aLong -> {
                    Log.e(className, "aLong: " + aLong);
                    return aLong;
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(() -> {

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
                        // Tick n arrives about n seconds after start, so takeTime counts elapsed
                        // seconds; for example, tick 90 shows 90 s.
                        takeTime = aLong.intValue();
                        timeTv.setText(TimeUtil.secToTime1(aLong));
                        // When the tick reaches 300, the same stop steps as a second tap run: UI
                        // reset, engine stop, recorder stop, timer closed.
                        if (takeTime >= 300) {
                            isRecord = false;
                            timeTv.setVisibility(View.GONE);
                            recordTv.setText("开始朗读");
                            recordIv.setImageResource(R.mipmap.ic_record_start);
                            stop();
                            mRecoderUtils.stopRecord();
                            closeTimer();


                        }
                    }
                });
    }

    private void closeTimer() {
        // The guard covers a timer that was never started, and a timer already closed by the
        // 300-second cutoff and then again by onDestroy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

// end 时间

    @Override
    public void handleRealtimeResult(String result) {
        // Realtime partial results are passed to the base class unchanged.
        super.handleRealtimeResult(result);
    }


    //begin 录音

    private SentenceEntity mCurrentSentence;

    /**
     * Created in initUI, which also registers this activity as its status listener.
     */
    private AudioRecoderUtils mRecoderUtils;
    //end 录音
}
