/*
 * Fetches last-semester questionnaire items and opens the answering screen with them.
 * getSemesterList requests the items by semester and id on the IO scheduler. When the code is "0"
 * and the list is non-empty, it wraps the items in a TaskWorkInfoBean and starts
 * QuestionnaireSurveyExercisesActivity, passing the same semester and id along. An empty list or
 * any other code opens nothing.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.mine.QuestionnaireSurveyExercisesActivity;
import com.galrovo.qysh.ui.iView.mine.IQuestionnaireSurveyView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionnaireSurveyPresenter extends BasePresenter<IQuestionnaireSurveyView> {
    public QuestionnaireSurveyPresenter(Context context, IQuestionnaireSurveyView iView) {
        super(context, iView);
    }

    /**
     * 上学期问卷
     */
    public void getSemesterList(String pastYearSemester, String id) {
        NetWorkClient.getInstance().getSemesterList(pastYearSemester, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TaskMissionListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TaskMissionListBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // 请求成功
                            if (model.getList() != null && model.getList().size() > 0) {
                                // The whole item list goes into one TaskWorkInfoBean, which is the
                                // form the next screen receives.
                                TaskWorkInfoBean bean = new TaskWorkInfoBean(model.getList());
                                // The screen is started from the presenter's context. The
                                // pastYearSemester and id captured from the call are handed on
                                // unchanged, so the next screen can work with the same
                                // questionnaire.
                                QuestionnaireSurveyExercisesActivity.startActivity(context, bean, pastYearSemester, id);
                            }
                        }
                    }

                });
    }

}
