/*
 * Shows TaskMissionListBean entries as RecyclerView rows. Each row has header texts, a nested list
 * of its questions and, for a single audio question, a player bar. onBindViewHolder fills the
 * texts, gives the question array to a new ExercisesTaskItemAdapter and wires the pause button.
 * initAudio shows the bar and requests the audio, and startPlayAudio starts the player and a timer
 * that moves the seek bar. The player, timer, loaded-audio key and play flags are adapter fields
 * shared by all rows. initAudio must run before startPlayAudio, because initAudio is what sets
 * mediaPlayer.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WrongBookRevisedAdapter extends RecyclerView.Adapter<WrongBookRevisedAdapter.WrongBookRevisedHolder> {

    public Context context;
    public List<TaskMissionListBean> listData;
    public MyItemClickListener myItemClickListener;

    public WrongBookRevisedAdapter(Context mContext, List<TaskMissionListBean> listData) {
        this.context = mContext;
        this.listData = listData;
    }

    /**
     * Returns the list the adapter reads, not a copy.
     */
    public List<TaskMissionListBean> getMyResults() {
        return listData;
    }

    @NonNull
    @Override
    public WrongBookRevisedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wrong_book_revised_list_view, parent, false);
        WrongBookRevisedHolder myViewHolder = new WrongBookRevisedHolder(view);
        return myViewHolder;
    }

    /**
     * Holds the nested adapter made by the latest onBindViewHolder call; each bind replaces it.
     */
    public ExercisesTaskItemAdapter exercisesTaskItemAdapter;

    @Override
    public void onBindViewHolder(@NonNull WrongBookRevisedHolder holder, int position) {
        final TaskMissionListBean bean = listData.get(position);

        //大题干
        if(!TextUtils.isEmpty(bean.getDescription())){
            holder.descTv.setVisibility(View.VISIBLE);
            StringUtils.getRanges(holder.descTv, bean.getDescription());
        }else{
            holder.descTv.setVisibility(View.GONE);
        }
        // A positive unit number puts the unit text from StringUtils.getString in front of the
        // lesson name. A unit of zero or less shows the lesson name alone.
        if(bean.getUnit() > 0){
            holder.contentTv.setText(StringUtils.getString(false,""+bean.getUnit())+"单元·"+bean.getLessonName());
        }else{
            holder.contentTv.setText(bean.getLessonName());
        }
        holder.dateTv.setText(bean.getWrongCreateTime());
        // Several questions share the entry title and hide the separate question line. With one or
        // fewer, get(0) is read, so the question array must not be empty. initAudio hides the
        // title of an audio question; every other row shows it, a reused row too.
        holder.titleTv.setVisibility(View.VISIBLE);
        if(bean.getQuestionArray().size() > 1){
            StringUtils.getRanges(holder.titleTv, bean.getTitle());
            holder.questionTv.setVisibility(View.GONE);
            holder.audioLayout.setVisibility(View.GONE);
        }else{
            // A title type of 1 selects the audio branch, which hides the question line and shows
            // the player in place of text.
            if(bean.getQuestionArray().get(0).getTitleType() == 1){
                holder.questionTv.setVisibility(View.GONE);
                //录音
                initAudio(holder, bean.getQuestionArray().get(0));
            }else{
                holder.audioLayout.setVisibility(View.GONE);
                // With no entry title, the first question's text becomes the title and the
                // question line is hidden, so the same text is not shown twice.
                if(TextUtils.isEmpty(bean.getTitle())){
                    StringUtils.getRanges(holder.titleTv, bean.getQuestionArray().get(0).getQuestion());
                    holder.questionTv.setVisibility(View.GONE);
                }else{
                    StringUtils.getRanges(holder.titleTv, bean.getTitle());
                    // The question line appears only when the question is non-empty and differs
                    // from the title. For example, title "X" with question "X" shows just the
                    // title.
                    if(TextUtils.isEmpty(bean.getQuestionArray().get(0).getQuestion())){
                        holder.questionTv.setVisibility(View.GONE);
                    }else{
                        if(bean.getTitle().equals(bean.getQuestionArray().get(0).getQuestion())){
                            holder.questionTv.setVisibility(View.GONE);
                        }else{
                            holder.questionTv.setVisibility(View.VISIBLE);
                            StringUtils.getRanges(holder.questionTv, bean.getQuestionArray().get(0).getQuestion());
                        }
                    }
                }
            }
        }

        // A new nested adapter is built on every bind, so a reused row always shows the current
        // entry's questions.
        exercisesTaskItemAdapter = new ExercisesTaskItemAdapter(context, bean.getQuestionArray(), bean.getExerciseType());
        holder.mRecyclerView.setAdapter(exercisesTaskItemAdapter);

        //暂停/播放
        holder.pauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True shows the play icon and pauses; false calls startPlayAudio. Only a tap on
                // the row whose audio is playing pauses; a row whose audio the player doesn't hold
                // loads it and plays.
                boolean own = TextUtils.equals(loadedAudio, bean.getQuestionArray().get(0).getQuestion());
                isPlaying = own && mediaPlayer.getPlayer().isPlaying();
                if (isPlaying) {
                    holder.pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                    // The player is checked again before pausing, and the timer is cancelled so
                    // the bar stops moving while paused.
                    if (mediaPlayer.getPlayer().isPlaying()) {
                        mediaPlayer.pause();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    // For audio the player does not hold, initAudio runs first so the shared
                    // player is fetched and this question's download is requested before
                    // startPlayAudio.
                    if (!own) {
                        initAudio(holder, bean.getQuestionArray().get(0));
                    }
                    startPlayAudio(holder);
                }
            }
        });
    }

    //播放录音
    public boolean isPlaying = true;
    /**
     * Assigned in initAudio from MediaPlayerUtil.getInstance(). startPlayAudio and the seek
     * listeners read it, so that call must have run first.
     */
    public MediaPlayerUtil mediaPlayer;
    /**
     * Cancels any earlier timer so only one polling task updates a bar, and shows the pause icon.
     * It sets the bar maximum to the duration in milliseconds, so progress and player position use
     * the same unit; a 125000 ms clip gives a maximum of 125000.
     */
    private void startPlayAudio(WrongBookRevisedHolder holder) {
        if(timer != null){
            timer.cancel();
        }
        //开始播放
        holder.pauseIv.setImageResource(R.mipmap.ic_audio_pause);
        // When the player is already running, it is not started again, but the bar is still tracked.
        if(!mediaPlayer.getPlayer().isPlaying()) {
            MediaPlayerUtil.start();
        }
        holder.mSeekBar.setMax(mediaPlayer.getPlayer().getDuration());

        timer = new Timer();
        // The task cancels the timer it was scheduled on, kept in currentTimer, because the timer
        // field may already hold a newer one.
        final Timer currentTimer = timer;
        // Polls every 50 ms, starting with no delay. Updates are skipped while the user drags
        // the bar. A row no longer attached to a window stops its timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!holder.itemView.isAttachedToWindow()) {
                    currentTimer.cancel();
                    return;
                }
                if (!isSeekbarChaning) {
                    if(mediaPlayer != null && mediaPlayer.getPlayer() != null){
                        holder.mSeekBar.setProgress(mediaPlayer.getPlayer().getCurrentPosition());
                    }
                }
            }
        }, 0, 50);
    }

    //录音
    public Timer timer;
    /**
     * Question text of the audio last downloaded and handed to the player. It is set only when a
     * download reports success, and it is compared with a row's question to decide whether that
     * row owns the player.
     */
    private String loadedAudio;
    /**
     * True while the user drags the seek bar, so the timer task leaves the bar alone until the
     * drag ends.
     */
    public boolean isSeekbarChaning;

    /**
     * Shows the audio bar and fetches the shared player. It requests the download unless this
     * question's audio is already loaded, then shows position over duration before attaching the
     * seek listener.
     */
    private void initAudio(WrongBookRevisedHolder holder, QuestionArrayBean bean) {
        holder.titleTv.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.VISIBLE);

        mediaPlayer = MediaPlayerUtil.getInstance();

        //自动播放
        // Audio already loaded for this question is not downloaded and played again on a rebind.
        if (!TextUtils.equals(loadedAudio, bean.getQuestion())) {
            DownloadImageUtils.downloadWav(context, bean.getQuestion(), new DownloadImageUtils.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    loadedAudio = bean.getQuestion();
                    mediaPlayer.playUrl(context, path);
                }
            });
        }

        // Whole seconds come from integer division. For example, a duration of 125400 ms and a
        // position of 61900 ms give 125 and 61, which CommonUtils.calculateTime then formats.
        int total = mediaPlayer.getPlayer().getDuration() / 1000;
        int currentPosition = mediaPlayer.getPlayer().getCurrentPosition();
        holder.timeTv.setText(CommonUtils.calculateTime(currentPosition / 1000) + "/" + CommonUtils.calculateTime(total));

        //监听seekbar拖动事件
        holder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int total = mediaPlayer.getPlayer().getDuration() / 1000;
                int currentPosition = mediaPlayer.getPlayer().getCurrentPosition();
                holder.timeTv.setText(CommonUtils.calculateTime(currentPosition / 1000) + "/" + CommonUtils.calculateTime(total));
                // Progress equal to the duration means the end was reached. The play icon returns,
                // the player pauses, polling stops and the bar goes back to 0.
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
                // Releasing the bar seeks the player to the dragged position in milliseconds and
                // refreshes the time text; the timer task then resumes moving the bar.
                mediaPlayer.getPlayer().seekTo(seekBar.getProgress());
                int total = mediaPlayer.getPlayer().getDuration() / 1000;
                int currentPosition = mediaPlayer.getPlayer().getCurrentPosition();
                holder.timeTv.setText(CommonUtils.calculateTime(currentPosition / 1000) + "/" + CommonUtils.calculateTime(total));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    //Holder
    public class WrongBookRevisedHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.question_tv)
        public TextView questionTv;
        @BindView(R.id.desc_tv)
        public TextView descTv;
        @BindView(R.id.m_RecyclerView)
        public RecyclerView mRecyclerView;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.pause_iv)
        public ImageView pauseIv;
        @BindView(R.id.m_seekBar)
        public SeekBar mSeekBar;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.audio_layout)
        public LinearLayout audioLayout;

        public WrongBookRevisedHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Vertical scrolling is refused, so the nested question list does not scroll on its
            // own inside the row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    //点击监听回调
    public interface MyItemClickListener{
        void onItemClick(View view, TaskMissionListBean bean, int position, int childPosition);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }
}
