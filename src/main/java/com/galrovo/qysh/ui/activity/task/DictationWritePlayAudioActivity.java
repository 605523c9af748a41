/*
 * Shows a dictation task's word list and plays each word's audio in turn, with a seek bar, an
 * elapsed/total time label and a play/pause button. initView reads the task from the Intent,
 * highlights the first word, downloads its audio and starts it once prepared, and startPlayAudio
 * then drives the seek bar from a 50 ms timer. The seek bar listener also detects the end of a
 * clip: it pauses, selects the next word, and downloads and plays it, wrapping to the first word
 * after the last one without autoplay. Playback goes through the shared MediaPlayerUtil player,
 * which onDestroy releases.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.iView.task.IDictationWritePlayAudioView;
import com.galrovo.qysh.ui.presenter.task.DictationWritePlayAudioPresenter;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.HeaderView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Timer;
import java.util.TimerTask;

public class DictationWritePlayAudioActivity extends BaseHeaderActivity<DictationWritePlayAudioPresenter> implements IDictationWritePlayAudioView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.pause_iv)
    ImageView pauseIv;
    @BindView(R.id.m_seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.m_flowlayout)
    TagFlowLayout mFlowlayout;


    private DictationWritePlayAudioPresenter presenter;

    private MediaPlayerUtil mediaPlayer;

    private Timer timer;

    /**
     * Despite the name, true goes with the play icon and paused audio, and false with audio
     * playing.
     */
    private boolean isPlaying = true;

    /**
     * True while the user drags the seek bar, so the timer task stops overwriting the thumb
     * position.
     */
    private boolean isSeekbarChaning;

    /**
     * Index into the mission list of the word that is highlighted and loaded into the player.
     */
    private int mPosition = 0;

    private TaskWorkInfoBean taskWorkInfoBean;
    private TaskMissionListBean taskMissionListBean;
    private TagAdapter tagAdapter;
    private String taskId;
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";

    @Override
    public void initView() {
        // The bean arrives as a Serializable extra put by startDictationWritePlayAudioActivity.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        countTv.setText("共" + taskWorkInfoBean.getMissionList().size() + "个字词");
        // Only the first entry is marked selected here. For an empty list taskMissionListBean
        // stays null, and no download is started below.
        if(taskWorkInfoBean.getMissionList() != null && taskWorkInfoBean.getMissionList().size() > 0){
            taskWorkInfoBean.getMissionList().get(mPosition).setSelect(true);
            taskMissionListBean = taskWorkInfoBean.getMissionList().get(mPosition);
        }
        // Each word becomes one tag, coloured color_FF9114 when selected and color_6A6A6F
        // otherwise, so calling notifyDataChanged after changing the select flags moves the
        // highlight.
        tagAdapter = new TagAdapter<TaskMissionListBean>(taskWorkInfoBean.getMissionList()) {

            @Override
            public View getView(FlowLayout parent, int position, TaskMissionListBean bean) {
                TextView tv = (TextView) LayoutInflater.from(DictationWritePlayAudioActivity.this).inflate(R.layout.dictation_text_flowlayout,
                        mFlowlayout, false);
                tv.setText(bean.getContent());
                if(bean.isSelect()){
                    tv.setTextColor(getResources().getColor(R.color.color_FF9114));
                }else{
                    tv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
                }
                return tv;
            }
        };
        mFlowlayout.setAdapter(tagAdapter);
        mSeekBar.setFocusable(false);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for timer ticks as well as drags, so the time label follows playback.
                setAudioTime();
                //如果当前时长  > 总时长 - 50  那么说明已经播放完
                if (progress > mediaPlayer.getPlayer().getDuration() - 50) {
                    // The 50 ms margin matches the timer period: with a 3000 ms clip, a tick at
                    // 2960 counts as the end even if no tick ever reports exactly 3000.
                    isPlaying = true;
                    pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                    mediaPlayer.getPlayer().pause();
                    timer.cancel();
                    // This re-enters onProgressChanged with progress 0; for clips of 50 ms or less
                    // that still passes the end test, and the progress > 0 check below keeps it
                    // from advancing again.
                    mSeekBar.setProgress(0);
                    // Example: with 3 words and mPosition 1, 3 > 2, so word 2 is selected,
                    // downloaded and played automatically.
                    if(progress > 0 && taskWorkInfoBean.getMissionList().size() > mPosition  + 1){
                        mPosition++;
                        taskMissionListBean = taskWorkInfoBean.getMissionList().get(mPosition);
                        // Clears every flag so that only the word at mPosition is highlighted.
                        for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                            taskWorkInfoBean.getMissionList().get(i).setSelect(false);
                        }
                        taskWorkInfoBean.getMissionList().get(mPosition).setSelect(true);
                        tagAdapter.notifyDataChanged();
                        DownloadImageUtils.downloadWav(DictationWritePlayAudioActivity.this, taskMissionListBean.getFile(), new DownloadImageUtils.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String path) {
                                MediaPlayerUtil.playUrlAsync(DictationWritePlayAudioActivity.this, path);
                                // The prepared listener is attached after the async prepare call;
                                // once prepared, the label is refreshed and startPlayAudio
                                // restarts playback and the timer.
                                mediaPlayer.getPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        setAudioTime();
                                        startPlayAudio();
                                    }
                                });
                            }

                        });
                    }else if(taskWorkInfoBean.getMissionList().size() == mPosition  + 1){
                        mPosition = 0;
                        taskMissionListBean = taskWorkInfoBean.getMissionList().get(mPosition);
                        for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                            taskWorkInfoBean.getMissionList().get(i).setSelect(false);
                        }
                        taskWorkInfoBean.getMissionList().get(mPosition).setSelect(true);
                        tagAdapter.notifyDataChanged();
                        DownloadImageUtils.downloadWav(DictationWritePlayAudioActivity.this, taskMissionListBean.getFile(), new DownloadImageUtils.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String path) {
                                MediaPlayerUtil.playUrlAsync(DictationWritePlayAudioActivity.this, path);
                                mediaPlayer.getPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        setAudioTime();
                                        // Only the label and seek bar are reset here; playback is
                                        // not started.
                                        mSeekBar.setProgress(0);
                                    }
                                });
                            }

                        });
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //此时用户正在滑动
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动结束
                isSeekbarChaning = false;

                // Progress is in milliseconds, because startPlayAudio sets the max to the duration
                // in ms, so it maps straight to seekTo.
                mediaPlayer.getPlayer().seekTo(seekBar.getProgress());

                setAudioTime();

            }
        });
        // The seek bar listener reads mediaPlayer only when it fires, so assigning it after
        // registration works; it must be set before the download callback below uses it.
        mediaPlayer = MediaPlayerUtil.getInstance();
        // With an empty mission list the screen stays up without loading any audio.
        if (taskMissionListBean == null) {
            return;
        }
        DownloadImageUtils.downloadWav(this, taskMissionListBean.getFile(), new DownloadImageUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                MediaPlayerUtil.playUrlAsync(DictationWritePlayAudioActivity.this, path);
                //得到总时长
                mediaPlayer.getPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Both values come in milliseconds and are turned into whole seconds for
                        // calculateTime, e.g. 65400 ms becomes 65.
                        int duration = mediaPlayer.getDuration() / 1000;
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        timeTv.setText(presenter.calculateTime(currentPosition / 1000) + "/" + presenter.calculateTime(duration));
                        // The play/pause button is made visible only once the first clip is ready.
                        pauseIv.setVisibility(View.VISIBLE);
                        startPlayAudio();
                    }
                });
            }
        });

    }

    /**
     * description: 设置当前时长和总时长
     */

    private void setAudioTime() {
        //得到总时长
        int duration = mediaPlayer.getPlayer().getDuration() / 1000;
        //当前时长
        int currentPosition = mediaPlayer.getPlayer().getCurrentPosition();

        // Both values are truncated to whole seconds before formatting, so a position of 1999 ms
        // shows as 1 second.
        timeTv.setText(presenter.calculateTime(currentPosition / 1000) + "/" + presenter.calculateTime(duration));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭定时器
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            // Releases the player held by MediaPlayerUtil through its static method, not through
            // the field.
            MediaPlayerUtil.release();
        }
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
        // Hands the same task bean and id to the preparation screen and closes this one.
        PrepareDictationTaskActivity.startPrepareDictationTaskActivity(this, taskWorkInfoBean, taskId);
        finish();
    }

    /**
     * Static launcher; the two extras it puts are exactly the ones initView reads back.
     */
    public static void startDictationWritePlayAudioActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId) {
        Intent intent = new Intent(context, DictationWritePlayAudioActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses when the screen is left and sets isPlaying to true so the button shows play,
        // matching the paused audio.
        if (mediaPlayer.getPlayer().isPlaying()) {
            MediaPlayerUtil.pause();
            isPlaying = true;
            pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
        }
    }

    @OnClick(R.id.pause_iv)
    public void onViewClicked() {
        // After the flip, true means pause and false means resume through startPlayAudio.
        isPlaying = !isPlaying;
        if (isPlaying) {
            pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
            if (mediaPlayer.getPlayer().isPlaying()) {
                MediaPlayerUtil.pause();
            }
        } else {
            startPlayAudio();
        }
    }

    @Override
    public void initData() {
        // The presenter formats the time label, so it must exist before any prepared or progress
        // callback runs.
        presenter = new DictationWritePlayAudioPresenter(this, this);
        presenter.init();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setRightLabelText("开始听写");
        headerView.setRightLabelColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // Either message closes the screen.
        if (message.equals("TASK_COMPLETE")) {
            finish();
        } else if (message.equals("SUBMIT_TASK")) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dictation_write_play_audio;
    }

    /**
     * description: 设置播放进度条和当前播放时间 并开启播放
     */
    private void startPlayAudio() {
        // The pause icon is set even when audio is already playing.
        pauseIv.setImageResource(R.mipmap.ic_audio_pause);
        // Only when stopped: start playback, set the seek bar range to the duration in ms, and
        // replace any earlier timer so that only one ticks.
        if (!mediaPlayer.getPlayer().isPlaying()) {
            MediaPlayerUtil.start();
            mSeekBar.setMax(mediaPlayer.getPlayer().getDuration());
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Every 50 ms, on the Timer's own thread, copies the player position into the seek bar
            // unless the user is dragging, which in turn fires onProgressChanged and its
            // end-of-clip check.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekbarChaning && mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                        mSeekBar.setProgress(mediaPlayer.getPlayer().getCurrentPosition());
                    }
                }
            }, 0, 50);
        }
    }
}
