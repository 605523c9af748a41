/*
 * Runs the waiting screen for a random ranked match. It shows the user's avatar, then polls the
 * presenter every three seconds with the current room id and activity id. showGameMatchingData
 * stores the room id from each result; on a match it stops polling, opens the prepare screen and
 * closes this one. Leaving through the header back icon or the system back key asks for
 * confirmation first. Once a room id is known, confirming stops polling and asks the presenter to
 * delete the room instead of finishing directly.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameMatchingBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.feihualing.IRankRandomMatchingView;
import com.galrovo.qysh.ui.presenter.feihualing.RankRandomMatchingPresenter;
import com.galrovo.qysh.utils.JEventUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.RadarScanView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 排位赛随机匹配
 */
public class RankRandomMatchingActivity extends BaseHeaderActivity<RankRandomMatchingPresenter> implements IRankRandomMatchingView , HeaderView.OnHeaderClickListener{

  /**
   * Intent extra key that startActivity writes and initView reads back as the activity id.
   */
  public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";
  @BindView(R.id.header_view)
  public HeaderView headerView;
  @BindView(R.id.avatar_iv)
  public CircleImageView avatarIv;
  @BindView(R.id.m_radar_scanView)
  public RadarScanView mRadarScanView;
  /**
   * Handle of the running poll; null when no poll is active, so stopRollPolling can be called more
   * than once.
   */
  public Disposable mDisposable;
  public RankRandomMatchingPresenter presenter;
  /**
   * Empty until the first matching result arrives; while empty, confirming exit just finishes the
   * screen.
   */
  public String roomId;
  public String activityId;


  @Override
  public void initView() {
    activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
    LoadImageUtils.loadCircleImage(this, UserManager.getIns().getUser().getAvatar(), avatarIv);
    // Polling starts after activityId is read, so the first request already carries it, while
    // roomId is still null on that first call.
    rollPolling();
    JEventUtils.onCountEvent(this,"飞花排位");
    JEventUtils.onBrowseEvent(this, "id", "飞花排位", "飞花排位", 1.0F);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_rank_random_matching;
  }

  @Override
  public HeaderView createHeaderView() {
    return headerView;
  }

  private void rollPolling() {
    // The first tick fires at once and then every 3 seconds; ticks are moved to the main thread so
    // the presenter is called there.
    mDisposable = Flowable.interval(0, 3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            presenter.gameMatching(roomId, activityId);
          }
        }).subscribe();
  }

  private void stopRollPolling() {
    if (mDisposable != null) {
      mDisposable.dispose();
      mDisposable = null;
    }
  }

  @Override
  public void onRightTextClicked() {

  }

  @Override
  public void onRightImageClicked() {

  }

  @Override
  public void onLeftImageClicked() {
    TipDialog tipDialog = new TipDialog(RankRandomMatchingActivity.this,getWindowManager());
    tipDialog.show("温馨提示","正在匹配中，确定退出？","取消","退出");
    tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Only position 1 acts here. With a known room, polling stops before the delete request so
        // no further matching request follows it, and the screen is not finished here.
        if (position == 1){
          if(!TextUtils.isEmpty(roomId)){
            stopRollPolling();
            presenter.deleteRoom(RankRandomMatchingActivity.this,roomId);
          }else {
            finish();
          }
        }
      }
    });
  }

  public static void startActivity(Context context, String activityId) {
    Intent intent = new Intent(context, RankRandomMatchingActivity.class);
    intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, activityId);
    context.startActivity(intent);
  }


  @Override
  public void showGameMatchingData(GameMatchingBean bean) {
    // Stored on every result, matched or not, so later polls and the exit dialog use the server's
    // room id.
    roomId = bean.getRoomId() + "";
    // A matchSuccess of 1 ends the wait; any other value keeps polling.
    if (bean.getMatchSuccess() == 1) {
      stopRollPolling();
      RankFriendsPrepareActivity.startRankFriendsPrepareActivity(this, bean.getRoomId() + "", bean.getBattleAvatar(), bean.getBattleName(), activityId);
      finish();
    }
  }

  @Override
  public void initData() {
    presenter= new RankRandomMatchingPresenter(this,this);
    presenter.init();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the poll when the screen is destroyed, so ticks no longer reach the presenter.
    stopRollPolling();
  }


  @Override
  public void onBackPressed() {
    // Same confirm-and-leave flow as onLeftImageClicked; super is not called, so pressing back
    // alone does not close the screen.
    TipDialog tipDialog = new TipDialog(this,getWindowManager());
    tipDialog.show("温馨提示","正在匹配中，确定退出？","取消","退出");
    tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        if (position == 1){
          if(!TextUtils.isEmpty(roomId)){
            stopRollPolling();
            presenter.deleteRoom(RankRandomMatchingActivity.this,roomId);
          }else {
            finish();
          }
        }
      }
    });
  }
}
