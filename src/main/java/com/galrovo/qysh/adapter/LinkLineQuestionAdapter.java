/*
 * Shows matching questions as RecyclerView rows: the learner draws lines between a left and a
 * right column, and a question can be played as audio. onBindViewHolder shows the question as text
 * or, when its title type is 1, as an audio player. It then gives the line widget either the saved
 * lines plus a list of correct pairs (isFinish 1) or the bare options. Line choices and cancels
 * are written back into the row's QuestionArrayBean and reported to the listener, and getMyResults
 * returns that same list. All rows share the mediaPlayer, timer, isSeekbarChaning, isPlaying and
 * loadedAudio fields.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.LinkLineAnswerBean;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.answer.linkline.LinkAnswerData;
import com.galrovo.qysh.widget.answer.linkline.LinkDataBean;
import com.galrovo.qysh.widget.answer.linkline.LinkLineView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LinkLineQuestionAdapter extends RecyclerView.Adapter<LinkLineQuestionAdapter.LinkLineQuestionHolder> {

    private Activity context;
    private List<QuestionArrayBean> listData;
    private MyItemClickListener myItemClickListener;
    /**
     * 1 shows the saved result and the list of correct pairs. Any other value lets the learner
     * draw lines.
     */
    private int isFinish;
    private String title;

    private Timer timer;
    private MediaPlayerUtil mediaPlayer;
    /**
     * True while a seek-bar drag is in progress, so the timer task leaves the thumb where the
     * finger puts it.
     */
    private boolean isSeekbarChaning;
    /**
     * True means the play icon is showing and playback is idle. A tap sets it from the player.
     */
    private boolean isPlaying = true;
    /** The question whose audio the shared player holds. */
    private String loadedAudio;

    public interface MyItemClickListener {
        void onItemClick(QuestionArrayBean bean,int position,int index);
    }

    public LinkLineQuestionAdapter(Activity context, List<QuestionArrayBean> listData,int isFinish,String title) {
        this.context = context;
        this.listData = listData;
        this.isFinish = isFinish;
        this.title = title;
    }
    public void setIsFinish(int isFinish){
        this.isFinish = isFinish;
        // Every visible row binds again, so rows switch between answer mode and result mode right
        // away.
        notifyDataSetChanged();
    }
    public void setOnItemClick(MyItemClickListener itemClickListener) {
        this.myItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public LinkLineQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_link_line_question_item_list_view, parent, false);

        return new LinkLineQuestionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkLineQuestionHolder holder, int position) {
        QuestionArrayBean bean = listData.get(position);

        // Title type 1 means the question string names an audio file. initAudio downloads it and
        // shows the player controls in place of the title text.
        if(bean.getTitleType()==1){

            initAudio(holder,bean);

        }else {

            holder.titleTv.setVisibility(View.VISIBLE);
            holder.audioLayout.setVisibility(View.GONE);

            StringUtils.getRanges(holder.titleTv,bean.getQuestion());

        }

        // In result mode the widget only shows the saved lines. The answer panel gets a fresh
        // adapter built from getAnswerList on every bind.
        if(isFinish==1){
            holder.linkLineView.justShowResult(getAnswerLinkData(bean));
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.answerRecyclerView.setAdapter(new LinkLineQuestionAnswerAdapter(context,getAnswerList(bean),bean.getQuestionType()));
        }else{
            holder.linkLineView.setData(getLinkData(bean));
            holder.answerLayout.setVisibility(View.GONE);

        }

        // The row's bean and bind-time position are captured. The widget's correctness flag, line
        // list and answer string are stored on the bean, so getMyResults carries them. The index
        // argument is always 0 from this adapter.
        holder.linkLineView.setOnChoiceResultListener(new LinkLineView.OnChoiceResultListener() {
            @Override
            public void onResultSelected(boolean b, List<LinkAnswerData> list, String s) {
                bean.setLineAnswer(list);
                bean.setCorrect(b);
                bean.setUserAnswer(s);
                if(myItemClickListener!=null){
                    myItemClickListener.onItemClick(bean,position,0);
                }
            }
        });

        // Clearing resets the bean to an empty line list, false and an empty string, then reports
        // the same way as a selection.
        holder.linkLineView.setOnCancelClick(new LinkLineView.MyCancelClickListener() {
            @Override
            public void onClick() {
                bean.setLineAnswer(new ArrayList<>());
                bean.setCorrect(false);
                bean.setUserAnswer("");
                if(myItemClickListener!=null){
                    myItemClickListener.onItemClick(bean,position,0);
                }
            }
        });

        holder.pauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the test, so a tap that pauses leaves it true. Only a tap
                // on the row whose audio is playing pauses; a row whose audio the player doesn't
                // hold loads it and plays.
                boolean own = TextUtils.equals(loadedAudio, bean.getQuestion());
                // Example: row B is tapped while row A's audio plays. own is false, so isPlaying
                // is false, and B's audio is requested and started. A second tap on B while it
                // plays gives true and pauses it.
                isPlaying = own && mediaPlayer.getPlayer().isPlaying();
                if (isPlaying) {
                    holder.pauseIv.setImageResource(R.mipmap.ic_audio_play_32);

                    // Cancelling stops the 50 ms seek-bar updates while paused. startPlayAudio
                    // makes a new timer when play resumes.
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (mediaPlayer != null) {
                        if (mediaPlayer.getPlayer().isPlaying()) {
                            mediaPlayer.pause();
                        }
                    }
                } else {
                    if (!own) {
                        // The download result reaches the player only through initAudio's
                        // callback, which records loadedAudio and calls playUrl with the file
                        // path.
                        initAudio(holder, bean);
                    }
                    startPlayAudio(holder);
                }
            }
        });

    }

    /**
     * Switches the row to its audio controls and asks DownloadImageUtils for the question's audio
     * file. It then writes the player's current time over its duration and attaches the seek-bar
     * listeners. Player durations and positions are milliseconds; the label divides them by 1000.
     */
    private void initAudio(LinkLineQuestionHolder holder, QuestionArrayBean bean) {

        holder.titleTv.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.VISIBLE);

        mediaPlayer = MediaPlayerUtil.getInstance();

        DownloadImageUtils.downloadWav(context, bean.getQuestion(), new DownloadImageUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String imagePath) {
                loadedAudio = bean.getQuestion();
                mediaPlayer.playUrl(context,imagePath);
            }
        });



        // Integer division drops the remainder: a 95500 ms duration gives 95 seconds for
        // calculateTime.
        int duration = mediaPlayer.getPlayer().getDuration() / 1000;

        int position = mediaPlayer.getPlayer().getCurrentPosition();

        int currentPosition = position / 1000;
        holder.timeTv.setText(CommonUtils.calculateTime(currentPosition) + "/" + CommonUtils.calculateTime(duration));



        // Consuming every touch keeps the user from moving the thumb. The bar only moves when the
        // timer or the end-of-track reset sets its progress.
        holder.mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;//这里应该为return true，这样其他的touch方法也就不起作用了
            }
        });

        holder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            //监听seekbar进度的改变，改变后做出对应的动作



            @Override

            public void onProgressChanged(SeekBar seekBar, int progress,

                                          boolean fromUser) {

                // Runs on every progress change, including each 50 ms timer update, so the label
                // follows playback.
                int duration = mediaPlayer.getPlayer().getDuration() / 1000;

                int position = mediaPlayer.getPlayer().getCurrentPosition();

                int currentPosition = position / 1000;
                holder.timeTv.setText(CommonUtils.calculateTime(currentPosition) + "/" + CommonUtils.calculateTime(duration));



                // startPlayAudio sets the bar's max to the duration in milliseconds, so a progress
                // equal to the duration marks the end of the track. The icon returns to play,
                // playback and the timer stop, and the bar resets to 0.
                if (progress == mediaPlayer.getPlayer().getDuration()) {
                    isPlaying = true;
                    holder.pauseIv.setImageResource(R.mipmap.ic_audio_play_32);

                    mediaPlayer.getPlayer().pause();

                    timer.cancel();

                    seekBar.setProgress(0);

                }

            }


            //拖动开始


            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {

                isSeekbarChaning = true;

            }



            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                isSeekbarChaning = false;

                // Progress and the player both use milliseconds, so the progress goes straight to
                // seekTo without conversion.
                mediaPlayer.getPlayer().seekTo(seekBar.getProgress());

                int duration = mediaPlayer.getPlayer().getDuration() / 1000;

                int position = mediaPlayer.getPlayer().getCurrentPosition();

                int currentPosition = position / 1000;
                holder.timeTv.setText(CommonUtils.calculateTime(currentPosition) + "/" + CommonUtils.calculateTime(duration));

            }

        });
    }
    /**
     * 播放音频
     *
     */
    private void startPlayAudio(LinkLineQuestionHolder holder) {
        // Cancelling first keeps a single timer updating the bars. A cancelled java.util.Timer
        // cannot take new tasks, so a new one is created below.
        if(timer!=null){
            timer.cancel();
        }
        holder.pauseIv.setImageResource(R.mipmap.ic_audio_pause);
        if (mediaPlayer != null) {
            // Only an idle player is started and given a new timer. If it is already playing, only
            // the icon changes.
            if (!mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.start();
                holder.mSeekBar.setMax(mediaPlayer.getPlayer().getDuration());
                timer = new Timer();
                // Runs on the Timer's own thread every 50 ms, starting at once, and copies the
                // player position in milliseconds into this row's seek bar.
                timer.schedule(new TimerTask() {
                    public void run() {
                        if (!isSeekbarChaning && mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                            holder.mSeekBar.setProgress(mediaPlayer.getPlayer().getCurrentPosition());
                        }
                    }
                }, 0, 50);
            }
        }
    }


    /**
     * Builds line-widget data that replays saved lines, or returns an empty list when nothing was
     * answered. A left item gets the right flag it was linked to and a right item gets the linking
     * left flag; either gets 0 when unlinked. If several pairs match, the last one wins. Example:
     * saved pair left "2" to right "3" gives left flag 2 the value 3. Flags and saved answers must
     * be decimal integer strings, or Integer.valueOf throws.
     */
    public List<LinkDataBean> getAnswerLinkData(QuestionArrayBean bean){

        if (bean.getLineAnswer()==null||bean.getLineAnswer().size()==0){
            return new ArrayList<>();
        }

        List<LinkDataBean> linkDataBeans = new ArrayList<>();

        // Left items are type "1" only for IMAGE questions; right items are always passed "0".
        String etType = "0";

        if (bean.getQuestionType().equals("TEXT")) {
            etType = "0";
        } else if (bean.getQuestionType().equals("IMAGE")) {
            etType = "1";
        }


        List<LinkAnswerData> answerData = bean.getLineAnswer();

        for (int a = 0;a<bean.getCsArray().get(0).size();a++){

            int rt_index = 0;
            for (int d = 0; d < answerData.size(); d++) {
                if (bean.getCsArray().get(0).get(a).getFlag().equals(answerData.get(d).getLeftAnswer())) {
                    rt_index = Integer.valueOf(answerData.get(d).getRightAnswer());
                }
            }
            linkDataBeans.add(new LinkDataBean(bean.getCsArray().get(0).get(a).getContent(), rt_index, etType,0,a,Integer.valueOf(bean.getCsArray().get(0).get(a).getFlag())));
        }

        for (int a = 0;a<bean.getCsArray().get(1).size();a++){

            int rt_index = 0;
            for (int d = 0; d < answerData.size(); d++) {
                if (bean.getCsArray().get(1).get(a).getFlag().equals(answerData.get(d).getRightAnswer())) {
                    rt_index = Integer.valueOf(answerData.get(d).getLeftAnswer());
                }
            }
            linkDataBeans.add(new LinkDataBean(bean.getCsArray().get(1).get(a).getAnswer(), Integer.valueOf(bean.getCsArray().get(1).get(a).getFlag()), "0",1,a,rt_index));
        }

        return linkDataBeans;
    }

    /**
     * Builds line-widget data for a fresh answer with no saved links. Each item passes its text,
     * its own flag, its type, a column number (0 for left, 1 for right) and its row index, using
     * the five-argument constructor.
     */
    public List<LinkDataBean> getLinkData(QuestionArrayBean bean){

        List<LinkDataBean> linkDataBeans = new ArrayList<>();

        String etType = "0";

        if (bean.getQuestionType().equals("TEXT")) {
            etType = "0";
        } else if (bean.getQuestionType().equals("IMAGE")) {
            etType = "1";
        }
        for (int a = 0;a<bean.getCsArray().get(0).size();a++){
            linkDataBeans.add(new LinkDataBean(bean.getCsArray().get(0).get(a).getContent(), Integer.valueOf(bean.getCsArray().get(0).get(a).getFlag()), etType,0,a));
        }

        for (int a = 0;a<bean.getCsArray().get(1).size();a++){
            linkDataBeans.add(new LinkDataBean(bean.getCsArray().get(1).get(a).getAnswer(), Integer.valueOf(bean.getCsArray().get(1).get(a).getFlag()), "0",1,a));
        }

        return linkDataBeans;
    }

    /**
     * Pairs each left item with every right item that has the same flag, so equal flags mark a
     * correct match. A left item with no match adds nothing, and one matching two right items adds
     * two entries. Work grows with left size times right size.
     */
    public List<LinkLineAnswerBean> getAnswerList(QuestionArrayBean bean){
        List<LinkLineAnswerBean> linkDataBeans = new ArrayList<>();

        for(int a = 0;a<bean.getCsArray().get(0).size();a++){
            for(int c = 0;c<bean.getCsArray().get(1).size();c++){
                if(bean.getCsArray().get(0).get(a).getFlag().equals(bean.getCsArray().get(1).get(c).getFlag())){
                    linkDataBeans.add(new LinkLineAnswerBean(bean.getCsArray().get(0).get(a).getContent(),bean.getCsArray().get(1).get(c).getAnswer()));
                }
            }

        }

        return linkDataBeans;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling ends the Timer's thread, so no task keeps writing to seek bars after the list
        // is detached.
        if (timer != null) {
            timer.cancel();
        }
    }

    public List<QuestionArrayBean> getMyResults(){
        return listData;
    }

    public class LinkLineQuestionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_line_view)
        View titleLineView;
        @BindView(R.id.link_line_view)
        LinkLineView linkLineView;

        @BindView(R.id.answer_triangle_view)
        View answerTriangleView;
        @BindView(R.id.answer_tv)
        TextView answerTv;
        @BindView(R.id.answer_RecyclerView)
        RecyclerView answerRecyclerView;
        @BindView(R.id.answer_layout)
        LinearLayout answerLayout;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.pause_iv)
        ImageView pauseIv;
        @BindView(R.id.m_seekBar)
        SeekBar mSeekBar;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.audio_layout)
        LinearLayout audioLayout;



        public LinkLineQuestionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each holder gets its answer list's layout manager once, here. Binds then only
            // replace the adapter on it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            answerRecyclerView.setLayoutManager(layoutManager);
        }
    }

}
