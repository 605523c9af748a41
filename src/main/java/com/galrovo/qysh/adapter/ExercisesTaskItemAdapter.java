/*
 * Shows each QuestionArrayBean of a list as a read-only answer row, with one layout chosen for all
 * rows by the type string given at construction. onBindViewHolder numbers the question (as text or
 * an audio player) only when the list has more than one item, then fills the row by type: choice
 * and matching rows hand their options to nested adapters, while fill-blank rows rebuild the
 * sentence with answers inserted and highlight each inserted range. Audio playback uses one
 * MediaPlayerUtil instance, one Timer and the isPlaying and isSeekbarChaning flags, all shared by
 * every row. startPlayAudio starts the Timer that drives the seek bar, and the seek bar listener
 * resets the row when progress reaches the track duration.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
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
import com.galrovo.qysh.bean.TaskItemLinkBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.ExercisesStatus;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.answer.gapfilling.AnswerRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ExercisesTaskItemAdapter extends RecyclerView.Adapter<ExercisesTaskItemAdapter.ExercisesTaskItemHolder> {
    private List<QuestionArrayBean> listData;
    private Context context;
    private String type;
    private MediaPlayerUtil mediaPlayer;
    private Timer timer;
    /**
     * Starts true; a pause-button click that flips it to true pauses playback, one that flips it
     * to false starts it, and reaching the end of the track sets it back to true.
     */
    private boolean isPlaying = true;
    /**
     * True while the user drags the seek bar; the Timer task skips its progress updates meanwhile
     * so it does not overwrite the dragged position.
     */
    private boolean isSeekbarChaning;

    public ExercisesTaskItemAdapter(Context context,  List<QuestionArrayBean> listData, String type) {
        this.context = context;
        this.listData = listData;
        this.type = type;
    }

    /**
     * Returns the list field itself, so callers see the same instance the adapter binds from.
     */
    public List<QuestionArrayBean> getMyResults() {
        return listData;
    }

    @Override
    public void onBindViewHolder(@NonNull final ExercisesTaskItemHolder holder, final int position) {

        final QuestionArrayBean bean = listData.get(position);
        // With a single question the number header is hidden entirely; with several, each row gets
        // a "n)" prefix, e.g. position 0 shows "1)".
        if (listData.size() > 1) {
            // titleType 1 means the question field holds an audio source rather than text, and
            // initAudio replaces the text header with the player.
            if (bean.getTitleType() == 1) { // 音频
                initAudio(holder, bean, position);
            } else {
                holder.questionTv.setVisibility(View.VISIBLE);
                holder.audioLayout.setVisibility(View.GONE);
                StringUtils.getRanges(holder.questionTv, (position + 1) + ")" + bean.getQuestion());
            }
        } else {
            holder.questionTv.setVisibility(View.GONE);
        }
        // type must be non-null, since equals is called on it; a type matching none of the
        // branches leaves the body views as the layout or a recycled row left them.
        if (type.equals(ExercisesStatus.CHOOSE.getType())) { // 选择
            holder.answerTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.GONE);
            holder.mRecyclerView.setAdapter(new ExercisesTaskItemChooseAdapter(context, bean.getCsArray().get(0)));
        } else if (type.equals(ExercisesStatus.ATTACHMENT.getType())) { // 连线
            holder.answerTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.GONE);
            List<TaskItemLinkBean> list = new ArrayList<>();
            // Pairs the left column (csArray index 0) with the answers of the right column (index
            // 1) by position, so list 1 needs at least as many entries as list 0.
            for (int j = 0; j < bean.getCsArray().get(0).size(); j++) {
                list.add(new TaskItemLinkBean(bean.getCsArray().get(0).get(j).getContent(), bean.getCsArray().get(1).get(j).getAnswer()));
            }
            holder.mRecyclerView.setAdapter(new ExercisesTaskItemLinkAdapter(context, list, bean.getQuestionType()));
        } else if (type.equals(ExercisesStatus.FILL_BLANK.getType())) { // 填空
            holder.answerTv.setVisibility(View.GONE);
            holder.questionTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
            setFillBankContent(bean, position, holder.contentTv);
        }  else if (type.equals(ExercisesStatus.JUDGE.getType())) { // 判断
            holder.answerTv.setVisibility(View.GONE);
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
            holder.contentTv.setVisibility(View.VISIBLE);
            // Only the content of the first entry of the first list decides the verdict; any value
            // other than "true" shows the wrong label.
            if (bean.getCsArray().get(0).get(0).getContent().equals("true")) {
                holder.contentTv.setText("正确");
            }else {
                holder.contentTv.setText("错误");
            }

        } else if (type.equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) { // 选词填空
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.questionTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.answerTv.setVisibility(View.VISIBLE);
            // The phrase bank is shown above the sentence as a single string built from
            // getChoosePhrase.
            StringUtils.getRanges(holder.answerTv, CommonUtils.listToString(bean.getChoosePhrase()));
            setChooseAndFillBankContent(bean, position, holder.contentTv);
        }
        // Re-attached on every bind, so the listener always refers to the holder currently bound.
        holder.pauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPlaying = !isPlaying;
                if (isPlaying){
                    holder.pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                    // Pausing only when the player is actually playing avoids calling pause on an
                    // idle player; cancelling the Timer stops seek bar updates.
                    if (mediaPlayer.getPlayer().isPlaying()){
                        mediaPlayer.pause();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    startPlayAudio(holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @NonNull
    @Override
    public ExercisesTaskItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_text_exercise_task_item_list_view, viewGroup, false);
        ExercisesTaskItemHolder holder = new ExercisesTaskItemHolder(rootView);
        return holder;
    }

    /**
     * 获取正确的词汇
     */
    private String getRightContent(List<CsArrayBean> list) {
        // Scans the whole list and keeps the last entry whose flag is "true"; an empty list or one
        // with no flagged entry yields "", so the blank shows only two spaces.
        String cs = "";
        for (int c = 0; c < list.size(); c++) {
            if (list.get(c).getFlag().equals("true")) {
                cs = list.get(c).getContent();
            }
        }
        return cs;
    }

    private void initAudio(ExercisesTaskItemHolder holder, QuestionArrayBean bean, int position) {
        holder.questionTv.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.VISIBLE);
        holder.positionTv.setText((position + 1) + ")");
        // The same player instance is shared by every audio row, so starting one row's audio
        // replaces whatever another row loaded.
        mediaPlayer = MediaPlayerUtil.getInstance();
        //开始播放音乐
        DownloadImageUtils.downloadWav(context, bean.getQuestion(), new DownloadImageUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // Playback is loaded from the local path handed back by the download callback, not
                // from the question string directly.
                mediaPlayer.playUrl(context, path);
            }
        });
        // Duration is in milliseconds and divided to seconds; the current position is divided the
        // same way inside the text, e.g. 65000 ms total and 5000 ms in shows times for 5 and 65
        // seconds.
        int totalTimer = mediaPlayer.getPlayer().getDuration() / 1000;
        int currentTimer = mediaPlayer.getPlayer().getCurrentPosition();
        holder.timeTv.setText(CommonUtils.calculateTime(currentTimer/1000) + "/" + CommonUtils.calculateTime(totalTimer));
        // Returning true consumes every touch, so the user cannot drag this seek bar and its
        // progress changes only through setProgress.
        holder.mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        holder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //滚动时
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int totalTimer = mediaPlayer.getPlayer().getDuration() / 1000;
                int currentTimer = mediaPlayer.getPlayer().getCurrentPosition();
                holder.timeTv.setText(CommonUtils.calculateTime(currentTimer/1000) + "/" + CommonUtils.calculateTime(totalTimer));
                int pl = progress;
                int du = mediaPlayer.getPlayer().getDuration();
                // Progress counts milliseconds because startPlayAudio sets the max to the
                // duration, so equality means the track has ended and the row is reset to its
                // stopped state.
                if (pl == du) {
                    isPlaying = true;
                    holder.pauseIv.setImageResource(R.mipmap.ic_audio_play_32);
                    mediaPlayer.getPlayer().pause();
                    timer.cancel();
                    holder.mSeekBar.setProgress(0);
                }
            }

            //滚动开始
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            //滚动结束
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = false;
                // The progress value is in milliseconds, matching what seekTo expects.
                mediaPlayer.getPlayer().seekTo(seekBar.getProgress());
                int totalTimer = mediaPlayer.getPlayer().getDuration() / 1000;
                int currentTimer = mediaPlayer.getPlayer().getCurrentPosition();
                holder.timeTv.setText(CommonUtils.calculateTime(currentTimer/1000) + "/" + CommonUtils.calculateTime(totalTimer));
            }
        });
    }

    /**
     * 填空题
     */
    private void setFillBankContent(QuestionArrayBean bean, int position, final TextView contentTv) {
        // Each "{}" becomes "&" and the text is split on it, e.g. "I {} a {}." at position 0 gives
        // "(1)I ", " a ", "." with blanks between the pieces.
        String str = "(" + (position + 1) + ")" + bean.getQuestion().replace("{}", "&");
        String[] str2 = str.split("&");
        String show = "";
        List<AnswerRange> list = new ArrayList<>();
        // String.split drops a trailing empty piece, so when the question ends with a blank every
        // piece is followed by an answer; otherwise the last piece gets none. str is never empty
        // because of the "(n)" prefix.
        boolean endIsEmpty = str.substring(str.length() - 1, str.length()).equals("&");

        if (endIsEmpty) {
            for (int i = 0; i < str2.length; i++) {
                if (i == 0) {
                    AnswerRange answerRangeBean;
                    // The answer for blank i is entry i of the first list, surrounded by one space
                    // on each side.
                    show += str2[i] + " " + bean.getCsArray().get(0).get(i).getContent() + " ";
                    // For the first blank the range starts right after the first piece; with "(1)I
                    // " and answer "am" it is 5 to 9, covering " am ".
                    answerRangeBean = new AnswerRange(str2[i].length(), (str2[i] + " " + bean.getCsArray().get(0).get(i).getContent() + " ").length());
                    list.add(answerRangeBean);
                } else {
                    // Later ranges start after everything built so far plus the current piece;
                    // continuing the example, " a " gives a start of 12 and an end of 12 + answer
                    // length + 2.
                    list.add(new AnswerRange((show + str2[i]).length(), ((show + str2[i]) + " " + bean.getCsArray().get(0).get(i).getContent() + " ").length()));
                    show += str2[i] + " " + bean.getCsArray().get(0).get(i).getContent() + " ";
                }
            }
        } else {
            for (int i = 0; i < str2.length; i++) {
                if ((i + 1) == str2.length) {
                    // The final piece of a question not ending in a blank is plain trailing text
                    // with no answer after it.
                    show += str2[i];
                    continue;
                }
                if (i == 0) {
                    AnswerRange answerRangeBean;
                    show += str2[i] + " " + bean.getCsArray().get(0).get(i).getContent() + " ";
                    answerRangeBean = new AnswerRange(str2[i].length(), (str2[i] + " " + bean.getCsArray().get(0).get(i).getContent() + " ").length());
                    list.add(answerRangeBean);
                } else {
                    list.add(new AnswerRange((show + str2[i]).length(), ((show + str2[i]) + " " + bean.getCsArray().get(0).get(i).getContent() + " ").length()));
                    show += str2[i] + " " + bean.getCsArray().get(0).get(i).getContent() + " ";
                }
            }
        }

        // Colours every collected range with the highlight colour resource, so only the inserted
        // answers stand out.
        StringUtils.getRangesIndexList(contentTv, show, context.getResources().getColor(R.color.color_01AF66), list);
    }

    /**
     * 选词填空
     */
    private void setChooseAndFillBankContent(QuestionArrayBean bean, int position, final TextView contentTv) {
        // Built the same way as setFillBankContent, but blank i takes the flagged correct word
        // from its own option list csArray(i).
        String str = "(" + (position + 1) + ")" + bean.getQuestion().replace("{}", "&");
        String[] str2 = str.split("&");
        String show = "";
        List<AnswerRange> list = new ArrayList<>();
        boolean endIsEmpty = str.substring(str.length() - 1, str.length()).equals("&");

        if (endIsEmpty) {
            // A question made of one trailing blank splits into a single piece, which gets the
            // answer from the first option list.
            if (str2.length == 1) {
                AnswerRange answerRangeBean;
                show = str2[0] + " " + getRightContent(bean.getCsArray().get(0)) + " ";
                answerRangeBean = new AnswerRange(str2[0].length(), show.length());
                list.add(answerRangeBean);
            } else {
                for (int i = 0; i < str2.length; i++) {
                    if (i == 0) {
                        AnswerRange answerRangeBean;
                        show += str2[i] + " " + getRightContent(bean.getCsArray().get(i)) + " ";
                        answerRangeBean = new AnswerRange(str2[i].length(), (str2[i] + " " + getRightContent(bean.getCsArray().get(i)) + " ").length());
                        list.add(answerRangeBean);
                    } else {
                        // Start and end are counted the same way as in setFillBankContent, so each
                        // range spans the answer and its two surrounding spaces.
                        list.add(new AnswerRange((show + str2[i]).length(), (((show + str2[i]) + " " + getRightContent(bean.getCsArray().get(i)) + " ")).length()));
                        show += str2[i] + " " + getRightContent(bean.getCsArray().get(i)) + " ";
                    }
                }
            }
        } else {
            for (int i = 0; i < str2.length; i++) {
                if ((i + 1) == str2.length) {
                    show += str2[i];
                    continue;
                }
                if (i == 0) {
                    AnswerRange answerRangeBean;
                    show += str2[i] + " " + getRightContent(bean.getCsArray().get(i)) + " ";
                    answerRangeBean = new AnswerRange(str2[i].length(), (str2[i] + " " + getRightContent(bean.getCsArray().get(i)) + " ").length());
                    list.add(answerRangeBean);
                } else {
                    list.add(new AnswerRange((show + str2[i]).length(), (((show + str2[i]) + " " + getRightContent(bean.getCsArray().get(i)) + " ")).length()));
                    show += str2[i] + " " + getRightContent(bean.getCsArray().get(i)) + " ";
                }
            }
        }

        StringUtils.getRangesIndexList(contentTv, show, context.getResources().getColor(R.color.color_01AF66), list);
    }

    /**
     * Holds the views of one row; its fields are filled by ButterKnife from the item layout.
     */
    public class ExercisesTaskItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.answer_tv)
        TextView answerTv;
        @BindView(R.id.position_tv)
        TextView positionTv;
        @BindView(R.id.pause_iv)
        ImageView pauseIv;
        @BindView(R.id.m_seekBar)
        SeekBar mSeekBar;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.audio_layout)
        LinearLayout audioLayout;

        public ExercisesTaskItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Disabling vertical scrolling keeps the nested option list from scrolling inside the
            // outer list, so gestures scroll the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    private void startPlayAudio(final ExercisesTaskItemHolder viewHolder) {
        // Cancelling any earlier Timer keeps only one task updating the seek bar, even when
        // another row had started it.
        if (timer != null) {
            timer.cancel();
        }
        viewHolder.pauseIv.setImageResource(R.mipmap.ic_audio_pause);
        // When the player is already playing, only the icon changes and no new Timer is started.
        if (!mediaPlayer.getPlayer().isPlaying()) {
            //开始播放音乐
            mediaPlayer.start();

            // Using the duration as max makes seek bar progress equal the playback position in
            // milliseconds, which the end check in onProgressChanged relies on.
            viewHolder.mSeekBar.setMax(mediaPlayer.getPlayer().getDuration());
            timer = new Timer();
            // The task runs on the Timer's thread every 50 ms, with no initial delay, copying the
            // current position into the seek bar.
            timer.schedule(new TimerTask() {//启动计时器
                @Override
                public void run() {
                    if (!isSeekbarChaning) {
                        if (mediaPlayer != null) {
                            if (mediaPlayer.getPlayer() != null) {
                                viewHolder.mSeekBar.setProgress(mediaPlayer.getPlayer().getCurrentPosition());
                            }
                        }
                    }
                }
            }, 0, 50);
        }
    }
}
