/*
 * Requests achievement detail for a year and month and hands the list to the view. The call runs
 * on IO and the result comes back on the main thread. When the code is "0", the view always
 * receives a list: the server's list if it has items, otherwise a new empty ArrayList.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AchievementDetailBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IAchievementCenterDetailView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AchievementCenterDetailPresenter extends BasePresenter<IAchievementCenterDetailView> {
    public AchievementCenterDetailPresenter(Context context, IAchievementCenterDetailView view) {
        super(context, view);
    }

    /**
     * 获取成就详情接口
     *
     * @param year      年份
     * @param month     月份
     * @param isCompare 是否比较
     */
    public void getAchievementDetail(int year, String month, String isCompare) {
        // year is an int, while month and isCompare are strings passed through as given. No format
        // is checked here.
        NetWorkClient.getInstance().getAchievementDetail(year, month, isCompare)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AchievementDetailBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AchievementDetailBean> achievementGradeDetailBeanBaseListModel) {
                        super.onNext(achievementGradeDetailBeanBaseListModel);
                        if (achievementGradeDetailBeanBaseListModel.code.equals("0")) {
                            // A null list and a list of size 0 both lead to
                            // showAchievementDetail(new ArrayList<>()). The view therefore never
                            // gets null from this path.
                            if (achievementGradeDetailBeanBaseListModel.getList() != null && achievementGradeDetailBeanBaseListModel.getList().size() > 0) {
                                view.showAchievementDetail(achievementGradeDetailBeanBaseListModel.getList());
                            } else {
                                view.showAchievementDetail(new ArrayList<>());
                            }
                        }
                    }
                });
    }
}
