/*
 * Submits a filled-in last-semester questionnaire and closes the screen on success. submitSemester
 * sends the semester, id and answer JSON on the IO scheduler. On code "0" it posts
 * "SUBMIT_SEMESTER_EXERCISES" on RxBus and then finishes the Activity passed in. Any other code
 * leaves the screen open.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IQuestionnaireSurveyExercisesView;
import com.galrovo.qysh.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionnaireSurveyExercisesPresenter extends BasePresenter<IQuestionnaireSurveyExercisesView> {
    public QuestionnaireSurveyExercisesPresenter(Context context, IQuestionnaireSurveyExercisesView iView) {
        super(context, iView);
    }

    /**
     * 提交上学期问卷
     */
    public void submitSemester(Activity activity, String pastYearSemester, String id, String commitJson) {
        NetWorkClient.getInstance().submitSemester(pastYearSemester, id, commitJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // 请求成功
                            RxBus.getInstance().post("SUBMIT_SEMESTER_EXERCISES");
                            // The event is posted before the Activity finishes, so RxBus
                            // subscribers are notified while this screen is still open.
                            activity.finish();
                        }
                    }

                });
    }
}
