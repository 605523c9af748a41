/*
 * Runs a sentence-by-sentence Chinese read-along task: each analysis entry of the mission becomes
 * one row, and each row holds its sentence and its start time in one shared reference audio file.
 * After that file is downloaded and prepared, the current sentence's segment plays and stops at
 * the next sentence's start. The record button toggles the speech-evaluation engine, a recorder
 * and a one-second counter. handleResult stores the score, result JSON, recording path and
 * recording length for the current position, and it enables "next" only when the score is 60 or
 * more. After the last sentence, all per-sentence results are combined and passed to
 * TaskGradedActivity. The record label's text doubles as state, and eval stays null until
 * onEngineReady runs.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FollowReadAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseVoiceAssessActivity;
import com.galrovo.qysh.bean.FollowReadTestBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceEntity;
import com.galrovo.qysh.ui.iView.task.IFollowReadView;
import com.galrovo.qysh.ui.presenter.task.FollowReadPresenter;
import com.galrovo.qysh.utils.ButtonUtils;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.VoiceAssessConfig;
import com.galrovo.qysh.utils.audio.JSONUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.utils.audio.audiodialog.AudioRecoderUtils;
import com.galrovo.qysh.utils.audio.config.SentenceConfig;
import com.galrovo.qysh.widget.HeaderView;
import com.selrarel.speech_eval_sdk.Recorder;
import com.selrarel.speech_eval_sdk.SpeechEval;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FollowReadActivity extends BaseVoiceAssessActivity<FollowReadPresenter> implements IFollowReadView, AudioRecoderUtils.OnAudioStatusUpdateListener, SpeechEval.PlayBackListener {
	/**
	 * Intent extra keys: startFollowReadActivity writes them and initView reads them back, so both
	 * must use these constants.
	 */
	public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
	public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
	public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
	public static final String TASK_WORK_DATA_TITLE_NUM = "TASK_WORK_DATA_TITLE_NUM";
	
	@BindView(R.id.m_recyclerView)
	public RecyclerView mRecyclerView;
	@BindView(R.id.play_audio_iv)
	public ImageView playAudioIv;
	@BindView(R.id.play_audio_tv)
	public TextView playAudioTv;
	@BindView(R.id.record_iv)
	public ImageView recordIv;
	@BindView(R.id.record_tv)
	public TextView recordTv;
	@BindView(R.id.header_view)
	public HeaderView headerView;
	@BindView(R.id.score_layout)
	public LinearLayout scoreLayout;
	@BindView(R.id.time_tv)
	public TextView timeTv;
	@BindView(R.id.score_tv)
	public TextView scoreTv;
	@BindView(R.id.play_audio_layout)
	public LinearLayout playAudioLayout;
	@BindView(R.id.record_layout)
	public LinearLayout recordLayout;
	@BindView(R.id.next_layout)
	public LinearLayout nextLayout;
	@BindView(R.id.next_iv)
	public ImageView nextIv;
	@BindView(R.id.next_tv)
	public TextView nextTv;
	@BindView(R.id.read_error_tv)
	public TextView readErrorTv;
	@BindView(R.id.read_error_iv)
	public ImageView readErrorIv;
	@BindView(R.id.read_omit_tv)
	public TextView readOmitTv;
	@BindView(R.id.read_omit_iv)
	public ImageView readOmitIv;
	@BindView(R.id.read_right_tv)
	public TextView readRightTv;
	@BindView(R.id.read_right_iv)
	public ImageView readRightIv;
	
	public FollowReadAdapter followReadAdapter;
	public FollowReadPresenter presenter;

	/**
	 * followList, wavList and wavTimeList are parallel lists indexed by sentence position; initUI
	 * appends to all three together so the indexes stay aligned.
	 */
	public List<FollowReadTestBean> followList = new ArrayList<>();
	public List<String> wavList = new ArrayList<>();
	/**
	 * Recording lengths in milliseconds, as returned by MediaPlayer.getDuration in handleResult.
	 */
	public List<Integer> wavTimeList = new ArrayList<>();
	
	public TaskWorkInfoBean taskWorkInfoBean;
	public TaskMissionListBean taskMissionListBean;
	public String taskId;
	public String titleNum;
	
	/**
	 * Index of the sentence being read; only the next button advances it.
	 */
	public int mPosition = 0;
	/**
	 * Flips on each record tap; onDestroy reads it to cancel an evaluation that is still running.
	 */
	public boolean isRecord = false;
	public AudioRecoderUtils mRecoderUtils;
	public SpeechEval eval;
	public MediaPlayerUtil mediaPlayer;
	public Timer timer;
	/**
	 * score, json and takeTime hold the latest attempt for the current sentence until the next
	 * button copies them into followList.
	 */
	public double score;
	public JSONObject json;
	public Subscription subscription;
	public int takeTime;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_follow_read;
	}
	
	@Override
	public void initView() {
		// initUI dereferences taskMissionListBean without a null check, so the launching intent
		// must carry it.
		taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
		taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
		taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
		titleNum = getIntent().getStringExtra(TASK_WORK_DATA_TITLE_NUM);
		
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		
		initUI();
	}
	
	/**
	 * Set to true once the reference audio is prepared; the adapter is built with the value false
	 * and is later updated through setPrepared.
	 */
	public boolean isPrepared = false;
	
	private void initUI() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
		
		if (taskMissionListBean.getAnalysisList() != null && taskMissionListBean.getAnalysisList().size() > 0){
			for (int i = 0; i < taskMissionListBean.getAnalysisList().size(); i++) {
				// Each row starts with no result JSON and takes its start time and the shared file
				// from the analysis entry and the mission.
				FollowReadTestBean followReadTestBean = new FollowReadTestBean(taskMissionListBean.getAnalysisList().get(i).getSentence(),
						-1, -1, taskMissionListBean.getAnalysisList().get(i).getTime(), taskMissionListBean.getFile(), null);
				followList.add(followReadTestBean);
				// Placeholders so that wavList.set and wavTimeList.set at mPosition, in
				// handleResult and on re-record, have a slot to write.
				wavList.add("");
				wavTimeList.add(0);
			}
		}else {
			// With no sentences the activity stays open; the record and next handlers check
			// followList.size() first.
			showToast("数据异常");
		}

		// The adapter starts with an empty list; refreshAdapter fills it from followList just
		// below.
		followReadAdapter = new FollowReadAdapter(FollowReadActivity.this, new ArrayList<>(), isPrepared);
		mRecyclerView.setAdapter(followReadAdapter);
		followReadAdapter.setOnItemClick(new FollowReadAdapter.MyItemClickListener() {
			@RequiresApi(api = Build.VERSION_CODES.O)
			@Override
			public void onItemClick(View view, FollowReadTestBean followReadTestBean, int position) {
				// Same logic as playaudio, applied to the tapped row.
				if (!ButtonUtils.isFastDoubleClick()) {
					if (timer != null) {
						timer.cancel();
					}
					
					// The record label reads "点击结束录音" only while recording, so reference playback
					// is blocked during a recording.
					if (recordTv.getText().equals("点击结束录音")) {
						showToast("录音时不能播放");
					} else {
						if (eval != null && isPlayBack) {
							eval.stopPlayBack();
						}
						isPlayBack = false;
						playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
						playAudioTv.setText("播放录音");
						
						// After this pause isPlaying is false, so the seek branch below runs and
						// playback restarts from the tapped sentence.
						if (mediaPlayer.getPlayer().isPlaying()) {
							mediaPlayer.getPlayer().pause();
						}
						
						if (!mediaPlayer.getPlayer().isPlaying()) {
							// SEEK_CLOSEST needs API 26, which is why the handler carries
							// RequiresApi.
							mediaPlayer.getPlayer().seekTo(followReadTestBean.getAudioTime(), MediaPlayer.SEEK_CLOSEST);
							Log.e(className, "onItemClick AudioTime: " + followReadTestBean.getAudioTime());
							mediaPlayer.start();
							timer = new Timer();
							// Polls every 20 ms on the Timer thread and pauses once playback
							// reaches the next sentence's start. For example, with starts at 0,
							// 3200 and 7000 ms, tapping row 1 plays from 3200 to about 7000. For
							// the last row the size check fails, so playback runs to the end of
							// the file.
							timer.schedule(new TimerTask() {
								@Override
								public void run() {
									if (null != mediaPlayer  && null != mediaPlayer.getPlayer() && followList.size() > position + 1){
										if (mediaPlayer.getPlayer().getCurrentPosition() >= followList.get(position + 1).getAudioTime()){
											mediaPlayer.getPlayer().pause();
											timer.cancel();
										}
									}
								}
							}, 0, 20);
						}
					}
				}
			}
		});
		refreshAdapter();
		
		mediaPlayer = MediaPlayerUtil.getInstance();
		// Playback can only begin after preparation, so the prepared listener auto-plays the first
		// sentence's segment.
		DownloadImageUtils.downloadWav(this, taskMissionListBean.getFile(), new DownloadImageUtils.OnDownloadListener() {
			@Override
			public void onDownloadSuccess(String path) {
				mediaPlayer.playUrlAsync(FollowReadActivity.this, path);
				mediaPlayer.getPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mediaPlayer) {
						isPrepared = true;
						if (followReadAdapter != null){
							followReadAdapter.setPrepared(isPrepared);
							if (followReadAdapter.getMyResults() != null && followReadAdapter.getMyResults().size() > 0){
								// getMyResults is already filled because refreshAdapter ran before
								// the download started.
								playaudio(followReadAdapter.getMyResults().get(0), 0);
							}
						}
					}
				});

			}
		});
		// The recorder runs alongside the engine; onUpdate ignores the level values it reports.
		mRecoderUtils = new AudioRecoderUtils();
		mRecoderUtils.setOnAudioStatusUpdateListener(this);
	}

	/**
	 * 关闭计时器
	 */
	private void closeTimer() {
		// Unsubscribing stops the counter, and takeTime keeps the last whole second that was
		// emitted.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	@OnClick({R.id.play_audio_layout, R.id.record_layout, R.id.next_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.play_audio_layout:
				//录音结束之后播放录音
				if (mediaPlayer.getPlayer().isPlaying()) {
					mediaPlayer.pause();
				}
				if (eval != null) {
					isPlayBack = !isPlayBack;
					if (isPlayBack) {
						eval.playback();
						playAudioIv.setImageResource(R.mipmap.ic_task_graded_pause_audio);
						playAudioTv.setText("暂停");
					} else {
						eval.stopPlayBack();
						playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
						playAudioTv.setText("播放录音");
					}
				}
				break;
			case R.id.record_layout:
				if (followList.size() > 0) {
					String content = recordTv.getText().toString().trim();
					// handleResult sets this label, so this branch discards a scored attempt: it
					// hides the result panels, clears the current score, time, JSON, recording
					// path and length, and returns to the idle label.
					if (content.equals("重新录制")) {
						recordTv.setText("开始跟读");
						recordIv.setImageResource(R.mipmap.ic_record_start);
						timeTv.setVisibility(View.GONE);
						scoreLayout.setVisibility(View.GONE);
						playAudioLayout.setVisibility(View.GONE);
						nextLayout.setVisibility(View.GONE);
						
						score = -1;
						takeTime = -1;
						json = null;
						followList.get(mPosition).setJson(null);
						wavList.set(mPosition, null);
						wavTimeList.set(mPosition, 0);
						
						refreshAdapter();
					} else {
						// Taps before the engine is ready are ignored without flipping isRecord.
						if (eval == null) {
							break;
						}
						isRecord = !isRecord;
						if (isRecord) {
							if (mediaPlayer.getPlayer().isPlaying()) {
								mediaPlayer.pause();
							}
							timeTv.setVisibility(View.VISIBLE);
							recordTv.setText("点击结束录音");
							recordIv.setImageResource(R.mipmap.ic_record_stop);
							// Evaluation starts with the current sentence as reference text, then
							// the recorder, then the counter; stopping follows the same order.
							start(followList.get(mPosition).getContent());
							mRecoderUtils.startRecord();
							startTime();
						} else {
							timeTv.setVisibility(View.GONE);
							recordTv.setText("开始跟读");
							recordIv.setImageResource(R.mipmap.ic_record_start);
							// Stopping only ends capture; the score arrives later through
							// handleResult, which switches the screen to the scored state.
							stop();
							mRecoderUtils.stopRecord();
							closeTimer();
						}
					}
				} else {
					showToast("数据异常");
				}
				break;
			// Reachable only when handleResult has enabled the layout, that is, with a score of at
			// least 60; the current attempt is committed into followList before moving on.
			case R.id.next_layout:
				if (followList.size() > 0) {
					followList.size();
					recordTv.setText("开始跟读");
					recordIv.setImageResource(R.mipmap.ic_record_start);
					timeTv.setVisibility(View.GONE);
					scoreLayout.setVisibility(View.GONE);
					playAudioLayout.setVisibility(View.GONE);
					nextLayout.setVisibility(View.GONE);

					followList.get(mPosition).setScore(score);
					followList.get(mPosition).setTaskTime(takeTime);
					followList.get(mPosition).setJson(json);
					refreshAdapter();
					
					// Last sentence: build the combined result. Three JSON objects a, b and c join
					// as "a&b&c"; task times are summed; recording lengths are summed in
					// milliseconds and then integer-divided, so 2500 + 3600 = 6100 ms becomes 6 s.
					if (mPosition + 1 == followList.size()) {
						//全部做完，进入结果页
						StringBuilder builder = new StringBuilder();
						boolean first = true;
						int time = 0;
						for (int i = 0; i < followList.size(); i++) {
							time += followList.get(i).getTaskTime();
							if (first) {
								first = false;
							} else {
								builder.append("&");
							}
							// A row without a result appends the text "null", because
							// StringBuilder renders null that way.
							builder.append(followList.get(i).getJson());
						}
						int wavAllTime = 0;
						for (int i = 0; i < wavTimeList.size(); i++) {
							wavAllTime += wavTimeList.get(i);
						}
						wavAllTime = wavAllTime / 1000;
						TaskGradedActivity.startTaskGradedActivity(this, taskWorkInfoBean, taskMissionListBean, taskId, builder.toString(), time, titleNum, CommonUtils.listToString(wavList), wavAllTime);
						finish();
					} else {
						//还有数据
						mPosition++;
						// Advances and auto-plays the next sentence's reference segment.
						playaudio(followReadAdapter.getMyResults().get(mPosition), mPosition);
					}
				}
				break;
		}
	}
	
	public boolean isPlayBack = false;
	/**
	 * Called after preparation and after "next"; it repeats the row-click behavior for a given
	 * row.
	 */
	private void playaudio(FollowReadTestBean followReadTestBean, final int position) {
		if (timer != null) {
			timer.cancel();
		}
		if (recordTv.getText().equals("点击结束录音")) {
			showToast("录音时不能播放");
		} else {
			if (eval != null && isPlayBack) {
				eval.stopPlayBack();
			}
			isPlayBack = false;
			playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
			playAudioTv.setText("播放录音");
			
			if (mediaPlayer.getPlayer().isPlaying()) {
				mediaPlayer.getPlayer().pause();
			}
			
			if (!mediaPlayer.getPlayer().isPlaying()) {
				mediaPlayer.getPlayer().seekTo(followReadTestBean.getAudioTime(), MediaPlayer.SEEK_CLOSEST);
				Log.e(className, "onItemClick AudioTime: " + followReadTestBean.getAudioTime());
				mediaPlayer.start();
				timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						if (null != mediaPlayer  && null != mediaPlayer.getPlayer() && followList.size() > position + 1){
							if (mediaPlayer.getPlayer().getCurrentPosition() >= followList.get(position + 1).getAudioTime()){
								mediaPlayer.getPlayer().pause();
								timer.cancel();
							}
						}
					}
				}, 0, 20);
			}
		}
	}
	
	/**
	 * 刷新数据
	 */
	private void refreshAdapter() {
		// The adapter keeps its own list, so every change to followList must be copied over by
		// this method.
		followReadAdapter.getMyResults().clear();
		followReadAdapter.getMyResults().addAll(followList);
		followReadAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Reconfigures the engine on each attempt: Simplified Chinese, 16 kHz, saved audio under the
	 * configured path, a 100-point scale, and sentence mode with phoneme and realtime output.
	 */
	private void start(String content) {
		eval.setLangType(SpeechEval.LangType.zhHans);
		eval.setSampleRate(16000);
		// 开启音频URL
		eval.setAudioUrl(true);
		// 保存音频文件
		eval.setSaveAudio(true);
		// 音频保存路径
		eval.setAudioSavePath(VoiceAssessConfig.audioSavePath(this));
		
		//设置分数制
		eval.setScale(100);
		//设置偏移敏感度
		eval.setRatio(1.3f);
		//设置容错率
		eval.setLooseness(4);

		JSONObject params = new JSONObject();
		SpeechEval.Mode mode = SpeechEval.Mode.SENTENCE; // 评测模式
		try {
			params.put("mode", mode);
			params.put("refText", StringUtils.matcher(content));
			params.put("phonemes", true);
			params.put("realtime_full", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		eval.setParamsJson(params);
		// A fresh recorder is created for every attempt.
		Recorder rc = eval.createRecorder();
		eval.start(rc);
	}
	
	//开启跟读页面
	public static void startFollowReadActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String taskId, String titleNum) {
		Intent intent = new Intent(context, FollowReadActivity.class);
		intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
		intent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBean);
		intent.putExtra(TASK_WORK_TASK_ID, taskId);
		intent.putExtra(TASK_WORK_DATA_TITLE_NUM, titleNum);
		context.startActivity(intent);
	}

	/**
	 * 开始计时
	 */
	private void startTime() {
		// Emits 0, 1, 2 and so on, starting at once and then every second, on the computation
		// scheduler; results are delivered on the main thread so the label can be updated.
		// take(100000) bounds the stream. After 65 s, takeTime is 65.
		subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
				.take(100000)
				.map(new Func1<Long, Long>() {
					@Override
					public Long call(Long aLong) {
						Log.e(className, "aLong: " + aLong);
						return aLong;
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
						takeTime = aLong.intValue();
						timeTv.setText(TimeUtil.secToTime1((long) aLong));
					}
				});
	}
	
	//停止录音
	private void stop() {
		eval.stop();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops playback of the user's recording when the screen leaves the foreground and resets
		// the play button.
		if (eval != null && isPlayBack) {
			eval.stopPlayBack();
			isPlayBack = false;
			playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
			playAudioTv.setText("播放录音");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the counter and the segment timer, cancels an evaluation still in progress, and
		// releases the shared player.
		closeTimer();
		if (timer != null) {
			timer.cancel();
		}
		if (isRecord) {
			isRecord = false;
			eval.cancel();
			mRecoderUtils.stopRecord();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	@Override
	public void initData() {
		// Creates and initializes the presenter; eval itself is delivered separately, through
		// onEngineReady.
		presenter = new FollowReadPresenter(this, this);
		presenter.init();
	}

	@Override
	public void showError(String code, String msg) {

	}

	@Override
	public HeaderView createHeaderView() {
		headerView.setTitleTextColor(R.color.color_white);
		headerView.setTitleLabelText("跟读任务");
		return headerView;
	}

	@Override
	public void onUpdate(double db) {

	}

	@Override
	public void onEngineReady(SpeechEval speechEval) {
		// The only place eval is assigned; registering as playback listener lets stopPlayBack
		// below reset the button state.
		eval = speechEval;
		MyApplication.getInstance().setSpeechEval(speechEval);
		speechEval.setPlayBackListener(this);
	}

	@Override
	public void handleResult(String res) {
		Log.e(className, "getResultFromServer: " + res);
		// The raw engine result is converted to the older JSON layout before parsing, and the
		// views are updated on the UI thread.
		final String jsonData = JSONUtils.sentenceNewJsonToOldJson(res);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				recordTv.setText("重新录制");
				timeTv.setVisibility(View.GONE);
				recordIv.setImageResource(R.mipmap.ic_task_graded_replay);
				scoreLayout.setVisibility(View.VISIBLE);
				playAudioLayout.setVisibility(View.VISIBLE);
				nextLayout.setVisibility(View.VISIBLE);
				
				try {
					json = new JSONObject(jsonData);
				} catch (JSONException e) {
					e.printStackTrace();
				}
					// The parsed overall score decides the gate. For example, 59.5 greys out and
					// disables "next", while 60.0 enables it.
					SentenceEntity result = SentenceConfig.cnResultJson(json);
					//低于60分时不能点击下一步
					if (60.0D > result.overall) {
						nextIv.setImageResource(R.mipmap.ic_task_gary_next);
						nextTv.setTextColor(getResources().getColor(R.color.color_BDC2C7));
						nextLayout.setEnabled(false);
					} else {
						nextIv.setImageResource(R.mipmap.ic_task_next);
						nextTv.setTextColor(getResources().getColor(R.color.color_white));
						nextLayout.setEnabled(true);
					}
					scoreTv.setText(result.overall + "");
					score = result.overall;
					followList.get(mPosition).setJson(json);
					// Records where the engine saved this attempt, so the path can be passed to
					// the results screen.
					wavList.set(mPosition, eval.getWavPath());
					try {
						// A temporary local player, prepared synchronously, only to read the
						// recording's length; it is released right after.
						MediaPlayer mediaPlayer = new MediaPlayer();
						mediaPlayer.setDataSource(eval.getWavPath());
						mediaPlayer.prepare();
						wavTimeList.set(mPosition, mediaPlayer.getDuration());
						Log.e(className, "onPrepared: " + mediaPlayer.getDuration());
						mediaPlayer.release();
					} catch (IOException e) {
						e.printStackTrace();
					}
					refreshAdapter();
			}
		});
	}

	@Override
	public void handleRealtimeResult(String i) {
		super.handleRealtimeResult(i);
	}

	@Override
	public void startPlayBack() {
		Log.e(className, "startPlayBack: ");
	}

	@Override
	public void progressPlayBack() {
		Log.e(className, "progressPlayBack: ");
	}

	@Override
	public void stopPlayBack() {
		Log.e(className, "stopPlayBack: ");
		// Engine callback at the end of playback; clearing isPlayBack keeps the play button's
		// toggle in step with the engine.
		isPlayBack = false;
		playAudioIv.setImageResource(R.mipmap.ic_task_graded_play_audio);
		playAudioTv.setText("播放录音");
	}
}
