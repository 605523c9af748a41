/*
 * Runs a recitation exercise: the task beans and ids arrive through the start intent, and once
 * onEngineReady has supplied the speech-eval engine, each tap on the record layout toggles between
 * recording and stopping. Starting configures the engine with the task's reference text and starts
 * its recorder, a second recorder from AudioRecoderUtils and a one-second timer that stops
 * everything at 300 seconds. When the engine delivers a result to handleResult, the JSON is
 * converted according to the task type, the saved WAV's length is read, and all of it is passed to
 * TaskGradedActivity before this screen closes. The click handler, the timer and onDestroy share
 * isRecord, takeTime and subscription.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseVoiceAssessActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceEntity;
import com.galrovo.qysh.ui.iView.task.IReciteTaskView;
import com.galrovo.qysh.ui.presenter.task.ReciteTaskPresenter;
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
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReciteTaskActivity extends BaseVoiceAssessActivity<ReciteTaskPresenter> implements IReciteTaskView, HeaderView.OnHeaderClickListener, AudioRecoderUtils.OnAudioStatusUpdateListener {

    /**
     * Extra keys written by startReciteTaskActivity and read back in initView; the two beans
     * travel as Serializable extras.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_DATA_TITLE_NUM = "TASK_WORK_DATA_TITLE_NUM";
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.task_text_tv)
    public TextView taskTextTv;
    @BindView(R.id.no_text_layout)
    public LinearLayout noTextLayout;
    @BindView(R.id.record_iv)
    public ImageView recordIv;
    @BindView(R.id.record_tv)
    public TextView recordTv;
    @BindView(R.id.record_layout)
    public LinearLayout recordLayout;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    public TaskWorkInfoBean taskWorkInfoBean;
    public TaskMissionListBean taskMissionListBean;
    public SpeechEval eval;
    public ReciteTaskPresenter presenter;
    /**
     * True only between a start and its stop; onDestroy checks it to decide whether the engine and
     * recorder need cancelling.
     */
    public boolean isRecord = false;
    public String taskId;
    public String titleNum;
    public SentenceEntity mCurrentSentence;
    public AudioRecoderUtils mRecoderUtils;
    public Subscription subscription;
    /**
     * Seconds elapsed as counted by the timer's tick index; passed on to the graded screen.
     */
    public int takeTime;
    /**
     * Length of the saved recording in whole seconds, set in handleResult.
     */
    public int duration;

    /**
     * Packs the arguments under the four keys above; the beans must be Serializable for
     * getSerializableExtra to read them back.
     */
    public static void startReciteTaskActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String taskId, String titleNum) {
        Intent intent = new Intent(context, ReciteTaskActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        intent.putExtra(TASK_WORK_DATA_TITLE_NUM, titleNum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recite_task;
    }

    @Override
    public void initView() {
        // A missing extra yields null here, and initUI dereferences taskMissionListBean right
        // away, so the detail bean is required.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        titleNum = getIntent().getStringExtra(TASK_WORK_DATA_TITLE_NUM);
        initUI();
    }

    private void initUI() {
        mCurrentSentence = new SentenceEntity();
        // The task content becomes the reference text that start() sends to the engine.
        mCurrentSentence.oldSent = taskMissionListBean.getContent();
        mRecoderUtils = new AudioRecoderUtils();
        //录音回调
        mRecoderUtils.setOnAudioStatusUpdateListener(this);
    }

    @Override
    public void initData() {
        // The presenter receives this activity both as its context and as its view.
        presenter = new ReciteTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText("背诵任务");
        headerView.setRightLabelText("听一听");
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // eval is non-null whenever isRecord is true, because onViewClicked returns before
        // toggling while eval is null.
        if (isRecord) {
            isRecord = false;
            eval.cancel();
            mRecoderUtils.stopRecord();
        }
        // Also runs when no timer was ever started; closeTimer tolerates a null subscription.
        closeTimer();
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightTextClicked() {
        // Passes the same four values to PlayAudioActivity and closes this screen rather than
        // leaving it beneath the new one.
        PlayAudioActivity.startPlayAudioActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, titleNum);
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @OnClick(R.id.record_layout)
    public void onViewClicked() {
        // A tap before onEngineReady has set eval is ignored, as start() and stop() use it.
        if (eval == null) {
            return;
        }
        // Each tap flips the state, and the branch below brings the UI, engine, recorder and timer
        // into that same state.
        isRecord = !isRecord;
        if (isRecord) {
            taskTextTv.setText("背诵中...");
            timeTv.setVisibility(View.VISIBLE);
            recordTv.setText("点击结束录音");
            recordIv.setImageResource(R.mipmap.ic_record_stop);
            // The engine starts before the local recorder and the timer, and the else branch stops
            // them in the same order.
            start();
            mRecoderUtils.startRecord();
            startTime();
        } else {
            taskTextTv.setText("加油，准备完毕开始背诵吧~");
            timeTv.setVisibility(View.GONE);
            recordTv.setText("开始朗读");
            recordIv.setImageResource(R.mipmap.ic_record_start);
            stop();
            mRecoderUtils.stopRecord();
            closeTimer();
        }
    }

    private void startTime() {
        // interval emits 0 at once and then 1, 2, … each second, so value n arrives about n
        // seconds after the tap; take caps the count far above the 300-second stop, and results
        // are delivered on the main thread so the views can be updated directly.
        subscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(100000)//计时次数
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        Log.e(className, "aLong: " + aLong);
                        return aLong;
                    }
                })
                .subscribeOn(Schedulers.computation())//在子线程计时
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//在主线程展示
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long no) {
                        Log.e("onNext", "onNext: " + no);
                        // The tick index becomes takeTime; for example, the emission of 42 means
                        // 42 seconds recorded.
                        takeTime = no.intValue();
                        timeTv.setText(TimeUtil.secToTime1(no));
                        //5分钟后结束
                        if (takeTime >= 300) {
                            // At tick 300 this repeats the stop branch of onViewClicked, including
                            // resetting isRecord, so the next tap starts a fresh recording instead
                            // of stopping again.
                            isRecord = false;
                            taskTextTv.setText("加油，准备完毕开始背诵吧~");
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

    /**
     * 关闭定时器
     */
    private void closeTimer() {
        // Skips both a subscription that is null before the first start and one already
        // unsubscribed by an earlier stop.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();//这里取消
        }
    }

    @Override
    public void onEngineReady(SpeechEval eval) {
        // Until this runs, taps on the record button do nothing.
        this.eval = eval;
        // Also stored on the application object, so other code can reach the same engine.
        MyApplication.getInstance().setSpeechEval(eval);
    }

    private void start() {
        // These settings are reapplied on every start, so each recording uses the same
        // configuration.
        eval.setLangType(SpeechEval.LangType.zhHans);
        //设置录音采样率
        eval.setSampleRate(16000);
        eval.setAudioUrl(true);
        eval.setSaveAudio(true);
        eval.setAudioSavePath(VoiceAssessConfig.audioSavePath(this));
        eval.setScale(100);
        eval.setRatio(1.3f);
        eval.setLooseness(4);

        JSONObject params = new JSONObject();
        SpeechEval.Mode mode = SpeechEval.Mode.SENTENCE;
        // Paragraph and piece tasks are scored in POEM mode and all other types in SENTENCE mode;
        // handleResult makes the same split to pick its converter, so the two tests must stay in
        // step.
        if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()
                || taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
            mode = SpeechEval.Mode.POEM;
        }
        try {
            params.put("mode", mode);
            // The reference text is the task content after passing through StringUtils.matcher.
            params.put("refText", StringUtils.matcher(mCurrentSentence.oldSent));
            params.put("phonemes", true);//启用音素功能
            params.put("realtime_full", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put threw, params is applied partly filled.
        eval.setParamsJson(params);

        // A new Recorder is created for each recording.
        Recorder recorder = eval.createRecorder();
        eval.start(recorder);
    }

    private void stop() {
        eval.stop();
    }

    @Override
    public void showError(String code, String error) {

    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
    }

    @Override
    public void handleResult(String resultJson) {
        String json;
        // Same type test as in start(): POEM-mode results go through predNewJsonToOldJson,
        // sentence-mode results through sentenceNewJsonToOldJson.
        if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()
                || taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
            json = JSONUtils.predNewJsonToOldJson(resultJson);
        } else {
            json = JSONUtils.sentenceNewJsonToOldJson(resultJson);
        }

        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(eval.getWavPath());
            // prepare is synchronous, so the duration is readable right after it; getDuration
            // gives milliseconds and integer division keeps whole seconds, so 65400 ms becomes 65.
            player.prepare();
            duration = player.getDuration() / 1000;
            Log.e(className, "onPrepared: " + player.getDuration());
        } catch (IOException e) {
            // On an IOException, duration keeps its previous value, which is 0 for a first result.
            e.printStackTrace();
        }
        // Concatenating with the empty string turns a null json into the text "null"; the player
        // is released only after the next screen has been requested, and this screen then
        // finishes.
        TaskGradedActivity.startTaskGradedActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, "" + json, takeTime, titleNum, eval.getWavPath(), duration);
        player.release();
        finish();
    }

    @Override
    public void onUpdate(double volume) {

    }
}
