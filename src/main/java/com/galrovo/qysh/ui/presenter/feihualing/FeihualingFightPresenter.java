/*
 * Handles one fight screen's server calls: submitting answers, fetching in-game battle state,
 * deleting a room and fetching the final result. Each call goes through NetWorkClient, with the
 * request on the RxJava io scheduler and the reply handled on the Android main thread. Handlers
 * act only when the reply code is "0", then either call back into IFeihualingFightView or act on
 * the Activity passed in. getBattleResult ends a fight. It posts "REQUEST_GAME_BATTLE_OVER" on
 * RxBus, shows a FeihualingFightVictoryDialog and maps the dialog's button positions to other
 * screens or further bus events.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.BattleResultBean;
import com.galrovo.qysh.bean.GameBattleInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.dialog.FeihualingFightVictoryDialog;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.feihualing.FeihualingFightWordsRankingListActivity;
import com.galrovo.qysh.ui.activity.feihualing.FightDetailActivity;
import com.galrovo.qysh.ui.activity.feihualing.RankRandomMatchingActivity;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingFightView;
import com.galrovo.qysh.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeihualingFightPresenter extends BasePresenter<IFeihualingFightView> {


    /**
     * The context and view handed to BasePresenter are the ones the reply handlers below read as
     * context and view.
     */
    public FeihualingFightPresenter(Context context, IFeihualingFightView view) {
        super(context, view);
    }

    /**
     * Sends the player's words for one round of the fight identified by fightId, along with the
     * mode and level ids.
     */
    public void judgeData( String fightId, String words, int commandState, int battleRound, String modeId, String levelId) {

        NetWorkClient.getInstance().judgeData(fightId, words, commandState, battleRound, modeId, levelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        // Only a "0" reply reaches the view, so a rejected answer or a failed
                        // request gives it no success callback from here.
                        if (model.code.equals("0")) {
                            view.sendAnswerSuccess();
                        }
                    }
                });
    }

    /**
     * The Activity is finished only after the server confirms the deletion, so the screen stays
     * open if the room could not be removed.
     */
    public void deleteRoom(Activity activity, String roomId) {
        NetWorkClient.getInstance().deleteRoom(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * @describe:游戏中间数据
     */
    public void gameBattleInfo(int commandState, String fightId) {
        // The third argument is fixed at 0 for every call made from this presenter.
        NetWorkClient.getInstance().gameBattleInfo(commandState, fightId, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameBattleInfoBean>>(context, false) {
                    @Override
                    public void onNext(BaseObjectModel<GameBattleInfoBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // A success reply without data is ignored, so the view keeps showing
                            // whatever battle state it had before.
                            if (model.getData() != null) {
                                GameBattleInfoBean data = model.getData();
                                view.showGameBattleInfoData(data);
                            }
                        }
                    }
                });
    }

    /**
     * @describe:结果回显
     */
    public void getBattleResult(Activity activity, String fightId, int mode, String wordId, String modeId, String roomId) {
        // Only fightId and mode go to the server; wordId, modeId and roomId are kept for the
        // dialog's button handlers below.
        NetWorkClient.getInstance().getBattleResult(fightId, mode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BattleResultBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<BattleResultBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                BattleResultBean data = model.getData();
                                // The game-over event is posted before the dialog is shown, so
                                // RxBus listeners hear it whether or not the user taps any button.
                                RxBus.getInstance().post("REQUEST_GAME_BATTLE_OVER");
                                // The win flag is true only when getSucceed() is exactly 1; any
                                // other value, such as 0, shows the dialog as not won.
                                FeihualingFightVictoryDialog dialog = new FeihualingFightVictoryDialog(activity, activity.getWindowManager(), mode, data.getSucceed() == 1, data);
                                dialog.show();
                                // Positions 1, 2, 3, 5 and 6 are handled; any other position falls
                                // through the switch and does nothing.
                                dialog.onClickListener(new FeihualingFightVictoryDialog.MyItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        switch (position) {
                                            // Posts the "again" event and closes the dialog. It
                                            // reopens the matching screen only when roomId is
                                            // non-empty, then finishes this activity in every
                                            // case. With a null or empty roomId the user simply
                                            // leaves the fight.
                                            case 2://返回房间
                                                RxBus.getInstance().post("REQUEST_GAME_BATTLE_AGAIN");
                                                dialog.dismiss();
                                                if (!TextUtils.isEmpty(roomId)) {
                                                    RankRandomMatchingActivity.startActivity(FeihualingFightPresenter.this.context, roomId);
                                                }
                                                activity.finish();
                                                break;
                                            // Opens the detail screen with the fetched result but
                                            // neither dismisses the dialog nor finishes the
                                            // activity.
                                            case 1://战斗详情
                                                FightDetailActivity.startFightDetailActivity(FeihualingFightPresenter.this.context, mode, fightId, data);

                                                break;
                                            // Like the detail case, this leaves the dialog and
                                            // activity open while showing the ranking for the
                                            // given word and mode ids.
                                            case 3://总榜
                                                FeihualingFightWordsRankingListActivity.startFeihualingFightWordsRankingListActivity(FeihualingFightPresenter.this.context, mode, wordId, modeId);
                                                break;
                                            // Posts the replay event before dismissing the dialog
                                            // and finishing the activity, so listeners receive it
                                            // while this screen is closing.
                                            case 5://回放
                                                RxBus.getInstance().post("REQUEST_GAME_BATTLE_REPLAY");
                                                dialog.dismiss();
                                                activity.finish();
                                                break;
                                            // Closes the dialog and the activity without posting
                                            // any RxBus event.
                                            case 6:
                                                dialog.dismiss();
                                                activity.finish();

                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }
}
