/*
 * Plays a task's audio and shows its text either as timed sentences in a list or as plain text,
 * with the behaviour chosen by the task's base type. startPlayAudioActivity packs the beans and
 * ids into the Intent, and initView reads them back, builds the sentence list and question
 * windows, downloads the audio and plays it through the MediaPlayerUtil instance. Once started, a
 * Timer copies the player position into the SeekBar every 40 ms. The SeekBar change listener then
 * updates the time text, highlights the current sentence, pops question dialogs and handles
 * reaching the end. For listening and interpretation tasks, each question's answer seconds are
 * counted by an Rx interval, stored on the question, and summed on submit.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PlayAudioAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AnalysisListBean;
import com.galrovo.qysh.bean.PlayAudioTimeBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.dialog.CompleteListenTaskDialog;
import com.galrovo.qysh.dialog.TaskExercisesDialog;
import com.galrovo.qysh.ui.iView.task.IPlayAudioView;
import com.galrovo.qysh.ui.presenter.task.PlayAudioPresenter;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Describe: (听看说 听写 背诵) + (朝读)
 */
public class PlayAudioActivity extends BaseHeaderActivity<PlayAudioPresenter> implements IPlayAudioView, HeaderView.OnHeaderClickListener {
    /**
     * Its text colours are set in createHeaderView, and its title and right label are set per base
     * type in initView.
     */
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.pause_iv)
    ImageView pauseIv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.m_seekBar)
    SeekBar mSeekBar;
    /**
     * Only one of this scroll view and the sentence list below is made visible, depending on
     * whether the task has timed sentences.
     */
    @BindView(R.id.content_ScrollView)
    NestedScrollView contentScrollView;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;


    /**
     * The player is paused before finishing, so the audio does not keep playing after the screen
     * closes. The null check covers a tap that arrives before initView has assigned the player.
     */
    @Override
    public void onLeftImageClicked() {
        if (null != mediaPlayer && mediaPlayer.getPlayer().isPlaying()) {
            MediaPlayerUtil.pause();
        }
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    /**
     * The right label routes to the next step by base type. Read-aloud and recite open their
     * activities and keep this screen on the stack. Dictation opens its preparation screen and
     * finishes this one. Repeat-after and any other type do nothing.
     */
    @Override
    public void onRightTextClicked() {
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {//朝读

            presenter.startReadAloudActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, titleNum);
        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {//背诵
            presenter.startReciteTaskActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, titleNum);

        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {//跟读

        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {//默写
            PrepareDictationTaskActivity.startPrepareDictationTaskActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, titleNum);
            finish();

        }
    }

    /**
     * Created once on the first end of audio and then reused, so its click listener is attached
     * only once.
     */
    private CompleteListenTaskDialog completeListenTaskDialog;
    /**
     * Replaced by a new dialog each time a question pops; it refers only to the latest question.
     */
    private TaskExercisesDialog taskExercisesDialog;
    private String titleNum, taskId;
    private TaskWorkInfoBean taskWorkInfoBean;
    /**
     * Assigned in initView from MediaPlayerUtil.getInstance(), so this screen works on that shared
     * instance rather than one it creates itself.
     */
    private MediaPlayerUtil mediaPlayer;
    private TaskMissionListBean taskMissionListBean;
    private PlayAudioAdapter playAudioAdapter;
    private PlayAudioPresenter presenter;
    /**
     * Sentences with their start times in milliseconds, in the order the ranges in
     * onProgressChanged assume; the adapter displays this same list.
     */
    private List<AnalysisListBean> analysisList = new ArrayList<>();
    private List<PlayAudioTimeBean> questionTimeList = new ArrayList<>();//所有题的播放进度时间
    private List<Integer> poppedQuestionList = new ArrayList<>();//已弹出的题的下标
    /**
     * Starts true, and every end-of-audio branch sets it true. True means playback is stopped, so
     * the next tap on the play button starts it.
     */
    private boolean isPlaying = true;
    private Timer timer;
    /**
     * Holds the latest seconds count emitted by startTime. When a question dialog is continued, it
     * is copied onto that question.
     */
    private int takeTime;
    /**
     * True while the user drags the SeekBar, so the Timer task does not overwrite the dragged
     * position.
     */
    private boolean isSeekbarChaning = false;
    /**
     * Intent extra keys shared by startPlayAudioActivity, which writes them, and initView, which
     * reads them.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_DATA_TITLE_NUM = "TASK_WORK_DATA_TITLE_NUM";

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_audio;
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        return headerView;
    }

    /**
     * 跳转到听看说功能,听写 背诵
     *
     * @param context 上下文
     * @param taskWorkInfoBean 作业基本信息
     * @param taskMissionListBean 题目基本信息
     * @param taskID 作业 ID
     * @param titleNum 题目标题
     */
    public static void startPlayAudioActivity(Context context, TaskWorkInfoBean taskWorkInfoBean,
                                              TaskMissionListBean taskMissionListBean, String taskID, String titleNum) {
        // Both beans go in as Serializable extras and are cast back after getSerializableExtra in
        // initView, so both bean classes must stay Serializable.
        Intent intent = new Intent(context, PlayAudioActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskID);
        intent.putExtra(TASK_WORK_DATA_TITLE_NUM, titleNum);
        context.startActivity(intent);

    }

    @Override
    public void initView() {
        //实现保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // taskMissionListBean is dereferenced right away below, so the caller must always pass it
        // non-null.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        titleNum = getIntent().getStringExtra(TASK_WORK_DATA_TITLE_NUM);

        // Sentences are copied into new AnalysisListBean objects in this activity's own list,
        // which the adapter shows and which the end-of-audio branches reset. When there are no
        // sentences, the plain content text is shown instead.
        if (taskMissionListBean.getAnalysisList() != null && taskMissionListBean.getAnalysisList().size() > 0) {
            contentScrollView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < taskMissionListBean.getAnalysisList().size(); i++) {
                analysisList.add(new AnalysisListBean(taskMissionListBean.getAnalysisList().get(i).getTime(),
                        taskMissionListBean.getAnalysisList().get(i).getSentence(), taskMissionListBean.getAnalysisList().get(i).getPinYin()));
            }

        } else {
            contentScrollView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            contentTv.setText(taskMissionListBean.getContent());

        }
        if (taskMissionListBean.getInteractiveList() != null && taskMissionListBean.getInteractiveList().size() > 0) {
            for (int i = 0; i < taskMissionListBean.getInteractiveList().size(); i++) {
                // Each interactive question has a window of popTime seconds plus or minus 20 ms.
                // For example, popTime 5 gives 4980 to 5020 ms. The question pops once, when
                // playback first passes the window start.
                questionTimeList.add(new PlayAudioTimeBean(taskMissionListBean.getInteractiveList().get(i).getPopTime() * 1000 - 20, taskMissionListBean.getInteractiveList().get(i).getPopTime() * 1000 +20));

            }
        }
        // The adapter gets analysisList even when it is empty; in that case the list stays hidden
        // and the content text is shown.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        playAudioAdapter = new PlayAudioAdapter(this, analysisList);
        mRecyclerView.setAdapter(playAudioAdapter);

        // Only read-aloud, recite and dictation get a right label. Listening and interpretation
        // tasks get none and instead have their SeekBar locked.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
            //朝读 开始朗读
            headerView.setTitleLabelText(titleNum);
            headerView.setRightLabelText("开始朗读");
        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType() || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
            //听看说 或者译文
            headerView.setTitleLabelText(titleNum);
            // Returning true consumes every touch, so for these types the tracking callbacks below
            // never fire and the position changes only through playback.
            mSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //关闭用户操作权限
                    return true;
                }
            });

        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
            //背诵 开始背诵
            headerView.setTitleLabelText(titleNum);
            headerView.setRightLabelText("开始背诵");
        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
            //听写 开始默写
            headerView.setTitleLabelText("听一听");
            headerView.setRightLabelText("开始默写");
        }



        // Fires for every setProgress from the 40 ms Timer as well as for user drags, so all the
        // per-position logic below runs up to 25 times a second while playing.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //当进度发生改变时会触发此方法
                int duration = mediaPlayer.getPlayer().getDuration() / 1000;
                int current = mediaPlayer.getPlayer().getCurrentPosition();
                timeTv.setText(presenter.calculateTime(current / 1000) + "/" + presenter.calculateTime(duration));

                //播放进度在某句的范围内时,设置为当前朗读位置
                List<PlayAudioTimeBean> list = new ArrayList<>();//时间开始与结束范围段集合
                int start, end;//区间开始时间,区间结束时间
                // Rebuilds the sentence ranges on each call. Each range runs from a sentence's
                // time to the next sentence's time, and the last runs to the audio duration. For
                // example, times 0, 3000 and 7000 with a duration of 10000 give 0–3000, 3000–7000
                // and 7000–10000.
                for (int j = 0; j < analysisList.size(); j++) {
                    if (analysisList.size() > j + 1) {
                        list.add(new PlayAudioTimeBean(analysisList.get(j).getTime(), analysisList.get(j + 1).getTime()));
                    } else {
                        list.add(new PlayAudioTimeBean(analysisList.get(j).getTime(), mediaPlayer.getPlayer().getDuration()));
                    }
                }

                // The start is exclusive and the end inclusive, so adjacent ranges do not overlap.
                // A position of 3500 selects k = 1, a position of exactly 3000 selects k = 0, and
                // a position of 0 selects nothing.
                for (int k = 0; k < list.size(); k++) {
                    start = list.get(k).getStartTime();
                    end = list.get(k).getEndTime();
                    if (mediaPlayer.getPlayer().getCurrentPosition() > start && end >= mediaPlayer.getPlayer().getCurrentPosition()) {
                        playAudioAdapter.setReadPosition(k);

                    }

                }

                // Question pops apply only to listening and interpretation tasks, whose SeekBar
                // cannot be dragged.
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType() ||
                        taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                    // 听看说或者 译文
                    if (questionTimeList.size() > 0) {

                        for (int i = 0; i < questionTimeList.size(); i++) {
                            // Once playback passes a question's window start, a question dialog is
                            // built for that question's index, once per pass. If it is not already
                            // showing, it is shown, playback pauses, and the per-question seconds
                            // counter starts.
                            if (!poppedQuestionList.contains(i) && mediaPlayer.getPlayer().getCurrentPosition() > questionTimeList.get(i).getStartTime()) {
                                //激活并创建dialog
                                int takePosition = i;
                                // The index is recorded before the dialog shows. Later callbacks
                                // then skip this question until poppedQuestionList is cleared by a
                                // replay.
                                poppedQuestionList.add(i);
                                // takePosition is captured as a local, so the continue listener
                                // writes the answer time onto the same question that popped.
                                taskExercisesDialog = new TaskExercisesDialog(PlayAudioActivity.this,
                                        getWindowManager(), taskMissionListBean.getInteractiveList().get(takePosition));
                                // Continue resumes through mediaPlayer.start rather than
                                // startPlayAudio. The Timer was not cancelled by the pop, so the
                                // existing one keeps polling.
                                taskExercisesDialog.setClickListener(new TaskExercisesDialog.ClickListenerInterface() {

                                    @Override
                                    public void onDialogClick(View view, int position) {
                                        // 继续
                                        mediaPlayer.start();
                                        closeTimer();
                                        // The interval emits 0 at once and then one value per
                                        // second. An answer after 7.5 s therefore stores 7. A
                                        // repeated pass on replay overwrites the value.
                                        taskMissionListBean.getInteractiveList().get(takePosition).setTaskTime(takeTime);

                                    }

                                });
                                if (!taskExercisesDialog.isShowing()) {
                                    taskExercisesDialog.show();
                                    startTime();//开始计时
                                    // Pausing freezes the position, and the index is already in
                                    // poppedQuestionList, so later callbacks do not pop this
                                    // question again.
                                    mediaPlayer.pause();

                                }

                            }

                        }
                    }


                }


                // Logs use the className field inherited from the base activity.
                Log.e(className, "progress: " + progress);
                Log.e(className, "getDuration: " + mediaPlayer.getPlayer().getDuration());
                // Progress is in milliseconds, because startPlayAudio sets the SeekBar maximum to
                // the duration. End handling runs once progress is within 40 ms of the end, which
                // matches the Timer period. For example, a duration of 60000 triggers at any
                // progress above 59960.
                if (40 > mediaPlayer.getPlayer().getDuration() - progress) {
                    if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {//朝读
                        isPlaying = true;
                        pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                        mediaPlayer.getPlayer().pause();
                        // Cancelling the Timer stops further setProgress calls, so this end branch
                        // does not repeat on later ticks. The Timer must already exist, which
                        // startPlayAudio ensures.
                        timer.cancel();
                        for (int i = 0; i < analysisList.size(); i++) {
                            analysisList.get(i).setSelect(false);
                        }

                        playAudioAdapter.notifyDataSetChanged();
                    } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType() ||
                            taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                        // 听看说或者 译文
                        isPlaying = true;
                        pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                        mediaPlayer.getPlayer().pause();
                        timer.cancel();
                        // The dialog is only shown again if it is not already visible, so repeated
                        // end callbacks do not stack dialogs.
                        if (completeListenTaskDialog == null) {
                            completeListenTaskDialog = new CompleteListenTaskDialog(PlayAudioActivity.this,
                                    getWindowManager(), taskMissionListBean, taskWorkInfoBean, titleNum);

                            completeListenTaskDialog.onClickListener(new CompleteListenTaskDialog.MyDialogClickListener() {
                                @Override
                                public void onDialogClick(View view, int position) {
                                    // Position 0 submits the answer and position 1 replays the
                                    // audio; other positions do nothing.
                                    if (position == 0) {
                                        //提交 算总时间
                                        int takeTime = 0;
                                        if (taskMissionListBean.getInteractiveList() != null && taskMissionListBean.getInteractiveList().size() > 0) {
                                            for (int i = 0; i < taskMissionListBean.getInteractiveList().size(); i++) {
                                                int homeCostTime = taskMissionListBean.getInteractiveList().get(i).getTaskTime();
                                                takeTime += homeCostTime;

                                            }

                                        }

                                        List<SubmitTaskBean> submitList = new ArrayList<>();
                                        submitList.add(new SubmitTaskBean(taskId, "" + taskMissionListBean.getQuestionId(), taskMissionListBean.getType(),
                                                taskWorkInfoBean.getBaseType(), MyApplication.getInstance().getSubmitType(), takeTime));

                                        // The submit path depends on the application-wide submit
                                        // type. Type 4 calls daySubmit, which does not use
                                        // submitList. Type 10 sends the list with its submit type
                                        // rewritten to 4. Any other type sends the list unchanged.
                                        if (MyApplication.getInstance().getSubmitType() == 4) {
                                            //日常作业提交
                                            presenter.daySubmit(PlayAudioActivity.this, taskId, taskWorkInfoBean, taskMissionListBean);

                                        } else if (MyApplication.getInstance().getSubmitType() == 10) {
                                            submitList.get(0).setSubmitType(4);
                                            presenter.submitTask(PlayAudioActivity.this, submitList, taskId, taskWorkInfoBean, taskMissionListBean);
                                        } else {
                                            // 正常提交
                                            presenter.submitTask(PlayAudioActivity.this, submitList, taskId, taskWorkInfoBean, taskMissionListBean);

                                        }

                                    } else if (position == 1) {
                                        // 重听
                                        //清空选项
                                        if (taskMissionListBean.getInteractiveList() != null) {
                                            // Clears the choices only in the first option group of
                                            // each question's first question entry. Each
                                            // interactive item must therefore have at least one of
                                            // both.
                                            for (int j = 0; j < taskMissionListBean.getInteractiveList().size(); j++) {
                                                for (int k = 0; k < taskMissionListBean.getInteractiveList().get(j).getQuestionArray().get(0).getCsArray().get(0).size(); k++) {
                                                    taskMissionListBean.getInteractiveList().get(j).getQuestionArray().get(0).getCsArray().get(0).get(k).setSelect(false);
                                                }

                                            }

                                        }

                                        // Sentence highlights are reset here, in addition to the
                                        // question choices above.
                                        for (int k = 0; k < analysisList.size(); k++) {
                                            analysisList.get(k).setSelect(false);
                                        }

                                        playAudioAdapter.notifyDataSetChanged();
                                        // Replay restarts from the beginning, and the questions
                                        // can pop again.
                                        poppedQuestionList.clear();
                                        // The Timer was cancelled at the end of audio.
                                        // startPlayAudio creates a new one, and the player is
                                        // paused, so its isPlaying check lets playback start.
                                        mediaPlayer.getPlayer().seekTo(0);
                                        startPlayAudio();

                                    }

                                }

                            });
                        }

                        if (!completeListenTaskDialog.isShowing()) {
                            completeListenTaskDialog.show();
                        }

                    } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                        //背诵
                        isPlaying = true;
                        pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                        mediaPlayer.getPlayer().pause();
                        timer.cancel();
                        for (int j = 0; j < analysisList.size(); j++) {
                            analysisList.get(j).setSelect(false);
                        }

                        playAudioAdapter.notifyDataSetChanged();
                    } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
                        //听写
                        isPlaying = true;
                        pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                        mediaPlayer.getPlayer().pause();
                        timer.cancel();
                        for (int j = 0; j < analysisList.size(); j++) {
                            analysisList.get(j).setSelect(false);
                        }

                        playAudioAdapter.notifyDataSetChanged();
                    }

                }

            }

            // Only reached for types whose SeekBar accepts touches; listening and interpretation
            // consume them above.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //滑动的时候不同步进度
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止滑动的时候使用MediaPlayer跳转到指定进度
                isSeekbarChaning = false;
                // Progress is already in milliseconds, so it can be passed straight to seekTo. The
                // time text is refreshed at once instead of waiting for the next Timer tick.
                mediaPlayer.getPlayer().seekTo(seekBar.getProgress());
                int duration = mediaPlayer.getPlayer().getDuration() / 1000;
                int current = mediaPlayer.getPlayer().getCurrentPosition();
                timeTv.setText(presenter.calculateTime(current / 1000) + "/" + presenter.calculateTime(duration));
            }
        });

        mediaPlayer = MediaPlayerUtil.getInstance();
        // Playback starts only after the file download succeeds. The prepared listener fills in
        // the time text and makes the play button visible.
        DownloadImageUtils.downloadWav(this, taskMissionListBean.getFile(), new DownloadImageUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String url) {
                mediaPlayer.playUrlAsync(PlayAudioActivity.this, url);
                mediaPlayer.getPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        int duration = mp.getDuration() / 1000;
                        int current = mp.getCurrentPosition();
                        timeTv.setText(presenter.calculateTime(current / 1000) + "/" + presenter.calculateTime(duration));
                        pauseIv.setVisibility(View.VISIBLE);

                    }

                });
            }

        });
    }

    /**
     * The answer-seconds counter for the current question dialog. It is reassigned by each
     * startTime and stopped by closeTimer.
     */
    private Subscription subscription;

    @Override
    public void initData() {
        // The presenter must exist before any SeekBar or dialog callback runs, because they use it
        // to format time and submit.
        presenter = new PlayAudioPresenter(this, this);
        presenter.init();

    }

    /**
     * Does nothing if the player is already playing. Otherwise it starts playback, sets the
     * SeekBar maximum to the duration in milliseconds, and replaces any previous Timer, so only
     * one poller feeds progress at a time.
     */
    private void startPlayAudio() {
        pauseIv.setImageResource(R.mipmap.ic_audio_pause);
        if (!mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.start();
            mSeekBar.setMax(mediaPlayer.getPlayer().getDuration());
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekbarChaning) {
                        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                            //同步进度
                            mSeekBar.setProgress(mediaPlayer.getPlayer().getCurrentPosition());
                        }
                    }
                }
            }, 0, 40);

        }

    }

    /**
     * Emits 0, 1, 2 and so on, one value per second, starting at once. take caps it at 100000
     * values, the identity map only logs, and each value lands on the main thread in takeTime.
     */
    private void startTime() {
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(100000)//设置总数 如果没这个数字  那么默认可以发送Long.MAX_VALUE个数字
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        Log.e(className, "aLong: "+aLong );
                        return aLong;//输入类型 和 输出类型 一样  不做处理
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
                    public void onNext(Long num) {
                        Log.e("onNext", "onNext: " + num);

                        takeTime = num.intValue();
                    }
                });

    }

    /**
     * The flag is flipped first and then read. Starting from true, the first tap makes it false
     * and starts playback, and the next tap makes it true and pauses.
     */
    @OnClick(R.id.pause_iv)
    public void onViewClicked() {
        isPlaying = !isPlaying;
        if (isPlaying) { //听写 背诵 默写 朝读的时候暂停
            pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
            if (mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.pause();
            }

        } else {
            startPlayAudio();

        }

    }

    /**
     * Same as the header back arrow: pause if playing, then finish.
     */
    @Override
    public void onBackPressed() {
        if (null != mediaPlayer && mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.pause();
        }
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化ButterKnife
        ButterKnife.bind(this);
    }

    /**
     * Stops the progress Timer, pauses the player and ends the answer counter, so nothing keeps
     * running or updating after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

        if (null != mediaPlayer && mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.pause();
        }

        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }

        closeTimer();

    }

    /**
     * Unsubscribing stops further ticks, so takeTime keeps the last count, which is the value the
     * continue handler stores.
     */
    private void closeTimer(){
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }

    }

}
