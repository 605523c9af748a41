/*
 * Shows the score screen for one recorded task answer and routes the submission, and takes all of
 * its inputs from Intent extras set by startTaskGradedActivity. For read-aloud and recite
 * questions, initView parses a single JSON evaluation into overall, fluency, integrity and
 * accuracy scores and turns the commit button on only when the overall score is at least 80. For
 * repeat-after questions it parses several JSON results joined by "&", averages their overall
 * scores and lists them sentence by sentence. On commit or next, onViewClicked builds
 * SubmitTaskBeans and picks a presenter call from the application-wide submit type and the score.
 * Replay of the recording goes through the shared SpeechEval instance, with isPlayBack kept in
 * step by the play button, onPause and the stopPlayBack callback.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FollowReadOriginalContrastAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseVoiceAssessActivity;
import com.galrovo.qysh.bean.ActivitySubmitBean;
import com.galrovo.qysh.bean.FollowReadTestBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceEntity;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.task.ITaskGradedView;
import com.galrovo.qysh.ui.presenter.task.TaskGradedPresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.audio.audiodialog.AudioRecoderUtils;
import com.galrovo.qysh.utils.audio.config.SentenceConfig;
import com.galrovo.qysh.widget.HeaderView;
import com.selrarel.speech_eval_sdk.SpeechEval;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务的评分
 */
public class TaskGradedActivity extends BaseVoiceAssessActivity<TaskGradedPresenter> implements ITaskGradedView, HeaderView.OnHeaderClickListener, SpeechEval.PlayBackListener {

    /**
     * Intent extra keys written by startTaskGradedActivity and read back in initView, so both
     * sides must keep using the same constants.
     */
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public static final String TASK_WORK_TASK_RESULT_FROM_SERVER = "TASK_WORK_TASK_RESULT_FROM_SERVER";
    public static final String TASK_WORK_TASK_TAKE_TIME = "TASK_WORK_TASK_TAKE_TIME";
    public static final String TASK_WORK_DATA_TITLE_NUM = "TASK_WORK_DATA_TITLE_NUM";
    public static final String TASK_WORK_DATA_WAV_PATH = "TASK_WORK_DATA_WAV_PATH";
    public static final String TASK_WORK_DATA_WAV_TIME = "TASK_WORK_DATA_WAV_TIME";
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.bg_iv)
    public ImageView bgIv;
    @BindView(R.id.score_tv)
    public TextView scoreTv;
    @BindView(R.id.fluency_score_tv)
    public TextView fluencyScoreTv;
    @BindView(R.id.integrity_score_tv)
    public TextView integrityScoreTv;
    @BindView(R.id.accuracy_score_tv)
    public TextView accuracyScoreTv;
    @BindView(R.id.play_audio_iv)
    public ImageView playAudioIv;
    @BindView(R.id.play_audio_tv)
    public TextView playAudioTv;
    @BindView(R.id.play_audio_layout)
    public LinearLayout playAudioLayout;
    @BindView(R.id.comprehensive_graded_layout)
    public LinearLayout comprehensiveGradedLayout;
    @BindView(R.id.re_record_tv)
    public TextView reRecordTv;
    @BindView(R.id.commit_iv)
    public ImageView commitIv;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    @BindView(R.id.commit_layout)
    public LinearLayout commitLayout;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;
    /**
     * The share-prefixed views inside this scroll view mirror the scores and are the view handed
     * to presenter.shareTask for the share buttons.
     */
    @BindView(R.id.share_NestedScrollView)
    public NestedScrollView shareNestedScrollView;
    @BindView(R.id.share_comprehensive_graded_layout)
    public LinearLayout shareComprehensiveGradedLayout;
    @BindView(R.id.share_score_tv)
    public TextView shareScoreTv;
    @BindView(R.id.share_fluency_score_tv)
    public TextView shareFluencyScoreTv;
    @BindView(R.id.share_integrity_score_tv)
    public TextView shareIntegrityScoreTv;
    @BindView(R.id.share_accuracy_score_tv)
    public TextView shareAccuracyScoreTv;
    @BindView(R.id.share_content_tv)
    public TextView shareContentTv;
    @BindView(R.id.share_recyclerView)
    public RecyclerView shareRecyclerView;
    @BindView(R.id.share_wechat_tv)
    public TextView shareWechatTv;
    @BindView(R.id.share_qq_tv)
    public TextView shareQqTv;
    @BindView(R.id.share_friend_tv)
    public TextView shareFriendTv;
    @BindView(R.id.share_xiu_tv)
    public TextView shareXiuTv;
    @BindView(R.id.placeholder_view)
    public View placeholderView;
    @BindView(R.id.next_tv)
    public TextView nextTv;
    @BindView(R.id.next_layout)
    public LinearLayout nextLayout;
    @BindView(R.id.audio_layout)
    public LinearLayout audioLayout;
    @BindView(R.id.record_qualified_layout)
    public LinearLayout recordQualifiedLayout; //录音合格菜单
    /**
     * Created in initData, and both initView and the click handlers call through it, so it must be
     * set before either runs.
     */
    public TaskGradedPresenter presenter;

    public boolean isPlayBack = false;//是否在回放录音 false = 否 true = 是
    /**
     * Both beans are read from Serializable extras and used without null checks, so a caller has
     * to supply them.
     */
    public TaskWorkInfoBean taskWorkInfoBean;
    public TaskMissionListBean taskMissionListBean;
    public String taskId;
    /**
     * A single evaluation JSON object for read-aloud and recite, or several JSON objects joined by
     * "&" for repeat-after, and it is sent to the server unchanged.
     */
    public String result;//服务器需要的答案
    /**
     * Compared with 5*60 when the screen opens, so it is taken to be in seconds.
     */
    public int takeTime;
    public String titleNum;
    /**
     * Split into a list by CommonUtils.StringToList and uploaded through presenter.updateResource
     * when a high score qualifies.
     */
    public String wavPath;
    public int submitFileTime;//录音文件时长
    public AudioRecoderUtils mRecoderUtils;
    public FollowReadOriginalContrastAdapter followReadOriginalContrastAdapter;
    /**
     * Only set in the repeat-after branch of initView and read by the next button, so for other
     * question types it stays 0.
     */
    public double averageScore;

    /**
     * @param mContext                 上下文的引用
     * @param taskWorkInfoBean         题目类型的引用
     * @param taskMissionListBean      题目属性的引用
     * @param taskId                   任务的唯一标识符
     * @param mResult                  发送到服务器的答案
     * @param mTakeTime                录音使用的时间
     * @param mTitleNum                标题序号
     * @param wavPath                  录音文件的路径
     * @param submitFileTime           录音文件的时长
     */
    public static void startTaskGradedActivity(Context mContext, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean,
                                               String taskId, String mResult, Integer mTakeTime, String mTitleNum, String wavPath,
                                               int submitFileTime) {
        // All arguments travel as extras, and the two beans must be Serializable because initView
        // reads them back with getSerializableExtra.
        Intent mIntent = new Intent(mContext, TaskGradedActivity.class);
        mIntent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        mIntent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBean);
        mIntent.putExtra(TASK_WORK_TASK_ID, taskId);
        mIntent.putExtra(TASK_WORK_TASK_RESULT_FROM_SERVER, mResult);
        // The boxed Integer is stored as a Serializable extra; getIntExtra later unboxes it and
        // gives 0 when it is null.
        mIntent.putExtra(TASK_WORK_TASK_TAKE_TIME, mTakeTime);
        mIntent.putExtra(TASK_WORK_DATA_TITLE_NUM, mTitleNum);
        mIntent.putExtra(TASK_WORK_DATA_WAV_PATH, wavPath);
        mIntent.putExtra(TASK_WORK_DATA_WAV_TIME, submitFileTime);
        mContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_graded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come after super.onCreate sets the content view from getLayoutId, or the
        // @BindView fields would not find their views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The presenter receives this activity both as context and as its ITaskGradedView callback
        // target.
        presenter = new TaskGradedPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Rebuilds every field from the launching Intent; the int extras default to 0 when they
        // are absent.
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        result = getIntent().getStringExtra(TASK_WORK_TASK_RESULT_FROM_SERVER);
        takeTime = getIntent().getIntExtra(TASK_WORK_TASK_TAKE_TIME,0);
        titleNum = getIntent().getStringExtra(TASK_WORK_DATA_TITLE_NUM);
        wavPath = getIntent().getStringExtra(TASK_WORK_DATA_WAV_PATH);
        submitFileTime = getIntent().getIntExtra(TASK_WORK_DATA_WAV_TIME,0);

        // Registers this activity so the SpeechEval playback callbacks below reach it; without the
        // engine, the play button does nothing.
        if (MyApplication.getInstance().getSpeechEval()!=null){
            MyApplication.getInstance().getSpeechEval().setPlayBackListener(this);
        }
        // Chooses the layout by question type; any other base type leaves the screen exactly as
        // the layout file defines it.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()
                || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
            // Pass mark for committing; an overall score below it greys out the commit button and
            // shows the record-qualified hint instead.
            double score = 80;
            try {
                // A warning only, because the commit handler applies its own length check to
                // submitFileTime.
                if (takeTime >= 5*60) {//录音大于5分钟
                    new TipDialog(this, getWindowManager()).showSingle("温馨提示", "录音时间已达5分钟", "确定");
                }
                headerView.setRightLabelText("原文对比");

                // The result must be one JSON object here; a parse failure lands in the catch
                // below and leaves every score view unset.
                JSONObject content = new JSONObject(result);
                SentenceEntity sentenceEntity;
                // Paragraph and piece items are parsed with cnPredResultJson, and every other type
                // with cnResultJson; the commit handler repeats this same choice.
                if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()
                        || taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
                    sentenceEntity = SentenceConfig.cnPredResultJson(content);
                }else {
                    sentenceEntity = SentenceConfig.cnResultJson(content);
                }
                scoreTv.setText(sentenceEntity.overall + "");
                fluencyScoreTv.setText(sentenceEntity.fluency + "");
                integrityScoreTv.setText(sentenceEntity.integrity + "");
                accuracyScoreTv.setText(sentenceEntity.accuracy + "");

                // For this type the share card shows the four scores and the original text, and
                // hides the sentence list.
                shareComprehensiveGradedLayout.setVisibility(View.VISIBLE);
                shareContentTv.setVisibility(View.VISIBLE);
                shareRecyclerView.setVisibility(View.GONE);

                shareScoreTv.setText(sentenceEntity.overall + "");
                shareFluencyScoreTv.setText(sentenceEntity.fluency + "");
                shareIntegrityScoreTv.setText(sentenceEntity.integrity + "");
                shareAccuracyScoreTv.setText(sentenceEntity.accuracy + "");
                shareContentTv.setText(taskMissionListBean.getContent());
                // The presenter takes the evaluation JSON together with the bean and updates
                // shareContentTv from them, overriding the plain content set just above.
                presenter.setPhoneString(shareContentTv, content, taskMissionListBean);
                // Strict comparison, so an overall of 79.5 disables commit while exactly 80
                // enables it.
                if (score>sentenceEntity.overall){
                    commitIv.setImageResource(R.mipmap.ic_task_graded_commit_gary);
                    commitTv.setTextColor(getResources().getColor(R.color.color_BDC2C7));
                    commitLayout.setEnabled(false);

                    recordQualifiedLayout.setVisibility(View.VISIBLE);
                }else {
                    commitIv.setImageResource(R.mipmap.ic_task_graded_commit);
                    commitTv.setTextColor(getResources().getColor(R.color.color_white));
                    commitLayout.setEnabled(true);

                    recordQualifiedLayout.setVisibility(View.GONE);
                }
                if (sentenceEntity.overall >= 80) {
                    shareXiuTv.setVisibility(View.GONE);
                } else {
                    shareXiuTv.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
            // Repeat-after has no single-result panel or audio replay; it shows the next button
            // and the sentence list instead.
            placeholderView.setVisibility(View.VISIBLE);
            comprehensiveGradedLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
            headerView.setRightLabelText("原文对比");

            try {
                List<Double> overall = new ArrayList<>();
                List<JSONObject> jsonObjects = new ArrayList<>();
                // Each "&"-separated segment must parse as JSON on its own; one bad segment throws
                // and skips everything after it, including the adapter setup.
                String[] split = result.split("&");
                for (int i = 0; i < split.length; i++) {
                    JSONObject jsonObject = new JSONObject(split[i]);
                    SentenceEntity sentenceEntity = SentenceConfig.cnResultJson(jsonObject);
                    overall.add(sentenceEntity.overall);
                    jsonObjects.add(jsonObject);
                }
                // Sums the overall scores in segment order before the average is taken.
                double score = 0;
                for (int i = 0; i < overall.size(); i++) {
                    score += overall.get(i);
                }
                // Half-up average to one decimal; for example, overall scores 85, 90 and 78 sum to
                // 253, and 253 / 3 gives 84.3. The list always has at least one entry, because
                // split returns at least one element.
                score = new BigDecimal(score).divide(new BigDecimal(overall.size()), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
                averageScore = score;
                scoreTv.setText(score+"");

                // Pairs analysis sentence i with result segment i, so the result needs at least as
                // many segments as the analysis list has entries.
                List<FollowReadTestBean> followReadTestBeans = new ArrayList<>();
                if (taskMissionListBean.getAnalysisList()!=null && taskMissionListBean.getAnalysisList().size()>0){
                    for (int i = 0; i < taskMissionListBean.getAnalysisList().size(); i++) {
                        followReadTestBeans.add(new FollowReadTestBean(taskMissionListBean.getAnalysisList().get(i).getSentence(),jsonObjects.get(i)));
                    }
                }

                shareComprehensiveGradedLayout.setVisibility(View.GONE);
                shareContentTv.setVisibility(View.GONE);
                shareRecyclerView.setVisibility(View.VISIBLE);

                shareScoreTv.setText(score+"");

                // Turns off the list's own scrolling so the outer NestedScrollView scrolls the
                // whole share card, which is also the view captured for sharing.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
                    @Override
                    public boolean canScrollVertically() {//禁止滑动
                        return false;
                    }
                };
                shareRecyclerView.setLayoutManager(linearLayoutManager);
                followReadOriginalContrastAdapter = new FollowReadOriginalContrastAdapter(this,followReadTestBeans);
                shareRecyclerView.setAdapter(followReadOriginalContrastAdapter);
                if (score >= 80) {
                    shareXiuTv.setVisibility(View.GONE);
                } else {
                    shareXiuTv.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setRightLabelColor(R.color.color_1AD67E);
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
        // Passes the raw result to the comparison screen that suits its format: one JSON object
        // for read-aloud and recite, or the "&"-joined list for repeat-after.
        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()
                || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
            OriginalContrastActivity.startOriginalContrastActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, result + "");
        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
            FollowReadOriginalContrastActivity.startFollowReadOriginalContrastActivity(this,taskMissionListBean,taskId,result + "");
        }
    }

    @OnClick({R.id.play_audio_layout, R.id.re_record_tv, R.id.commit_layout, R.id.next_tv,
            R.id.share_wechat_tv, R.id.share_qq_tv, R.id.share_friend_tv, R.id.share_xiu_tv})
    public void onViewClicked(View view) {
        int mSubmitType;//提交类型
        switch (view.getId()) {
            case R.id.play_audio_layout: //播放录音
                if (MyApplication.getInstance().getSpeechEval()!=null) {
                    // Flips the state before acting, so each tap alternates between starting and
                    // stopping playback of the engine's last recording.
                    isPlayBack = !isPlayBack;
                    if (isPlayBack) {
                        MyApplication.getInstance().getSpeechEval().playback();
                        playAudioIv.setImageResource(R.mipmap.ic_task_graded_pause_audio);
                        playAudioTv.setText("暂停");
                    } else {
                        MyApplication.getInstance().getSpeechEval().stopPlayBack();
                        playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
                        playAudioTv.setText("播放录音");
                    }
                }
                break;
            case R.id.re_record_tv: //重新录音
                // Opens the recording screen that matches the question type again with the same
                // beans and titleNum, then closes this screen either way.
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                    ReadAloudActivity.startReadAloudActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, titleNum);
                }
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                    ReciteTaskActivity.startReciteTaskActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, titleNum);
                }
                if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {

                }
                finish();
                break;
            case R.id.commit_layout: //提交
                // 300 is compared with the recorded file length; an existing comment equates it to
                // five minutes, and a file of exactly 300 may still be submitted.
                if (submitFileTime > 300){ //录音大于5分钟
                    showToast("录音超过5分钟，不能提交");
                    return;
                }

                try {
                    // Parses the result again rather than keeping it from initView; for
                    // repeat-after results joined by "&" the parse fails, and the catch block ends
                    // the handler without submitting.
                    JSONObject content = new JSONObject(result);
                    SentenceEntity sentenceEntity;
                    if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()
                            ||taskMissionListBean.getType()==  AccumulatedType.ACCUMULATED_PIECE.getValue()) {
                        sentenceEntity = SentenceConfig.cnPredResultJson(content);
                    }else {
                        sentenceEntity = SentenceConfig.cnResultJson(content);
                    }
                    List<SubmitTaskBean> submitTaskBeans = new ArrayList<>();
                    SubmitTaskBean submitTaskBean;
                    // The boolean argument marks the answer for audio upload when overall is at
                    // least 90 and the submit type is 0, matching the updateResource branch
                    // further down.
                    submitTaskBean = new SubmitTaskBean(taskId, taskMissionListBean.getQuestionId() + ""
                            , sentenceEntity.overall, sentenceEntity.accuracy, sentenceEntity.integrity, sentenceEntity.fluency
                            ,taskMissionListBean.getType(), taskWorkInfoBean.getBaseType(), MyApplication.getInstance().getSubmitType()
                            , takeTime, result, sentenceEntity.overall >= 90 && MyApplication.getInstance().getSubmitType() == 0,
                            submitFileTime, null);
                    submitTaskBeans.add(submitTaskBean);
                    mSubmitType = MyApplication.getInstance().getSubmitType();
                    // Activity submissions use their own bean, which carries the activity config
                    // id and the four scores, and skip the SubmitTaskBean list built above.
                    if (mSubmitType == 6) {//活动提交
                        ActivitySubmitBean activitySubmitBean = new ActivitySubmitBean(
                                taskMissionListBean.getQuestionId() + "",
                                2,
                                taskMissionListBean.getActivityConfigId() + "",
                                result,
                                takeTime,
                                sentenceEntity.overall,
                                sentenceEntity.accuracy,
                                sentenceEntity.integrity,
                                sentenceEntity.fluency
                        );
                        presenter.activitySubmit(this, activitySubmitBean, taskId, taskWorkInfoBean, taskMissionListBean);
                    } else {
                        // Daily-task submission hands the presenter only the ids and beans, not
                        // the scored SubmitTaskBean.
                        if (mSubmitType == 4) {//判断是否日常任务
                            presenter.daySubmit(this, taskId, taskWorkInfoBean, taskMissionListBean);
                        } else if (mSubmitType == 9) { //判断是否有挑战
                            // With a challenge, 90 or more sends the recording files through
                            // updateResource along with the beans; a lower score goes straight to
                            // challengeSubmit.
                            if (sentenceEntity.overall >= 90) {
                                List<String> strings = CommonUtils.StringToList(wavPath);
                                presenter.updateResource(strings, this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                            } else {
                                presenter.challengeSubmit(this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                            }
                        } else if (mSubmitType == 10) {
                            // Submit type 10 is sent through submitTask with the bean's submit
                            // type rewritten to 4.
                            submitTaskBeans.get(0).setSubmitType(4);
                            presenter.submitTask(this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                        } else if (sentenceEntity.overall >= 90 && MyApplication.getInstance().getSubmitType() == 0) {
                            // Only reached for submit type 0 with a score of 90 or more; every
                            // other case falls through to a plain submitTask.
                            List<String> strings = CommonUtils.StringToList(wavPath);
                            presenter.updateResource(strings, this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                        } else {
                            presenter.submitTask(this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.next_tv: //下一个
                List<SubmitTaskBean> submitTaskBeans = new ArrayList<>();
                SubmitTaskBean submitTaskBean;
                // Repeat-after submits the rounded average from initView, using the shorter
                // SubmitTaskBean constructor that takes one score instead of four sub-scores.
                double score = averageScore;
                submitTaskBean = new SubmitTaskBean(taskId, taskMissionListBean.getQuestionId() + ""
                        , score, taskMissionListBean.getType(), taskWorkInfoBean.getBaseType()
                        , MyApplication.getInstance().getSubmitType(), takeTime, result,
                        score >= 90 && MyApplication.getInstance().getSubmitType() == 0,
                        submitFileTime, null);
                submitTaskBeans.add(submitTaskBean);
                // The same routing as commit, except that type 6 has no activity branch here and
                // so falls through to the later checks.
                mSubmitType = MyApplication.getInstance().getSubmitType();
                if (mSubmitType == 4) {//判断是否日常任务
                    presenter.daySubmit(this, taskId, taskWorkInfoBean, taskMissionListBean);
                } else if(mSubmitType == 9){ //判断是否有挑战
                    if (score >= 90) {
                        List<String> strings = CommonUtils.StringToList(wavPath);
                        presenter.updateResource(strings, this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                    } else {
                        presenter.challengeSubmit(this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                    }
                }else if (mSubmitType == 10) {
                    submitTaskBeans.get(0).setSubmitType(4);
                    presenter.submitTask(this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                } else if(score >= 90 && MyApplication.getInstance().getSubmitType() == 0){
                    List<String> strings = CommonUtils.StringToList(wavPath);
                    presenter.updateResource(strings, this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                } else {
                    presenter.submitTask(this, submitTaskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                }
                break;
            case R.id.share_wechat_tv: //微信分享
                // The last argument picks the share target: 0, 2 or 1, one for each of the three
                // share buttons.
                presenter.shareTask(this, shareNestedScrollView, 0);
                break;
            case R.id.share_qq_tv: //QQ分享
                presenter.shareTask(this, shareNestedScrollView, 2);
                break;
            case R.id.share_friend_tv: //朋友圈分享
                presenter.shareTask(this, shareNestedScrollView, 1);
                break;
        }
    }

    @Override
    public void handleRealtimeResult(String s) {
        super.handleRealtimeResult(s);
    }

    @Override
    public void handleResult(String result) {

    }

    @Override
    public void onEngineReady(SpeechEval speechEval) {

    }

    @Override
    public void showError(String err_no, String err_msg) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any replay that is running when the screen leaves the foreground and resets the
        // button, so it does not show pause when the user comes back.
        if (MyApplication.getInstance().getSpeechEval()!=null){
            if (isPlayBack){
                MyApplication.getInstance().getSpeechEval().stopPlayBack();
                isPlayBack = false;
                playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
                playAudioTv.setText("播放录音");
            }
        }
    }

    @Override
    public void progressPlayBack() {
        // These playback callbacks only log; the UI changes only in stopPlayBack.
        Log.e(className, "progressPlayBack: " );
    }

    @Override
    public void startPlayBack() {
        Log.e(className, "startPlayBack: " );

    }

    @Override
    public void stopPlayBack() {
        Log.e(className, "stopPlayBack: " );

        // Called by the engine when playback ends, including when it ends on its own, so the
        // toggle and button go back to the play state without a tap.
        isPlayBack = false;
        playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
        playAudioTv.setText("播放录音");
    }
}
