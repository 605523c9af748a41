/*
 * Runs one flying-flower verse round in training or rank mode, using the type extra that the
 * static launchers put in the Intent. initView reads the extras, styles the screen for the mode,
 * starts a one-second poll that asks the presenter for battle state, and wires up the record
 * controls. The presenter answers through showGameBattleInfoData, which refreshes the verse list,
 * restarts the 24-second countdown whenever the record count changes, and enables recording only
 * when the last record is not the user's. Holding a record control runs the speech engine received
 * in onEngineReady, and handleResult joins the recognised characters and sends them to the
 * presenter with the elapsed time. The poll and the countdown stop on game end, on a confirmed
 * exit and in onDestroy.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FeihualingFightAdapter;
import com.galrovo.qysh.base.BaseCloudHeaderActivity;
import com.galrovo.qysh.bean.GameBattleInfoBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceCode;
import com.galrovo.qysh.bean.audio.sentence.SentenceEntity;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingFightView;
import com.galrovo.qysh.ui.presenter.feihualing.FeihualingFightPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.audio.audiodialog.AudioRecoderDialog;
import com.galrovo.qysh.utils.audio.audiodialog.AudioRecoderUtils;
import com.galrovo.qysh.utils.audio.config.WordConfig;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;
import com.selrarel.speech_eval_sdk.Recorder;
import com.selrarel.speech_eval_sdk.SpeechEval;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeihualingFightActivity extends BaseCloudHeaderActivity<FeihualingFightPresenter> implements IFeihualingFightView, AudioRecoderUtils.OnAudioStatusUpdateListener,View.OnTouchListener, HeaderView.OnHeaderClickListener
{

    public static final String FEIHUALING_FIGHT_ID = "FEIHUALING_FIGHT_ID";
    public static final String FEIHUALING_FIGHT_USER_ID = "FEIHUALING_FIGHT_USER_ID";
    public static final String FEIHUALING_FIGHT_WORD = "FEIHUALING_FIGHT_WORD";
    public static final String FEIHUALING_FIGHT_WORD_ID = "FEIHUALING_FIGHT_WORD_ID";
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";
    public static final String FEIHUALING_FIGHT_WORD_TIP = "FEIHUALING_FIGHT_WORD_TIP";
    public static final String FEIHUALING_FIGHT_TYPE = "FEIHUALING_FIGHT_TYPE";

    public static final Integer FEIHUALING_FIGHT_TRAINING = 0;//训练模式 即闯关
    public static final Integer FEIHUALING_FIGHT_RANK = 1;//排位模式

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_avatar_iv)
    public CircleImageView mAvatarIv;
    @BindView(R.id.m_name_tv)
    public TextView mNameTv;
    @BindView(R.id.m_levels_tv)
    public TextView mLevelsTv;
    @BindView(R.id.rival_avatar_iv)
    public CircleImageView rivalAvatarIv;
    @BindView(R.id.rival_name_tv)
    public TextView rivalNameTv;
    @BindView(R.id.rival_levels_tv)
    public TextView rivalLevelsTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.top_bg_iv)
    public ImageView topBgIv;
    @BindView(R.id.training_tip_tv)
    public TextView trainingTipTv;
    @BindView(R.id.vs_iv)
    public ImageView vsIv;
    @BindView(R.id.record_iv)
    public ImageView recordIv;
    @BindView(R.id.rival_answer_tip_tv)
    public StrokeTextView rivalAnswerTipTv;
    @BindView(R.id.record_tv)
    public StrokeTextView recordTv;
    @BindView(R.id.record_layout)
    public LinearLayout recordLayout;
    @BindView(R.id.count_down_tv)
    public StrokeTextView countDownTv;
    /**
     * Created in initData; the poll, the countdown and the speech result all reach the server
     * through it.
     */
    public FeihualingFightPresenter presenter;
    public int type;
    public String id;//排位id或者闯关的id
    public FeihualingFightAdapter feihualingFightAdapter;
    public String word;
    public String wordId;
    public String verse;
    /**
     * Record count seen at the previous poll; a different count in showGameBattleInfoData means a
     * new answer arrived and the countdown restarts.
     */
    public int messageSize = 0;
    public String activityId;
    /**
     * RxJava 1 countdown created by rxCountDownTimer; closeTimer unsubscribes it.
     */
    public Subscription subscription;
    /**
     * Seconds spent in the current turn, computed as 25 minus the remaining countdown value and
     * sent with each judgeData call.
     */
    public int useTime;
    public AudioRecoderUtils mRecoderUtils;
    public SentenceEntity mCurrentSentence;
    public AudioRecoderDialog mRecoderDialog;

    /**
     * RxJava 2 poll created by rollPolling; stopRollPolling disposes it and sets it to null, so
     * repeated stop calls do nothing.
     */
    public Disposable mDisposable;
    /**
     * Speech engine, assigned only in onEngineReady; start and stop call it directly.
     */
    public SpeechEval eval;

    /**
     * Creates one recorder and one recording dialog that last for the screen's life, and gives the
     * record layout and its icon the same touch handler, so pressing either one records.
     */
    private void initUI() {
        mCurrentSentence = new SentenceEntity();
        mCurrentSentence.oldSent = "花径不曾缘客扫，蓬门今始为君开";

        mRecoderUtils = new AudioRecoderUtils();
        mRecoderUtils.setOnAudioStatusUpdateListener(this);
        mRecoderDialog = new AudioRecoderDialog(this);
        mRecoderDialog.setShowAlpha(0.98f);

        recordLayout.setOnTouchListener(this);
        recordIv.setOnTouchListener(this);
    }

    /**
     * Polls battle state every second, sending the first request at once; ticks are observed on
     * the main thread, so each gameBattleInfo call starts there, and the chain runs until
     * stopRollPolling disposes it.
     */
    private void rollPolling(final int battleType){
        mDisposable =  Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //轮询获取数据
                        presenter.gameBattleInfo(battleType,id);
                    }
                })
                .subscribe();
    }



    /**
     * Counts down from second to 0, once per second: take(second + 1) emits ticks 0 to second,
     * each mapped to second minus tick, so with 24 the screen shows 00:24 down to 00:00 over 24
     * seconds.
     */
    private void rxCountDownTimer(final int second) {
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long along) {
                        return second - along;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
                        // With 24 remaining this gives 1 second used; at 0 it would give 25, which
                        // the branch below also sets explicitly.
                        useTime = (int) (25 - aLong);
                        // Pads single digits, so 7 shows as 00:07.
                        countDownTv.setText("00:" + (aLong < 10 ? "0" + aLong : aLong));
                        // At zero the timer stops itself; if the rival-wait hint is hidden it is
                        // this user's turn, so the presenter is sent the answer "-1" with the full
                        // 25 seconds used.
                        if(aLong ==0){
                            closeTimer();
                            useTime = 25;
                            countDownTv.setText("00:" + (aLong < 10 ? "0" + aLong : aLong));
                            if(rivalAnswerTipTv.getVisibility() == View.GONE){
                                presenter.judgeData(id,"-1",type,useTime,wordId,activityId);
                            }
                        }
                    }
                });
    }

    /**
     * The null and state checks let this run at any time, including before any countdown has
     * started or after one has completed.
     */
    private void closeTimer(){
        if(subscription!=null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feihualing_fight;
    }

    @Override
    public void initView() {
        // A missing type extra defaults to 0, the training mode; the Integer constants unbox for
        // the == comparisons below.
        type = getIntent().getIntExtra(FEIHUALING_FIGHT_TYPE,0);
        id = getIntent().getStringExtra(FEIHUALING_FIGHT_ID);
        word = getIntent().getStringExtra(FEIHUALING_FIGHT_WORD);
        wordId = getIntent().getStringExtra(FEIHUALING_FIGHT_WORD_ID);
        verse = getIntent().getStringExtra(FEIHUALING_FIGHT_WORD_TIP);
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        feihualingFightAdapter = new FeihualingFightAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(feihualingFightAdapter);
        // Training mode shows the word and the example verse as a hint and starts no countdown
        // here.
        if(type == FEIHUALING_FIGHT_TRAINING){
            headerView.setBackgroundResource(R.mipmap.feihualing_red_header_bg);
            headerView.setTitleLabelText("飞花闯关");
            topBgIv.setBackgroundResource(R.mipmap.feihualing_fight_top_bg_1);
            vsIv.setImageResource(R.mipmap.feihualing_fight_vs_1);
            recordIv.setImageResource(R.mipmap.feihualing_fight_record_1);
            rivalAnswerTipTv.setInnnerColor(getResources().getColor(R.color.color_C02E1A)).setOuterColor(getResources().getColor(R.color.color_white));
            recordTv.setInnnerColor(getResources().getColor(R.color.color_DD2B20)).setOuterColor(getResources().getColor(R.color.color_white));

            trainingTipTv.setText("请说出带「"+word+"」的诗句， 如：" + verse);
            trainingTipTv.setVisibility(View.VISIBLE);
        }else if(type == FEIHUALING_FIGHT_RANK){
            headerView.setBackgroundColor(getResources().getColor(R.color.color_0DC6DF));
            headerView.setTitleLabelText("飞花排位");
            topBgIv.setBackgroundResource(R.mipmap.feihualing_fight_top_bg_2);
            vsIv.setImageResource(R.mipmap.feihualing_fight_vs_2);
            recordIv.setImageResource(R.mipmap.feihualing_fight_record_2);
            rivalAnswerTipTv.setInnnerColor(getResources().getColor(R.color.color_0DC6DF)).setOuterColor(getResources().getColor(R.color.color_white));
            recordTv.setInnnerColor(getResources().getColor(R.color.color_EA801F)).setOuterColor(getResources().getColor(R.color.color_white));
            trainingTipTv.setVisibility(View.GONE);
            // Rank mode starts the countdown at once, then compares the current user's id with the
            // word extra to decide whether recording is enabled now or the rival-wait hint is
            // shown instead.
            rxCountDownTimer(24);
                 if(UserManager.getIns().getUser().getId().equals(word)){
                       rivalAnswerTipTv.setVisibility(View.GONE);
                       recordLayout.setEnabled(true);
                       recordIv.setEnabled(true);
                 }else{
                     rivalAnswerTipTv.setVisibility(View.VISIBLE);
                     recordLayout.setEnabled(false);
                     recordIv.setEnabled(false);
                 }
        }

        // Polling starts in both modes, with the type passed as the battle type.
        rollPolling(type);

        initUI();
    }

    @Override
    public void initData() {
        presenter = new FeihualingFightPresenter(this,this);
        presenter.init();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void showError(String errorMsg, String errCode) {

    }

    @Override
    public void onLeftImageClicked() {
        // Leaving needs confirmation: position 1 is the second button, 确认, and only that button
        // stops polling and the countdown before finishing.
        final TipDialog dialog = new TipDialog(this, getWindowManager());
        dialog.show("温馨提示", type == FEIHUALING_FIGHT_RANK ? "正在对战中，确定退出？" : "正在闯关中，确定退出？", "取消", "确认");
        dialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                if (position ==1 )
                {
                    stopRollPolling();
                    closeTimer();
                    finish();
                }
            }
        });
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {

    }

    /**
     * Called with each poll response; the avatars, names and counts are refreshed every time.
     */
    @Override
    public void showGameBattleInfoData(GameBattleInfoBean data) {
        LoadImageUtils.loadCircleImage(this,UserManager.getIns().getUser().getAvatar(),mAvatarIv);
        LoadImageUtils.loadCircleImage(this,data.getBattleAvatar(),rivalAvatarIv);
        rivalNameTv.setText(data.getBattleName());
        mLevelsTv.setText(""+data.getSelfCount());
        rivalLevelsTv.setText(""+data.getBattleCount());
        // A null or empty list leaves the current records and the control state untouched.
        if(data.getFlyingFlowersJsons() != null && data.getFlyingFlowersJsons().size() >0){
         feihualingFightAdapter.getMyResults().clear();
         feihualingFightAdapter.getMyResults().addAll(data.getFlyingFlowersJsons());
         feihualingFightAdapter.notifyDataSetChanged();
         // A changed count means someone answered, so the turn countdown restarts from 24; for
         // example, the count going from 3 to 4 restarts it once, and later polls that still
         // return 4 do not restart it.
         if(data.getFlyingFlowersJsons().size() != messageSize){
              closeTimer();
              rxCountDownTimer(24);
             messageSize = data.getFlyingFlowersJsons().size();
         }

         //最后一条记录是自己的，等待对手作答
         if(UserManager.getIns().getUser().getId().equals(""+data.getFlyingFlowersJsons().get((data.getFlyingFlowersJsons().size()-1)).getId())){
             rivalAnswerTipTv.setVisibility(View.VISIBLE);
             recordLayout.setEnabled(false);
             recordIv.setEnabled(false);
         }else{
             rivalAnswerTipTv.setVisibility(View.GONE);
             recordLayout.setEnabled(true);
             recordIv.setEnabled(true);
         }
        }

        // When the server marks the game as ended, polling and the countdown stop before the
        // result request, so no further turn handling runs.
        if(data.getGameEnd() == 1){
            stopRollPolling();
            closeTimer();
            presenter.getBattleResult(this,id,type,word,wordId,activityId);
        }
    }

    private void stopRollPolling(){
        if(mDisposable != null){
            mDisposable.dispose();
            mDisposable = null;
        }
    }
    @Override
    public void sendAnswerSuccess() {
       closeTimer();
       recordLayout.setEnabled(false);
       recordIv.setEnabled(false);
    }

    /**
     * Returning true on ACTION_DOWN is what makes the view deliver the matching ACTION_UP. Other
     * actions apart from ACTION_CANCEL, which ends the recording like ACTION_UP, are left unhandled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The speech engine and the local recorder both start on press and stop on
                // release, and the training hint is hidden once recording starts.
                start();
                mRecoderUtils.startRecord();
                mRecoderDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
                trainingTipTv.setVisibility(View.GONE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop();
                mRecoderUtils.stopRecord();
                mRecoderDialog.dismiss();
                return true;
        }
        return false;
    }

    @Override
    public void onUpdate(double db) {
        if (mRecoderDialog != null) {
            mRecoderDialog.setLevel((int) db);
        }
    }

    /**
     * Configures the engine again on every press: simplified Chinese at 16000 Hz, audio saved to
     * speechEval.wav in the app-specific external files directory (the same path on each press),
     * and free mode passed in the params JSON, with a new Recorder created each time.
     */
    private void start() {
        eval.setLangType(SpeechEval.LangType.zhHans);
        eval.setSampleRate(16000);
        String wavePath = new File(getExternalFilesDir(null), "speechEval.wav").getAbsolutePath();
        eval.setSaveAudio(true);
        eval.setAudioSavePath(wavePath);
        eval.setAudioUrl(true);
        eval.setScale(100);
        eval.setRatio(1.3f);
        eval.setLooseness(4);
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("mode", SpeechEval.Mode.FREEDOM);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eval.setParamsJson(paramsJson);
        Recorder recorder = eval.createRecorder();
        eval.start(recorder);

    }

    private void stop() {
        eval.stop();
    }


    @Override
    public void onEngineReady(SpeechEval speechEval) {
        eval = speechEval;
    }

    @Override
    public void handleRealtimeResult(String s) {
        super.handleRealtimeResult(s);
    }

    @Override
    public void handleResult(String resultJson) {
        List<SentenceCode> stringList = WordConfig.getSentenceRecListNew(resultJson);
        String recognizeResult = "";
        for (int i = 0; i < stringList.size(); i++) {
            SentenceCode sentenceCode = stringList.get(i);
            recognizeResult += sentenceCode.charStr.trim();
        }
        final String realText = recognizeResult;
        // runOnUiThread runs this at once when already on the UI thread and otherwise posts it;
        // empty text, including when no codes were returned, only asks the user to record again
        // and sends nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(realText)){
                    presenter.judgeData(id,realText,type,useTime,wordId,activityId);
                }else{
                    showToast("啥也没听见，请重新录音");
                }
            }
        });
        Log.e(className, "getResultFromServer: "+recognizeResult );

    }

   /**
    * Does not call super, so back leaves only through the same confirmation dialog as the header's
    * left image.
    */
   @Override
    public void onBackPressed() {
        final TipDialog dialog = new TipDialog(this, getWindowManager());
        dialog.show("温馨提示", type == FEIHUALING_FIGHT_RANK ? "正在对战中，确定退出？" : "正在闯关中，确定退出？", "取消", "确认");
        dialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                if (position ==1 )
                {
                    stopRollPolling();
                    closeTimer();
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.record_iv,R.id.record_layout,R.id.rival_answer_tip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_iv:
                break;
            case R.id.record_layout:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRollPolling();
        closeTimer();
    }

// 启动活动页面

    public static void startFeihualingFightActivity(Context context, Integer type, String id, String word,String wordId){
        Intent intent = new Intent(context, FeihualingFightActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_TYPE,type);
        intent.putExtra(FEIHUALING_FIGHT_ID,id);
        intent.putExtra(FEIHUALING_FIGHT_WORD,word);
        intent.putExtra(FEIHUALING_FIGHT_WORD_ID,wordId);
        context.startActivity(intent);
    }

    /**
     * Adds the hint verse that training mode shows in its tip text.
     */
    public static void startFeihualingFightActivity(Context context, Integer type, String id, String word,String wordId,String wordTip){
        Intent intent = new Intent(context, FeihualingFightActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_TYPE,type);
        intent.putExtra(FEIHUALING_FIGHT_ID,id);
        intent.putExtra(FEIHUALING_FIGHT_WORD,word);
        intent.putExtra(FEIHUALING_FIGHT_WORD_ID,wordId);
        intent.putExtra(FEIHUALING_FIGHT_WORD_TIP,wordTip);
        context.startActivity(intent);
    }

    /**
     * Adds an activity id, which initView stores and which is passed to every judgeData and
     * getBattleResult call.
     */
    public static void startActivityFeihualingFightActivity(Context context, Integer type, String id, String word,String wordId,String activityId){
        Intent intent = new Intent(context, FeihualingFightActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_TYPE,type);
        intent.putExtra(FEIHUALING_FIGHT_ID,id);
        intent.putExtra(FEIHUALING_FIGHT_WORD,word);
        intent.putExtra(FEIHUALING_FIGHT_WORD_ID,wordId);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID,activityId);

        context.startActivity(intent);
    }
}
