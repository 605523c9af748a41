/*
 * Plays each dictation item's audio in turn, and after each clip ends it runs a ten-second
 * countdown before moving on to the next item; the last item leads to the dictation text screen.
 * initView reads the task from the intent and loads item 0 through loadAudioUrl, whose prepared
 * callback calls startPlayAudio. A 50 ms Timer then copies the playback position to the seek bar,
 * and the bar listener starts the countdown near the clip's end. mPosition, taskMissionListBean,
 * timer and subscription are shared state that the buttons, the countdown and the lifecycle
 * methods stop, reset or advance together, so the order of steps in each branch matters.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.IDictationTaskCountDownView;
import com.galrovo.qysh.ui.presenter.task.DictationTaskCountDownPresenter;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.HeaderView;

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
 * 倒计时页面
 */
public class DictationTaskCountDownActivity extends BaseHeaderActivity<DictationTaskCountDownPresenter> implements IDictationTaskCountDownView {

    /**
     * Intent extra keys written by startDictationTaskCountDownActivity and read back in initView;
     * they carry the serializable task and its id.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_seekBar)
    public SeekBar mSeekBar;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.btn_left_tv)
    public TextView btnLeftTv;
    @BindView(R.id.btn_right_tv)
    public TextView btnRightTv;
    public boolean isPlaying = true;
    //声明音频播放类
    public MediaPlayerUtil mediaPlayer;
    /**
     * Polls the playback position every 50 ms once audio starts. Each item switch cancels it and
     * startPlayAudio creates a new one, because a cancelled java.util.Timer cannot be scheduled
     * again.
     */
    public Timer timer;
    public DictationTaskCountDownPresenter presenter;
    //判断当前播放的位置
    public int mPosition = 0;

    //判断进度条是否被拖动
    public boolean isSeekbarChaning;
    /**
     * The running countdown; closeDownTimer unsubscribes it, and onStop treats a non-null,
     * still-subscribed value as a countdown in progress.
     */
    public Subscription subscription;
    /**
     * Seconds left on the countdown, updated on every tick so that a countdown cut off in onStop
     * can restart from that value.
     */
    private int countDownLeft;
    /**
     * Set when onStop interrupts a running countdown, and cleared by onRestart when it restarts
     * it.
     */
    private boolean resumeCountDown;

    public TaskWorkInfoBean taskWorkInfoBean;
    public TaskMissionListBean taskMissionListBean;
    public String taskId;

    /**
     * 下载当前题目的音频并在准备完成后播放
     */
    private void loadAudioUrl() {
        // Downloads the current item's file and then prepares it asynchronously; playback starts
        // only in the prepared callback, so startPlayAudio reads the duration from a prepared
        // player.
        DownloadImageUtils.downloadWav(this, taskMissionListBean.getFile(), new DownloadImageUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String url) {
                mediaPlayer.playUrlAsync(DictationTaskCountDownActivity.this, url);
                mediaPlayer.getPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        startPlayAudio();
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // The task bean must be in the intent; the size of its mission list drives the title, the
        // buttons and the countdown's advance.
        Intent intent = getIntent();
        taskWorkInfoBean = (TaskWorkInfoBean) intent.getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = intent.getStringExtra(TASK_WORK_TASK_ID);

        headerView.setTitleLabelText(mPosition + 1 + "/" + taskWorkInfoBean.getMissionList().size());
        // Consuming every touch keeps the user from dragging the bar, so its progress moves only
        // when code sets it, and the tracking callbacks below do not fire from touch.
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Starts the countdown once progress comes within 50 ms of the clip length, which
                // matches the 50 ms polling period; for example, a 3000 ms clip triggers at a
                // polled position above 2950. The positive checks skip the reset to 0 and a player
                // with no known duration.
                if (progress > 0 && mediaPlayer.getPlayer().getDuration() > 0 && progress > (mediaPlayer.getPlayer().getDuration() - 50)) {
                    mediaPlayer.getPlayer().pause();
                    timer.cancel();
                    rxCountDownTimer(10);

                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = false;
                // Seeks the player to the bar's value, which is in milliseconds because the bar's
                // max is the clip duration.
                mediaPlayer.getPlayer().seekTo(seekBar.getProgress());

            }
        });
        //声明音频播放类
        mediaPlayer = MediaPlayerUtil.getInstance();

        // Item 0 is loaded first, with the label preset to the countdown's starting ten seconds.
        taskMissionListBean = taskWorkInfoBean.getMissionList().get(mPosition);
        timeTv.setText("10″");
        loadAudioUrl();
    }

    private void startPlayAudio() {
        // Skips setup if audio is already playing, so a second prepared callback does not start
        // another polling timer.
        if (!mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.start();
            // The max is set in milliseconds so that progress, seekTo and the player position
            // share one unit.
            mSeekBar.setMax(mediaPlayer.getPlayer().getDuration());
            timer = new Timer();

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Skips updates while tracking, or when the player is gone.
                    if (!isSeekbarChaning && mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                        mSeekBar.setProgress(mediaPlayer.getPlayer().getCurrentPosition());
                    }
                }
            }, 0, 50);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, the polling and the player so that no tick or poll touches a
        // destroyed screen.
        closeDownTimer();
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Audio is paused here, but onRestart only restarts an interrupted countdown.
        if (mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.pause();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            closeDownTimer();
            resumeCountDown = true;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (resumeCountDown) {
            resumeCountDown = false;
            // Restarts from the saved seconds; for example, stopping at 4 shows 4 at once, then
            // counts down to 0 and advances.
            rxCountDownTimer(countDownLeft);
        }
    }

    @Override
    public void initData() {
        presenter = new DictationTaskCountDownPresenter(this, this);
        presenter.init();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_left_tv, R.id.btn_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_tv:
                // Going back works only after the first item. The countdown, audio and polling
                // stop before the index moves, so no late tick advances from the old item.
                if (mPosition > 0) {
                    closeDownTimer();
                    if (mediaPlayer.getPlayer().isPlaying()) {
                        mediaPlayer.getPlayer().pause();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    mPosition--;
                    headerView.setTitleLabelText(mPosition + 1 + "/" + taskWorkInfoBean.getMissionList().size());
                    // Back to the first item, where there is nothing earlier to go to.
                    if (mPosition == 0) {
                        btnLeftTv.setVisibility(View.GONE);
                    }

                    taskMissionListBean = taskWorkInfoBean.getMissionList().get(mPosition);
                    mSeekBar.setProgress(0);
                    loadAudioUrl();
                    timeTv.setText("10″");
                    // Restores the "next" label, since the current item is no longer the last one.
                    if (taskWorkInfoBean.getMissionList().size() > mPosition + 1) {
                        btnRightTv.setText("下一题");
                    }
                }

                break;
            case R.id.btn_right_tv:
                closeDownTimer();
                if(mediaPlayer!=null){
                    if (mediaPlayer.getPlayer().isPlaying()) {
                        mediaPlayer.getPlayer().pause();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Advances while another item exists; otherwise the current item is the last
                    // one, and this click moves on to the text screen.
                    if (taskWorkInfoBean.getMissionList().size() > mPosition + 1) {
                        mPosition++;
                        headerView.setTitleLabelText(mPosition + 1 + "/" + taskWorkInfoBean.getMissionList().size());
                        btnLeftTv.setVisibility(View.VISIBLE);
                        taskMissionListBean = taskWorkInfoBean.getMissionList().get(mPosition);
                        mSeekBar.setProgress(0);
                        loadAudioUrl();
                        timeTv.setText("10″");
                        if (mPosition + 1 == taskWorkInfoBean.getMissionList().size()) {
                            btnRightTv.setText("完成");
                        }
                    } else {
                        if (mPosition + 1 == taskWorkInfoBean.getMissionList().size()) {
                            if (mediaPlayer.getPlayer().isPlaying()) {
                                mediaPlayer.getPlayer().pause();
                                timer.cancel();
                            }

                            // Passes the same task and id on, then finishes this screen so that
                            // Back does not return to it.
                            DictationTaskTextActivity.startDictationTaskTextActivity(this,taskWorkInfoBean,taskId);
                            finish();
                        }

                    }
                }

                break;
            default:
        }

    }

    /**
     * Puts the task bean in as a Serializable extra, since initView reads it with
     * getSerializableExtra.
     */
    public static void startDictationTaskCountDownActivity(Context context, TaskWorkInfoBean data,
                                                           String taskId) {
        Intent intent = new Intent(context, DictationTaskCountDownActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, data);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dictation_task_count_down;
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }


    /**
     * RxJava实现倒计时.
     */
    private void rxCountDownTimer(final int time) {
        // Cancels any running countdown first, so at most one runs at a time.
        closeDownTimer();
        countDownLeft = time;
        // Emits n = 0, 1, 2, ... one second apart; take(time + 1) mapped to time - n gives time
        // down to 0, so 10 yields 10, 9, ..., 0 over ten seconds.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)//设置循环次数(time+1次),多一次显示0s
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        Log.e(className, "aLong: " + aLong);
                        return time - aLong;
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
                    public void onNext(Long aLong) {
                        Log.e("onNext", "onNext: " + aLong);
                        // Saved on each tick for resuming after onStop.
                        countDownLeft = aLong.intValue();
                        timeTv.setText(aLong + "″");

                        // At zero it moves to the next item if one exists; on the last item it
                        // stays, showing 0″, until the right button is pressed.
                        if (aLong == 0) {
                            closeDownTimer();

                            if (taskWorkInfoBean.getMissionList().size() > mPosition + 1) {
                                mPosition++;
                                headerView.setTitleLabelText(mPosition + 1 + "/" + taskWorkInfoBean.getMissionList().size());
                                taskMissionListBean = taskWorkInfoBean.getMissionList().get(mPosition);
                                mSeekBar.setProgress(0);
                                loadAudioUrl();
                                timeTv.setText("10″");

                                if (mPosition + 1 == taskWorkInfoBean.getMissionList().size()) {
                                    btnRightTv.setText("完成");
                                }
                                // Shown because the index is now past the first item.
                                btnLeftTv.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });
    }

    private void closeDownTimer() {
        // Can be called when nothing is running; only a live subscription is unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // Either message closes this screen.
        if (msg.equals("TASK_COMPLETE")) {
            finish();
        } else if (msg.equals("SUBMIT_TASK")) {
            finish();
        }
    }
}
