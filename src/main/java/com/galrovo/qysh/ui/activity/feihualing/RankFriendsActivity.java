/*
 * Runs a ranked-fight matching room. On start, the screen sends a matching request through the
 * presenter. The presenter reports results to showGameMatchingData, which records the room id and,
 * once a match succeeds, opens the preparation screen and closes this one. After an invite is
 * shared, the screen polls the matching request once a second; mDisposable holds that polling and
 * is disposed on exit, on match or on destroy. Both the back key and the header's left image ask
 * for confirmation before leaving. With a room id, confirming deletes the room through the
 * presenter.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameMatchingBean;
import com.galrovo.qysh.bean.WebShareBean;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.feihualing.IRankFriendsView;
import com.galrovo.qysh.ui.presenter.feihualing.RankFriendsPresenter;
import com.galrovo.qysh.utils.H5UrlConstants;
import com.galrovo.qysh.utils.JEventUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 *
 * @description 对战房间
 */

public class RankFriendsActivity extends BaseHeaderActivity<RankFriendsPresenter> implements IRankFriendsView, HeaderView.OnHeaderClickListener {

    /**
     * Intent extra key: startActivity writes it and initView reads it back into activityId.
     */
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";

    @BindView(R.id.header_view)
    HeaderView headerView;

    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;

    @BindView(R.id.invite_friends_tv)
    StrokeTextView inviteFriendsTv;

    private RankFriendsPresenter presenter;

    private Disposable mDisposable;

    private String activityId;

    private String roomId;

    /**
     * activityId may be null; showGameMatchingData then opens the preparation screen without an
     * activity id.
     */
    public static void startActivity(Context from, String activityId) {
        Intent intent = new Intent(from, RankFriendsActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, activityId);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_friends;
    }

    @Override
    public void initData() {
        presenter = new RankFriendsPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
        LoadImageUtils.loadCircleImage(this, UserManager.getIns().getUser().getAvatar(), avatarIv);
        // roomId is still null on this first call, because only showGameMatchingData assigns it.
        presenter.gameMatching(roomId);
        JEventUtils.onCountEvent(this, "飞花排位");
        JEventUtils.onBrowseEvent(this, "id", "飞花排位", "飞花排位", 1.0F);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("对战房间");
        return headerView;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the key alone never closes the screen; only the dialog's exit
        // choice does.
        final TipDialog tipDialog = new TipDialog(this, getWindowManager());
        tipDialog.show("温馨提示", "正在匹配中，确定退出？", "取消", "退出");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int rightOrLeft) {
                // Only a reported value of 1 continues; any other value does nothing here.
                if (rightOrLeft == 1) {
                    // Polling stops before the delete request, so no further matching calls go out
                    // for that room. This branch does not call finish itself.
                    if (!TextUtils.isEmpty(roomId)) {
                        stopRollPolling();
                        presenter.deleteRoom(RankFriendsActivity.this, roomId);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing the interval here stops matching requests from running after the activity is
        // destroyed.
        super.onDestroy();
        stopRollPolling();
    }

    @Override
    public void onLeftImageClicked() {
        // Same confirm-and-leave flow as onBackPressed.
        final TipDialog tipDialog = new TipDialog(this, getWindowManager());
        tipDialog.show("温馨提示", "正在匹配中，确定退出？", "取消", "退出");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int rightOrLeft) {
                if (rightOrLeft == 1) {
                    if (!TextUtils.isEmpty(roomId)) {
                        stopRollPolling();
                        presenter.deleteRoom(RankFriendsActivity.this, roomId);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onRightTextClicked() {

    }

    @Override
    public void onRightImageClicked() {

    }

    @OnClick(R.id.invite_friends_tv)
    public void onViewClicked() {
        // The invite link is built from the current roomId and activityId, and the share title
        // names the current user.
        WebShareBean shareBean = new WebShareBean("https://cdn.example/app-images/%E5%BE%AE%E4%BF%A1%E7%BC%A9%E7%95%A5%E5%9B%BE.png",
                H5UrlConstants.INVITE_FRIENDS_FIGHT(roomId, activityId),
                "飞花令对战，在规定的时间内说出含有规定关键字的诗句即可",
                UserManager.getIns().getUser().getName() + "邀请你进行飞花令对战",
                "");
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.showThis(getSupportFragmentManager(), ShareDialog.class.getSimpleName(),
                shareBean.getTitle(), shareBean.getContent(), shareBean.getUrl(), shareBean.getImg(), false);
        // Polling starts only when the share dialog reports success.
        shareDialog.onClickListener(new ShareDialog.MyDialogClickListener() {
            @Override
            public void onShareSuccess() {
                rollPolling();
            }
        });
    }

    @Override
    public void showGameMatchingData(GameMatchingBean bean) {
        // String concatenation turns a room id of 42 into "42". The id is stored even before a
        // match succeeds, so later polls and a room delete use it.
        roomId = bean.getRoomId() + "";
        // Any value other than 1 keeps this screen open and leaves any polling running.
        if (bean.getMatchSuccess() == 1) {
            stopRollPolling();
            if (TextUtils.isEmpty(activityId)) {
                RankFriendsPrepareActivity.startRankFriendsPrepareActivity(
                        this, bean.getRoomId() + "", bean.getBattleAvatar(), bean.getBattleName());
            } else {
                RankFriendsPrepareActivity.startRankFriendsPrepareActivity(
                        this, bean.getRoomId() + "", bean.getBattleAvatar(), bean.getBattleName(), activityId);
            }
            // Finishing after the next screen starts keeps this room from coming back into view
            // behind it.
            finish();
        }
    }

    /**
     * Stopping first keeps repeated share successes from stacking subscriptions. The interval
     * emits at once, then every second; each tick calls gameMatching on the main thread with the
     * latest roomId.
     */
    private void rollPolling() {
        stopRollPolling();
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        presenter.gameMatching(roomId);
                    }
                }).subscribe();
    }

    /**
     * Nulling the field makes a second call a no-op, so it can be called from several exit paths.
     */
    private void stopRollPolling() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
