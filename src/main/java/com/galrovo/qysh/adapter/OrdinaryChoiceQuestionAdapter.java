/*
 * Binds a list of QuestionArrayBean into RecyclerView rows, each showing either a text title or an
 * audio player with pause button, seek bar and time label, above a nested list of options taken
 * from the first group of getCsArray. Option clicks write the user's answer and correctness back
 * into the beans of listData, which getMyResults hands out. Single-choice ("ONE") replaces the
 * answer, while multi-choice ("MORE") keeps selections joined by "&" and re-judges them with
 * judgeAnswer. When isFinish is 1, each row also lists the correct options. The player, timer,
 * isPlaying and isSeekbarChaning live on the adapter and are shared by every audio row.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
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
import com.galrovo.qysh.bean.CsArrayBean;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 普通选择题 适配器
 */
public class OrdinaryChoiceQuestionAdapter extends RecyclerView.Adapter<OrdinaryChoiceQuestionAdapter.OrdinaryChoiceQuestionHolder> {

    public Context context;
    /**
     * The caller's list itself; answers are written into its beans and getMyResults returns it.
     */
    public List<QuestionArrayBean> listData;
    public String title;//标题

    /**
     * 1 shows the correct-answer panel in every row; the value is also passed to each option
     * adapter.
     */
    public int isFinish;//是否完成
    public MyItemClickListener myItemClickListener;
    /**
     * One timer serves all rows; startPlayAudio and the pause branch cancel it before anything
     * else updates progress.
     */
    public Timer timer;
    /**
     * True while the seek bar is being dragged; the timer task skips setProgress then.
     */
    public boolean isSeekbarChaning;
    /**
     * Assigned from MediaPlayerUtil.getInstance() in initAudio, so it is the same player for every
     * audio row.
     */
    public MediaPlayerUtil mediaPlayer;
    /**
     * Starts true and is flipped before being tested, so the first click on pauseIv goes to
     * startPlayAudio; a value of true after a click means the user paused.
     */
    public boolean isPlaying = true;//是否播放

    public OrdinaryChoiceQuestionAdapter(Context context, List<QuestionArrayBean> listData, String title, int isFinish) {
        this.context = context;
        this.listData = listData;
        this.title = title;
        this.isFinish = isFinish;
    }
    @NonNull
    @Override
    public OrdinaryChoiceQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ordinary_choice_question_list_view, parent, false);
        return new OrdinaryChoiceQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrdinaryChoiceQuestionHolder holder, int position) {

        // The click listener below captures position, so answers are written to the bean at the
        // position this row had when it was bound.
        QuestionArrayBean questionArrayBean = listData.get(position);
        // Title type 1 shows the audio controls; any other type shows the question text through
        // StringUtils.getRanges.
        if(questionArrayBean.getTitleType() == 1){//1:是音频
            initAudio(holder,questionArrayBean);
        }else {//文字
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.audioLayout.setVisibility(View.GONE);
            StringUtils.getRanges(holder.titleTv, questionArrayBean.getQuestion());
        }

        //普通选择题
        OrdinaryChoiceQuestionItemAdapter itemAdapter = new OrdinaryChoiceQuestionItemAdapter(context, questionArrayBean.getCsArray().get(0),
                questionArrayBean.getQuestionType(),
                questionArrayBean.getUserAnswer(),
                isFinish);
        holder.itemRecyclerView.setAdapter(itemAdapter);
        // The option adapter receives the first option group, the question type, the stored answer
        // and isFinish, and reports each option click back here.
        itemAdapter.setOnItemClick(new OrdinaryChoiceQuestionItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, CsArrayBean bean, int position1, int position2) {
                // For "ONE", the clicked option's content becomes the whole answer, and the answer
                // is correct only when that option's flag is the string "true".
                if(questionArrayBean.getQuestionType().equals("ONE")){
                    listData.get(position).setUserAnswer(bean.getContent());
                    if(bean.getFlag().equals("true")){
                        listData.get(position).setCorrect(true);
                    }else {
                        listData.get(position).setCorrect(false);
                    }

                }else if(questionArrayBean.getQuestionType().equals("MORE")){
                    // Once an option reports isSelect() true, its content is appended: selecting
                    // "A" then "C" gives "A&C". When isSelect() is false, getMoreAnswer rebuilds
                    // the answer without that content.
                    if(bean.isSelect()){
                        if(TextUtils.isEmpty(listData.get(position).getUserAnswer())){
                            listData.get(position).setUserAnswer(bean.getContent());
                        }else {
                            listData.get(position).setUserAnswer(listData.get(position).getUserAnswer() + "&" + bean.getContent());
                        }
                    }else {
                        listData.get(position).setUserAnswer(getMoreAnswer(listData.get(position).getUserAnswer(),bean.getContent()));
                    }
                    // The answer is judged again after every change, so setCorrect always matches
                    // the current selection.
                    listData.get(position).setCorrect(judgeAnswer(listData.get(position),position));


                }
                // The outer listener gets the question bean and the option adapter's position1;
                // its last argument is always 0.
                if(myItemClickListener != null) {
                    myItemClickListener.onItemClick(view,questionArrayBean, position1,0);
                }
            }
        });

        // Joins the contents of options flagged "true" with ";", e.g. true flags on A and C show
        // "正确答案：A;C".
        if (isFinish==1){
            String str = "";
            for (int i = 0; i < questionArrayBean.getCsArray().get(0).size(); i++) {
                if(questionArrayBean.getCsArray().get(0).get(i).getFlag().equals("true")){
                    if(TextUtils.isEmpty(str)){
                        str = questionArrayBean.getCsArray().get(0).get(i).getContent();
                    }else {
                        str = str + ";" + questionArrayBean.getCsArray().get(0).get(i).getContent();
                    }
                }
            }
            holder.answerLayout.setVisibility(View.VISIBLE);
            StringUtils.getRanges(holder.answerTv, "正确答案：" + str);
        }

        holder.pauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing while playing flips isPlaying to true, shows the play icon, stops the
                // progress timer and pauses the player; otherwise playback starts.
                isPlaying = !isPlaying;
                if (isPlaying) {
                    holder.pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (mediaPlayer.getPlayer().isPlaying()) {
                        mediaPlayer.pause();
                    }
                } else {
                    startPlayAudio(holder);
                }
            }
        });


    }

    /**
     * 设置完成
     */
    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
        // A full rebind is needed so that every row re-evaluates isFinish and shows its answer
        // panel.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 获取用户答案
     */
    public List<QuestionArrayBean> getMyResults() {
        // Returns the live list rather than a copy, with the answers written by the click
        // handlers.
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * 判断多选题是否正确
     */
    public boolean judgeAnswer(QuestionArrayBean questionArrayBean,int p){
        // The answer is read from listData at p, but the options come from the bean passed in.
        // With options A(true), B(false) and C(true), "A&C" passes, "A" fails because C is missed,
        // and "A&B&C" fails because B is false.
        String userAnswer = listData.get(p).getUserAnswer();
        // An empty answer splits into one empty string, so it fails whenever the group has a true
        // option.
        String[] split = userAnswer.split("&");
        boolean isCurrent = true;
        for (int i = 0; i < split.length; i++){
            for (int j = 0; j < questionArrayBean.getCsArray().get(0).size(); j++) {
                if (questionArrayBean.getCsArray().get(0).get(j).getContent().equals(split[i]) && questionArrayBean.getCsArray().get(0).get(j).getFlag().equals("false")){
                    isCurrent = false;
                }
            }
        }
        //判断是否漏选
        for (int x = 0; x < questionArrayBean.getCsArray().get(0).size(); x++){
            if (questionArrayBean.getCsArray().get(0).get(x).getFlag().equals("true")){
                boolean isLost = false;
                for (int y = 0; y < split.length; y++){
                    if (split[y].equals(questionArrayBean.getCsArray().get(0).get(x).getContent())){
                        isLost = true;
                    }
                }
                if (!isLost){
                    isCurrent = false;
                }
            }
        }
        return isCurrent;
    }

    /**
     * 多选题取消答案
     */
    private String getMoreAnswer(String answer, String newAnswer) {
        // Removing "B" from "A&B&C" keeps A and C, which CommonUtils.listToString2 turns into the
        // new answer; every entry equal to newAnswer is dropped.
        String newStr = "";
        if (TextUtils.isEmpty(answer)) {
            return newStr;
        } else {
            List<String> list = new ArrayList<>();
            String[] split = answer.split("&");
            for (int i = 0; i < split.length; i++) {
                if (!split[i].equals(newAnswer)) {
                    list.add(split[i]);
                }
            }
            return CommonUtils.listToString2(list);
        }
    }

    /**
     * 初始化音频数据
     */
    private void initAudio(OrdinaryChoiceQuestionHolder holder, QuestionArrayBean questionArrayBean) {
        holder.titleTv.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.VISIBLE);
        mediaPlayer = MediaPlayerUtil.getInstance();
        // The download runs through a callback that plays the file later, so the time label below
        // is filled from the player's state at bind time.
        DownloadImageUtils.downloadWav(context, questionArrayBean.getQuestion(), new DownloadImageUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                mediaPlayer.playUrl(context, path);
            }
        });
        int duration = mediaPlayer.getPlayer().getDuration() / 1000;
        int currentPosition = mediaPlayer.getPlayer().getCurrentPosition();
        holder.timeTv.setText(CommonUtils.calculateTime(currentPosition / 1000) + "/" + CommonUtils.calculateTime(duration));


        // Returning true consumes every touch, so the bar cannot be dragged and only setProgress
        // changes it.
        holder.mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        holder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds, because startPlayAudio sets the bar's max to
                // getDuration().
                int d = mediaPlayer.getPlayer().getDuration() / 1000;
                int c = mediaPlayer.getPlayer().getCurrentPosition();
                holder.timeTv.setText(CommonUtils.calculateTime(c / 1000) + "/" + CommonUtils.calculateTime(d));
                // Progress equal to the duration is treated as the end: the row resets to the play
                // icon, pauses, stops the timer and rewinds the bar to 0.
                if (progress == mediaPlayer.getPlayer().getDuration()) {
                    //结束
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
                // The bar's progress is in milliseconds, the same unit seekTo takes.
                mediaPlayer.getPlayer().seekTo(seekBar.getProgress());

                int d = mediaPlayer.getPlayer().getDuration() / 1000;
                int c = mediaPlayer.getPlayer().getCurrentPosition();
                holder.timeTv.setText(CommonUtils.calculateTime(c / 1000) + "/" + CommonUtils.calculateTime(d));
            }
        });
    }

    /**
     * 开始播放
     */
    private void startPlayAudio(OrdinaryChoiceQuestionHolder holder) {
        // Cancelling the previous timer first keeps a single task updating the bar.
        if (timer != null) {
            timer.cancel();
        }
        holder.pauseIv.setImageResource(R.mipmap.ic_audio_pause);

        // Playback, the bar maximum and the timer are set up only when the player is not already
        // playing.
        if (!mediaPlayer.getPlayer().isPlaying()) {
            MediaPlayerUtil.start();
            holder.mSeekBar.setMax(mediaPlayer.getPlayer().getDuration());
            //读取播放进度
            timer = new Timer();
            // Runs at once and then every 50 ms on the timer's own thread, about 20 progress
            // updates per second.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekbarChaning) {
                        //拖动条未在拖动时更新进度
                        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                            holder.mSeekBar.setProgress(mediaPlayer.getPlayer().getCurrentPosition());
                        }
                    }
                }
            }, 0, 50);
        }
    }



    /**
     * Inner class, so it can use the adapter's context for the layout manager of its nested option
     * list.
     */
    public class OrdinaryChoiceQuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.title_line_view)
        public View titleLineView;
        @BindView(R.id.item_RecyclerView)
        public RecyclerView itemRecyclerView;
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

        public OrdinaryChoiceQuestionHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class; itemRecyclerView
            // must be bound before the next lines use it.
            ButterKnife.bind(this, view);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            itemRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Receives the option position as position1; this adapter always passes 0 as position2.
     */
    public interface MyItemClickListener {
        public void onItemClick(View v, QuestionArrayBean questionArrayBean, int position1,int position2);
    }

}
