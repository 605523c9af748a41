/*
 * Shows the battle word before the fight and starts the fight screen after a short countdown.
 * initView reads the type, room id, user id and activity id extras, shows the start layout only
 * for the player whose id matches the current user, and asks the presenter for the word. When
 * showWordDetail receives it, the word is displayed and a 3-second countdown begins; at zero the
 * fight screen opens through one of two starters, chosen by whether activityId is empty, and this
 * screen finishes. Back presses are ignored, and a replay message closes the screen.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.StartGameDataBean;
import com.galrovo.qysh.ui.iView.feihualing.IRankMatchingWordDetailView;
import com.galrovo.qysh.ui.presenter.feihualing.RankMatchingWordDetailPresenter;
import com.galrovo.qysh.utils.UserManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RankMatchingWordDetailActivity extends BaseActivity<RankMatchingWordDetailPresenter> implements IRankMatchingWordDetailView {

    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.record_tv)
    public TextView recordTv;
    @BindView(R.id.start_layout)
    public LinearLayout startLayout;
    /**
     * Defaults to -1 when the extra is missing; passed through unchanged to the fight screen.
     */
    public int type;
    /**
     * Room id used to fetch the word, distinct from the battle id that arrives with the word.
     */
    public String id;
    public String userId;
    public String activityId;
    public RankMatchingWordDetailPresenter presenter;
    public Subscription subscription;
    public static final String FEIHUALING_FIGHT_TYPE = "FEIHUALING_FIGHT_TYPE";
    public static final String FEIHUALING_FIGHT_ID = "FEIHUALING_FIGHT_ID";
    public static final String FEIHUALING_FIGHT_USER_ID = "FEIHUALING_FIGHT_USER_ID";
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_matching_word_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra(FEIHUALING_FIGHT_TYPE, -1);
        id = getIntent().getStringExtra(FEIHUALING_FIGHT_ID);
        userId = getIntent().getStringExtra(FEIHUALING_FIGHT_USER_ID);
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
        // The start layout shows only when the user id from the extras matches the current user,
        // and a null extra counts as no match; INVISIBLE keeps the layout's space so the screen
        // does not shift.
        if (UserManager.getIns().getUser().getId().equals(userId))
            startLayout.setVisibility(View.VISIBLE);
        else
            startLayout.setVisibility(View.INVISIBLE);
        // Relies on presenter, which initData creates.
        presenter.getBattleWord(id);
    }

    @Override
    public void initData() {
        presenter = new RankMatchingWordDetailPresenter(this, this);
        presenter.init();
    }

    // 倒计时期间屏蔽返回键
    @Override
    public void onBackPressed() {

    }

    @Override
    public void showWordDetail(StartGameDataBean data) {
        contentTv.setText(data.getWord());
        // The word's own id becomes the battle id handed to the fight screen when the countdown
        // ends.
        rxCountDownTimer(3, data.getId() + "");
    }

    public static void startRankMatchingWordDetailActivity(Context context, Integer type, String id, String userId, String activityId) {
        Intent intent = new Intent(context, RankMatchingWordDetailActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_TYPE, type);
        intent.putExtra(FEIHUALING_FIGHT_ID, id);
        intent.putExtra(FEIHUALING_FIGHT_USER_ID, userId);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // A replay request closes this screen before the countdown finishes.
        if (message.equals("REQUEST_GAME_BATTLE_REPLAY")) {
            finish();
        }
    }

    /**
     * take(time + 1) with time - n gives 3, 2, 1, 0 for time 3, so the fight starts about three
     * seconds after the word appears.
     */
    private void rxCountDownTimer(final int time, String battleId){
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return time - aLong;
                    }
                })
                .subscribeOn(Schedulers.computation())  // 指定 subscribe() 发生在计算线程
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())  // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    // 接收到事件的回调
                    @Override
                    public void onNext(Long i) {
                        Log.e(className, "onNext: " + i);
                        // The timer is closed before navigation so no later tick can start a
                        // second fight screen.
                        if (i == 0) {
                            closeTimer();
                            // An empty activityId selects the plain starter; otherwise the
                            // activity variant also receives activityId.
                            if (TextUtils.isEmpty(activityId)) {
                                FeihualingFightActivity.startFeihualingFightActivity(RankMatchingWordDetailActivity.this, type, id, userId, battleId);
                            } else {
                                FeihualingFightActivity.startActivityFeihualingFightActivity(RankMatchingWordDetailActivity.this, type, id, userId, battleId,activityId);
                            }
                            // Finishing after starting the fight removes this screen from the back
                            // stack.
                            finish();
                        }
                    }
                });
    }

    private void closeTimer() {
        // A null or already unsubscribed timer is skipped, so calling this again at destroy after
        // zero does nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so a screen left before zero cannot start the fight screen.
        closeTimer();
    }
}
