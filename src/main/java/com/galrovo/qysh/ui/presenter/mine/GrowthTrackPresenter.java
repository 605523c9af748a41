/*
 * Requests the achievement grade list and passes it to the view once it arrives on the main
 * thread.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrowthTrackPresenter extends BasePresenter<IGrowthTrackView> {

    public GrowthTrackPresenter(Context context, IGrowthTrackView view) {
        super(context, view);
    }

    /**
     * The request runs on an IO thread and the result comes back on the main thread. The view
     * receives the list only when the code is "0" and the list has at least one item, so a null or
     * empty list leaves the view unchanged.
     */
    public void getAchievementGrade(){
        NetWorkClient.getInstance().getAchievementGrade()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<GradeListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<GradeListBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            if(model.getList()!=null&&model.getList().size()>0){
                                view.showGradeList(model.getList());
                            }
                        }
                    }
                });

    }
}
