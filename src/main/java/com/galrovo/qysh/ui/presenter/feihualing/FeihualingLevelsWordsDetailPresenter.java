/*
 * Prepares and starts a level's fight. It fetches start parameters for the view, asks the server
 * to begin the level, then opens FeihualingFightActivity with the returned fight id once the user
 * grants record-audio permission. Network calls run on the io scheduler with replies on the main
 * thread, and each acts only on code "0" with non-null data.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.StartGameDataBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.feihualing.FeihualingFightActivity;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingLevelsWordsDetailView;
import com.galrovo.qysh.utils.PermissionsHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeihualingLevelsWordsDetailPresenter extends BasePresenter<IFeihualingLevelsWordsDetailView> {

    public FeihualingLevelsWordsDetailPresenter(Context context, IFeihualingLevelsWordsDetailView view) {
        super(context, view);
    }


    /**
     * @describe:获取评测过程参数
     */
    public void getStartGameData(String levelId) {

        NetWorkClient.getInstance().getStartGameData(levelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<StartGameDataBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<StartGameDataBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                view.showStartGameData(model.getData());
                            }
                        }
                    }
                });
    }

    /**
     * @describe:开始游戏
     */
    public void startBreakThrough(Activity activity,String levelId,String wordId,String modeId,String roomId){
        // Only levelId is sent. wordId, modeId and roomId are held until the fight screen is
        // opened.
        NetWorkClient.getInstance().startBreakThrough(levelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Long>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<Long> model) {
                        super.onNext(model);
                                 if (model.code.equals("0")){
                                     if (model.getData()!=null){
                                         // The server returns the fight id as a Long, and it is
                                         // turned into its decimal text, so 123 becomes "123".
                                         String fightId=""+String.valueOf(model.getData());
                                         startFeihualingFightActivity(activity, fightId,wordId,modeId,roomId);
                                     }
                                 }
                    }
                });
    }
    /**
     * @describe:跳转到飞花令战斗界面
     */
    public void startFeihualingFightActivity(Activity activity,String fightId,String wordId,String modeId,String roomId) {
        // The two Chinese strings are the title and explanation shown for the permission request,
        // which asks only for RECORD_AUDIO.
        PermissionsHelper.getPermissions(activity,activity, "获取录音权限", "以便在朗读是获取录音分析朗读结果", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isGranted) {
                if (isGranted) {

                    // The fight screen is always opened in the FEIHUALING_FIGHT_TRAINING mode,
                    // with the ids passed through unchanged.
                    FeihualingFightActivity.startFeihualingFightActivity(FeihualingLevelsWordsDetailPresenter.this.context,FeihualingFightActivity.FEIHUALING_FIGHT_TRAINING,fightId,wordId,modeId,roomId);

                } else {
                    // If permission is refused, the user gets a toast and no fight screen opens,
                    // although the server has already been asked to start the level.
                    showToast(FeihualingLevelsWordsDetailPresenter.this.context.getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

}
