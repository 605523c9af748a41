/*
 * Keeps two players in a room before a ranked round, sending this player's ready request and
 * watching the opponent until the room resolves. On start it reads the room, opponent and activity
 * extras, shows both avatars, then runs a one-second poll that asks the presenter whether everyone
 * is ready, alongside a 30-second countdown. Poll answers come back through showGameReadyData:
 * both ready opens the word screen once audio permission is granted, and an opponent who left ends
 * in room deletion. A non-null mDisposable marks polling as live. isReady stops the countdown from
 * timing the player out, and each exit path stops both the poll and the timer before deleting the
 * room.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameReadyBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.feihualing.IRankFriendsPrepareView;
import com.galrovo.qysh.ui.presenter.feihualing.RankFriendsPreparePresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.GradientColorTextView;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RankFriendsPrepareActivity extends BaseHeaderActivity<RankFriendsPreparePresenter> implements IRankFriendsPrepareView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.avatar_iv)
    public CircleImageView avatarIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.friend_avatar_iv)
    public CircleImageView friendAvatarIv;
    @BindView(R.id.friend_name_tv)
    public TextView friendNameTv;
    @BindView(R.id.time_tv)
    public GradientColorTextView timeTv;
    @BindView(R.id.ready_tv)
    public StrokeTextView readyTv;
    /**
     * Created in initData and used by every poll tick, so it must exist before rollPolling's first
     * tick runs.
     */
    public RankFriendsPreparePresenter presenter;
    /**
     * Room being waited in; when empty, leaving just finishes the screen instead of deleting a
     * room.
     */
    public String roomId;
    public String battleAvatar;
    public String battleName;
    /**
     * Stays null when the four-argument starter was used, and is forwarded unchanged to the word
     * screen.
     */
    public String activityId;
    public static final String FEIHUALING_FIGHT_ROOM_ID = "FEIHUALING_FIGHT_ROOM_ID";
    public static final String FEIHUALING_FIGHT_BATTLE_AVATAR = "FEIHUALING_FIGHT_BATTLE_AVATAR";
    public static final String FEIHUALING_FIGHT_BATTLE_NAME = "FEIHUALING_FIGHT_BATTLE_NAME";
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";
    /**
     * Set only by isReady(); when the countdown reaches zero, true means the room is kept.
     */
    public boolean isReady;
    /**
     * Countdown subscription; null until rxCountDownTimer runs.
     */
    public Subscription subscription;
    /**
     * Poll handle; null both before polling starts and after stopRollPolling, which
     * showGameReadyData reads as "stop handling answers".
     */
    public Disposable mDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_friends_prepare;
    }

    @Override
    public void initView() {
        roomId = getIntent().getStringExtra(FEIHUALING_FIGHT_ROOM_ID);
        battleAvatar = getIntent().getStringExtra(FEIHUALING_FIGHT_BATTLE_AVATAR);
        battleName = getIntent().getStringExtra(FEIHUALING_FIGHT_BATTLE_NAME);
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
        LoadImageUtils.loadCircleImage(this, UserManager.getIns().getUser().getAvatar(), avatarIv);
        LoadImageUtils.loadCircleImage(this, battleAvatar, friendAvatarIv);
        friendNameTv.setText(battleName);
        rollPolling();
        // With 30 the timer shows 30 down to 0, which is 31 ticks about a second apart.
        rxCountDownTimer(30);
    }

    @Override
    public void initData() {
        presenter = new RankFriendsPreparePresenter(this, this);
        presenter.init();
    }

    /**
     * Called back through the view interface once ready is accepted; disabling the button keeps
     * gameReady from being sent twice.
     */
    @Override
    public void isReady() {
        isReady = true;
        readyTv.setText("准备中...");
        readyTv.setEnabled(false);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("飞花排位");
        return headerView;
    }

    @Override
    public void onRightTextClicked() {

    }

    @Override
    public void onLeftImageClicked() {
        // Same confirmation as onBackPressed, so the header's back image and the system back key
        // behave alike.
        TipDialog tipDialog = new TipDialog(this, getWindowManager());
        tipDialog.show("温馨提示", "正在匹配中，确定退出？", "取消", "退出");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only position 1 acts; any other choice leaves polling and the countdown running.
                if (position == 1) {
                    if (!TextUtils.isEmpty(roomId)) {
                        // Poll and timer stop before deletion so no tick can query or time out a
                        // room that is being removed.
                        stopRollPolling();
                        closeTimer();
                        presenter.deleteRoom(RankFriendsPrepareActivity.this, roomId);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onRightImageClicked() {

    }

    /**
     * Leaves the activity extra unset, so activityId reads as null and the word screen later takes
     * its non-activity branch.
     */
    public static void startRankFriendsPrepareActivity(Context context, String roomId, String battleAvatar, String battleName) {
        Intent intent = new Intent(context, RankFriendsPrepareActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_ROOM_ID, roomId);
        intent.putExtra(FEIHUALING_FIGHT_BATTLE_AVATAR, battleAvatar);
        intent.putExtra(FEIHUALING_FIGHT_BATTLE_NAME, battleName);
        context.startActivity(intent);
    }

    public static void startRankFriendsPrepareActivity(Context context, String roomId, String battleAvatar, String battleName, String activityId) {
        Intent intent = new Intent(context, RankFriendsPrepareActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_ROOM_ID, roomId);
        intent.putExtra(FEIHUALING_FIGHT_BATTLE_AVATAR, battleAvatar);
        intent.putExtra(FEIHUALING_FIGHT_BATTLE_NAME, battleName);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        TipDialog tipDialog = new TipDialog(this, getWindowManager());
        tipDialog.show("温馨提示", "正在匹配中，确定退出？", "取消", "退出");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position == 1) {
                    if (!TextUtils.isEmpty(roomId)) {
                        stopRollPolling();
                        closeTimer();
                        presenter.deleteRoom(RankFriendsPrepareActivity.this, roomId);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @OnClick(R.id.ready_tv)
    public void onViewClicked() {
        // Each tap sends a ready request; the button is disabled only when isReady() is called
        // back.
        presenter.gameReady(roomId);
    }

    @Override
    public void showGameReadyData(GameReadyBean data) {
        // 1 means both players are ready and 2 means the opponent left. Any other value changes
        // nothing and polling continues. A poll answered after the word screen opened or after
        // polling stopped is dropped.
        if (isFinishing() || mDisposable == null) {
            return;
        }
        if (data.getAllReady() == 1) {
            stopRollPolling();
            // The user id from the answer, as a string, decides on the word screen whether this
            // player sees the start layout.
            startWord(this, roomId, data.getUserId() + "");
        } else if (data.getAllReady() == 2) {
            stopRollPolling();
            showToast("对方已离开，请重新匹配！");
            presenter.deleteRoom(RankFriendsPrepareActivity.this, roomId);
        }
    }

    /**
     * The next screen records audio, so it opens only after RECORD_AUDIO is granted. On denial
     * this screen stays open.
     */
    public void startWord(final Activity activity, final String id, final String userId) {
        PermissionsHelper.getPermissions(activity, activity, "获取录音权限", "以便在字排位对战时录音分析朗读结果",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean result) {
                        if (result) {
                            // The rank type constant and the activityId field go along with the
                            // room id, so the word screen can choose the fight starter.
                            RankMatchingWordDetailActivity.startRankMatchingWordDetailActivity(activity, FeihualingFightActivity.FEIHUALING_FIGHT_RANK, id, userId,activityId);
                            // This screen finishes only after permission is granted, so an answer
                            // that arrives after that is dropped by the isFinishing check.
                            finish();
                        } else {
                            showToast(getString(R.string.permission_request_denied));
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The first tick fires with no delay and then one fires every second; each answer reaches
     * showGameReadyData, and polling runs until the handle is disposed.
     */
    private void rollPolling() {
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //实际的轮询操作
                        presenter.isAllReady(roomId);
                    }
                }).subscribe();
    }

    private void stopRollPolling() {
        // Null check makes repeated calls harmless, since the timeout, exit and poll-answer paths
        // can each stop polling.
        if (mDisposable != null) {
            mDisposable.dispose();
            // Clearing the field is what makes showGameReadyData ignore answers to polls already
            // in flight.
            mDisposable = null;
        }
    }

    /**
     * take(time + 1) with the map time - n counts down inclusively: for 30, n goes 0..30 and the
     * values shown go 30, 29, ..., 0.
     */
    private void rxCountDownTimer(final int time) {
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
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())  // 指定 Subscriber 的回调发生在主线程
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
                        // Runs on the main thread because of observeOn, so the view can be set
                        // directly.
                        timeTv.setText("" + i);
                        // At zero the timer stops. Only a player who never pressed ready gets
                        // polling stopped, the timeout text and room deletion.
                        if (i == 0) {
                            closeTimer();
                            if (!isReady) {
                                stopRollPolling();
                                readyTv.setText("已超时...");
                                readyTv.setEnabled(false);
                                presenter.deleteRoom(RankFriendsPrepareActivity.this, roomId);
                            }
                        }
                    }
                });
    }

    private void closeTimer() {
        // Skips a subscription that was never created or is already unsubscribed, as the timeout
        // and exit paths can both call this.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRollPolling();
        closeTimer();
    }
}
