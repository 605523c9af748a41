/*
 * Shows true/false questions in a RecyclerView. Each row shows the question either as text or as
 * an audio player, plus two images: the left one means "true" and the right one means "false".
 * isFinish picks the mode. With 0, tapping an image writes "true" or "false" into the bean, sets
 * its correctness and tells the listener. With 1, both images are coloured against the correct
 * answer, read from the first item of the first csArray list, and that answer is shown as text.
 * The audio state (mediaPlayer, isPlaying, timer, isSeekbarChaning) is held once in the adapter
 * and shared by every row.
 */
package com.galrovo.qysh.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：判断题
 */
public class JudgmentQuestionAdapter extends RecyclerView.Adapter<JudgmentQuestionAdapter.JudgmentQuestionHolder> {
    /**
     * Taps change these beans in place, and getMyResults returns this same list.
     */
    public List<QuestionArrayBean> listData;
    public MyItemClickListener myItemClickListener;
    public Activity context;
    /**
     * 0 lets the user answer and 1 shows results. Any other value shows the user's choice but
     * ignores taps.
     */
    public int isFinish;
    /**
     * While this is true, the timer task skips moving the seek bar.
     */
    public boolean isSeekbarChaning;
    public MediaPlayerUtil mediaPlayer;
    /**
     * Going by the click handler, true marks the paused state. The first tap flips it to false and
     * starts playback.
     */
    public boolean isPlaying = true;
    /**
     * Moves the seek bar every 50 ms. It is cancelled on pause, when playback reaches the end, and
     * before a new timer is made.
     */
    public Timer timer;

    public JudgmentQuestionAdapter(Activity context, List<QuestionArrayBean> listData, int isFinish) {
        this.context = context;
        this.listData = listData;
        this.isFinish = isFinish;
    }

    @NonNull
    @Override
    public JudgmentQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_judgement_question_item_list_view, parent, false);
        JudgmentQuestionHolder holder = new JudgmentQuestionHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final JudgmentQuestionHolder holder, final int position) {
        // The click listeners below capture this bean and this position at bind time.
        final QuestionArrayBean bean = listData.get(position);
        // A titleType of 1 makes the row an audio question. Any other value shows the question
        // text through StringUtils.getRanges.
        if (bean.getTitleType() == 1) {
            initAudio(holder, bean);
        } else {
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.audioLayout.setVisibility(View.GONE);
            StringUtils.getRanges(holder.titleTv, bean.getQuestion());
        }
        //正确答案
        if (isFinish == 1) {
            if ("true".equalsIgnoreCase(bean.getUserAnswer())) {//我的答案正确
                if (bean.getCsArray().get(0).get(0).getContent().toLowerCase().equals("true")) {
                    holder.leftIv.setImageResource(R.mipmap.answer_judgment_item_green_right);//高亮--正确
                    holder.rightIv.setImageResource(R.mipmap.answer_judgment_item_error);
                } else {
                    holder.leftIv.setImageResource(R.mipmap.answer_judgment_item_red_right);//高亮--错误
                    holder.rightIv.setImageResource(R.mipmap.answer_judgment_item_error);
                }
            } else if ("false".equalsIgnoreCase(bean.getUserAnswer())) {
                if (bean.getCsArray().get(0).get(0).getContent().toLowerCase().equals("true")) {//标准答案为正确
                    holder.leftIv.setImageResource(R.mipmap.answer_judgment_item_right);
                    holder.rightIv.setImageResource(R.mipmap.answer_judgment_item_red_error);//高亮--错误
                } else {
                    holder.leftIv.setImageResource(R.mipmap.answer_judgment_item_right);
                    holder.rightIv.setImageResource(R.mipmap.answer_judgment_item_green_error);//高亮--正确
                }
            }
        } else {
            //我的答案
            if (TextUtils.isEmpty(bean.getUserAnswer())) {
                holder.leftIv.setImageResource(R.mipmap.answer_judgment_item_right);
                holder.rightIv.setImageResource(R.mipmap.answer_judgment_item_error);
            } else {
                if (bean.getUserAnswer().toLowerCase().equals("true")) {//我的答案正确
                    holder.leftIv.setImageResource(R.mipmap.answer_judgment_item_blue_right);//高亮--正确
                    holder.rightIv.setImageResource(R.mipmap.answer_judgment_item_error);
                } else if (bean.getUserAnswer().toLowerCase().equals("false")) {
                    holder.leftIv.setImageResource(R.mipmap.answer_judgment_item_right);
                    holder.rightIv.setImageResource(R.mipmap.answer_judgment_item_blue_error);//高亮--错误
                }
            }
        }
        // Choosing "true" marks the bean correct only when the key reads "true".
        // listData.get(position) and bean are the same object here. The listener gets selectType
        // 0.
        holder.leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //0-可选择答案
                if (isFinish == 0) {
                    listData.get(position).setUserAnswer("true");
                    if (bean.getCsArray().get(0).get(0).getContent().toLowerCase().equals("true")) {
                        bean.setCorrect(true);
                    } else {
                        bean.setCorrect(false);
                    }
                    if (myItemClickListener != null) {
                        //0-左侧，1-右侧
                        myItemClickListener.onItemClick(v, bean, position, 0);
                    }
                }
            }
        });

        // The mirror of the left image: it stores "false", marks the bean correct when the key is
        // not "true", and reports selectType 1.
        holder.rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinish == 0) {
                    listData.get(position).setUserAnswer("false");
                    if (bean.getCsArray().get(0).get(0).getContent().toLowerCase().equals("true")) {
                        bean.setCorrect(false);
                    } else {
                        bean.setCorrect(true);
                    }
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(v, bean, position, 1);
                    }
                }
            }
        });

        //正确答案
        if (isFinish == 1) {
            String answerText;
            if (bean.getCsArray().get(0).get(0).getContent().toLowerCase().equals("true")) {
                answerText = "说法正确";
            } else {
                answerText = "说法错误";
            }

            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.answerTv.setText("正确答案：" + answerText);
        }

        holder.pauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the flip, true means pause the player and stop the timer, and false means
                // start playback.
                isPlaying = !isPlaying;
                if (isPlaying) {
                    //暂停播放
                    holder.pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                    if (mediaPlayer.getPlayer().isPlaying()) {
                        mediaPlayer.pause();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    //开始播放
                    startPlayAudio(holder);
                }
            }
        });
    }

    /**
     * Hides the text, shows the player and takes the shared MediaPlayerUtil instance. It then
     * downloads the wav named by the question and hands the local path to playUrl once the
     * download succeeds.
     */
    private void initAudio(final JudgmentQuestionHolder holder, final QuestionArrayBean bean) {
        holder.titleTv.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.VISIBLE);
        mediaPlayer = MediaPlayerUtil.getInstance();
        DownloadImageUtils.downloadWav(context, bean.getQuestion(), new DownloadImageUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                mediaPlayer.playUrl(context, path);
            }
        });
        // These are read right after the download is requested, so they reflect the player as it
        // is at this moment. getDuration is in ms: 65000 becomes 65 s. The position stays in ms
        // until it is divided below.
        int totalTime = mediaPlayer.getPlayer().getDuration() / 1000;
        int playerTime = mediaPlayer.getPlayer().getCurrentPosition();
        holder.timeTv.setText(CommonUtils.calculateTime(playerTime / 1000) + "/" + CommonUtils.calculateTime(totalTime));
        //不可手动拖动滑条
        holder.mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        holder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is refreshed on every progress change, including each timer tick.
                int totalTime = mediaPlayer.getPlayer().getDuration() / 1000;
                int playerTime = mediaPlayer.getPlayer().getCurrentPosition();
                holder.timeTv.setText(CommonUtils.calculateTime(playerTime / 1000) + "/" + CommonUtils.calculateTime(totalTime));
                // progress is in ms because max is set to the duration. With a 30000 ms clip,
                // reaching progress 30000 pauses the player, stops the timer, restores the paused
                // icon and state, and rewinds the bar.
                if (progress == mediaPlayer.getPlayer().getDuration()) {
                    isPlaying = true;
                    holder.pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                    mediaPlayer.getPlayer().pause();
                    timer.cancel();
                    holder.mSeekBar.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = false;
                // Seeks the player to the bar's position in ms, then refreshes the label.
                mediaPlayer.getPlayer().seekTo(seekBar.getProgress());
                int totalTime = mediaPlayer.getPlayer().getDuration() / 1000;
                int playerTime = mediaPlayer.getPlayer().getCurrentPosition();
                holder.timeTv.setText(CommonUtils.calculateTime(playerTime / 1000) + "/" + CommonUtils.calculateTime(totalTime));
            }
        });
    }

    /**
     * Any running timer is cancelled first. The pause icon is set every time. Playback, the bar's
     * max (the duration in ms) and a new timer are set up only when the player is not already
     * playing.
     */
    private void startPlayAudio(final JudgmentQuestionHolder holder) {
        if (timer != null) {
            timer.cancel();
        }
        holder.pauseIv.setImageResource(R.mipmap.ic_audio_pause);
        if (!mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.start();
            holder.mSeekBar.setMax(mediaPlayer.getPlayer().getDuration());
            timer = new Timer();
            // The task starts with no delay, repeats every 50 ms and copies the player's position
            // in ms into the bar.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekbarChaning) {
                        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                            holder.mSeekBar.setProgress(mediaPlayer.getPlayer().getCurrentPosition());
                        }
                    }
                }
            }, 0, 50);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from listData.
        return listData.size();
    }

    public class JudgmentQuestionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.left_iv)
        public ImageView leftIv;
        @BindView(R.id.right_iv)
        public ImageView rightIv;
        @BindView(R.id.answer_triangle_view)
        public View answerTriangleView;
        @BindView(R.id.answer_tv)
        public TextView answerTv;
        @BindView(R.id.answer_layout)
        public LinearLayout answerLayout;
        @BindView(R.id.pause_iv)
        public ImageView pauseIv;
        @BindView(R.id.m_seekBar)
        public SeekBar mSeekBar;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.audio_layout)
        public LinearLayout audioLayout;

        public JudgmentQuestionHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from itemView; every view must be present in the
            // row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live list, with the userAnswer and correctness values set by taps.
     */
    public List<QuestionArrayBean> getMyResults() {
        return listData;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
        // Every row is rebound, so a mode change updates the colours and the answer box at once.
        notifyDataSetChanged();
    }

    /**
     * 设置点击监听
     *
     * @param myItemClickListener 监听
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * selectType is 0 for the left ("true") image and 1 for the right ("false") image.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, QuestionArrayBean bean, int position, int selectType);//0-左侧，1-右侧
    }
}
