/*
 * Feeds the achievement center screen with three independent requests: the grade list, a page of
 * achievements filtered by subject and grade, and the overall achievement summary for a year and
 * month. Each runs on IO, returns on the main thread, and checks for code "0". They differ on
 * empty results. Grades and the summary reach the view only when present, while the achievement
 * list is always delivered, replaced by an empty list when it is missing or empty.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AchievementListBean;
import com.galrovo.qysh.bean.AllAchievementBean;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IAchievementCenterView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AchievementCenterPresenter extends BasePresenter<IAchievementCenterView> {
    public AchievementCenterPresenter(Context context, IAchievementCenterView view) {
        super(context, view);
    }

    /**
     * 年级list数据
     */
    public void getAchievementGrade() {
        NetWorkClient.getInstance().getAchievementGrade()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<GradeListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<GradeListBean> gradeListBeanBaseListModel) {
                        super.onNext(gradeListBeanBaseListModel);
                        if (gradeListBeanBaseListModel.code.equals("0")) {
                            // A null or empty grade list makes no view call at all, so any grades
                            // the view already holds stay unchanged.
                            if (gradeListBeanBaseListModel.getList() != null && gradeListBeanBaseListModel.getList().size() > 0) {
                                view.showGradeList(gradeListBeanBaseListModel.getList());
                            }
                        }
                    }
                });
    }

    /**
     * 获取成就中心列表接口
     *
     * @param page      页码
     * @param studyType 学科
     * @param grade     年级
     */
    public void getAchievementList(Integer page, String studyType, String grade) {
        // page is a boxed Integer, and studyType and grade are strings. All three are forwarded as
        // given without checks.
        NetWorkClient.getInstance().getAchievementList(page, studyType, grade)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AchievementListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AchievementListBean> achievementListBeanBaseListModel) {
                        super.onNext(achievementListBeanBaseListModel);
                        if (achievementListBeanBaseListModel.code.equals("0")) {
                            // Unlike the grade list, a null or size-0 list still reaches the view
                            // as a new empty ArrayList. The view is therefore told explicitly that
                            // there are no results.
                            if (achievementListBeanBaseListModel.getList() != null && achievementListBeanBaseListModel.getList().size() > 0) {
                                view.showAchievementList(achievementListBeanBaseListModel.getList());
                            } else {
                                view.showAchievementList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    /**
     * 获取全部成就
     *
     * @param year  年份
     * @param month 月份
     */
    public void getAllAchievement(String year, String month) {
        NetWorkClient.getInstance().getAllAchievement(year, month)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AllAchievementBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AllAchievementBean> allAchievementBeanBaseObjectModel) {
                        super.onNext(allAchievementBeanBaseObjectModel);
                        if (allAchievementBeanBaseObjectModel.code.equals("0")) {
                            // The summary is shown only when non-null. A missing one leaves the
                            // view as it was.
                            if (allAchievementBeanBaseObjectModel.getData() != null) {
                                view.showAllAchievementData(allAchievementBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }
}
