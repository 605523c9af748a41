/*
 * Creates a friend battle room and can remove it again. gameMatching calls the shared match
 * endpoint with the lid, the value 1 and no third value, then forwards the GameMatchingBean to
 * showGameMatchingData on code "0". deleteRoom deletes by game key and finishes the passed
 * activity on success. Both requests run on an IO thread with results on the main thread.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameMatchingBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IRankFriendsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 好友约战
 */
public class RankFriendsPresenter extends BasePresenter<IRankFriendsView> {
    public RankFriendsPresenter(Context context, IRankFriendsView view) {
        super(context, view);
    }

    /**
     * 好友约战创建房间
     */
    public void gameMatching(String lid){
        // Same client method as random matching; this path passes 1 and null where the
        // random-matching presenter passes 0 and a flowerNo.
        NetWorkClient.getInstance().gameMatching(lid,1,null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameMatchingBean>>(context,false){
                    @Override
                    public void onNext(BaseObjectModel<GameMatchingBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            if(model.getData()!=null){
                                // Success responses without data are ignored.
                                view.showGameMatchingData(model.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 删除对战
     */
    public void deleteRoom(final Activity activity, String gameKey){
        NetWorkClient.getInstance().deleteRoom(gameKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // Finishing waits for server confirmation, so a failed delete leaves
                            // the user on this screen.
                            activity.finish();
                        }
                    }
                });
    }
}
