/*
 * Loads review exercises into an IExercisesRevisionView and submits one reviewed exercise by id.
 * Both requests run on the IO scheduler with results delivered on the main thread, and each acts
 * only when the response code is "0". After a successful submit the presenter posts
 * "SUBMIT_WRONG_REVISION" on RxBus and then notifies the view, so other subscribers on the bus
 * hear of the change as well as this screen.
 */
package com.galrovo.qysh.ui.presenter.wrong;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.wrong.IExercisesRevisionView;
import com.galrovo.qysh.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExercisesRevisionPresenter extends BasePresenter<IExercisesRevisionView> {
    public ExercisesRevisionPresenter(Context context, IExercisesRevisionView view) {
        super(context, view);
    }

    /**
     * 获取错题复习习题
     */
    public void getWrongBookExercises(Activity activity) {
        // The request takes no arguments, so each call fetches the whole exercise set in one
        // response rather than by page.
        NetWorkClient.getInstance().getWrongBookExercises()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskMissionListBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskMissionListBean> taskMissionListBeanBaseObjectModel) {
                        super.onNext(taskMissionListBeanBaseObjectModel);
                        // A "0" code with null data closes the activity; a non-"0" code leaves it
                        // open with nothing shown.
                        if (taskMissionListBeanBaseObjectModel.code.equals("0")) {
                            if (taskMissionListBeanBaseObjectModel.getData() != null) {
                                view.showExercises(taskMissionListBeanBaseObjectModel.getData());
                            } else {
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * 提交错题复习习题
     * @param exerciseId
     */
    public void submitWrongBookExercises(String exerciseId){
        // Sends one exerciseId per call; nothing in the response besides its code is read.
        NetWorkClient.getInstance().submitWrongBookExercises(exerciseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if(baseObjectModel.code.equals("0")){
                            // The bus event goes out before the view callback, and both happen
                            // only for code "0"; any other code produces neither.
                            RxBus.getInstance().post("SUBMIT_WRONG_REVISION");
                            view.showSubmitWrongBookExercises();
                        }
                    }
                });
    }
}
