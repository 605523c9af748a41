/*
 * Sends an exercise item's results to the server by one of three request kinds, and when the reply
 * code is "0" posts a "SUBMIT_EXERCISES_TASK" event on RxBus and calls the view's
 * saveExercisesAnswer. submitTask and activitySubmit both turn the item's question array into two
 * index-aligned string lists, the user answers and the string form of each isCorrect value.
 * daySubmit sends only two ids. Every request runs on the io scheduler and delivers its result on
 * the main thread through a BaseSubscriber built with the presenter's context.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.ActivitySubmitBean;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.task.ITestTaskAnswerView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestTaskAnswerPresenter extends BasePresenter<ITestTaskAnswerView> {

    public TestTaskAnswerPresenter(Context context,ITestTaskAnswerView view) {
        super(context,view);
    }

    /**
     * Wraps one SubmitTaskBean in a list, so the request carries exactly one item; entry i of
     * userAnswers and entry i of correctStr both come from question i.
     */
    public void submitTask(Activity activity,String taskId, TaskWorkInfoBean wordCardDetailBean, TaskMissionListBean itemBean){
        List<String> userAnswers=new ArrayList<>();
        for (int i = 0; i< itemBean.getQuestionArray().size(); i++){
            userAnswers.add(itemBean.getQuestionArray().get(i).getUserAnswer());
        }
        List<String> correctStr = new ArrayList<>();
        for (int a=0;a<itemBean.getQuestionArray().size();a++){
            correctStr.add(itemBean.getQuestionArray().get(a).isCorrect()+"");
        }
        SubmitTaskBean submitTaskBean ;
        List<SubmitTaskBean> submitTaskBeans=new ArrayList<>();
         // The submit type comes from the application-wide setting: 5 is sent as 1 and any other
         // value passes through unchanged, so 3 stays 3 while 5 becomes 1.
         submitTaskBean = new SubmitTaskBean(
                            taskId,
                            wordCardDetailBean.getBindId(),
                            itemBean.getId() + "",
                            AccumulatedType.EXERCISE.getValue(),
                            wordCardDetailBean.getBaseType(),
                            MyApplication.getInstance().getSubmitType() == 5 ? 1 :
                                    MyApplication.getInstance().getSubmitType(),
                            userAnswers,
                            correctStr);
                    submitTaskBeans.add(submitTaskBean);


        // A setting of 10 first enters the constructor unchanged and is then overwritten here with
        // 4; index 0 is the single bean added above.
        if(MyApplication.getInstance().getSubmitType()==10){
            submitTaskBeans.get(0).setSubmitType(4);
        }

        // subscribeOn moves the network call onto an io thread, and observeOn runs onNext on the
        // main thread so it can touch the view.
        NetWorkClient.getInstance().submitTask(submitTaskBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // The success check is a string comparison on code, so any value other
                        // than "0" skips the events and the view callback.
                        if(baseObjectModel.code.equals("0")){
                            // The string event is posted before the item itself, so listeners for
                            // the event see it before the TaskMissionListBean arrives.
                            RxBus.getInstance().post("SUBMIT_EXERCISES_TASK");
                            RxBus.getInstance().post(itemBean);
                            view.saveExercisesAnswer();
                        }

                    }
                });
    }

    public void daySubmit(Activity activity,String endState, TaskWorkInfoBean recordId,TaskMissionListBean itemBean){
        // Builds both arguments by string concatenation: the receive id taken from the
        // TaskWorkInfoBean and the item's id; no answers are sent.
        NetWorkClient.getInstance().daySubmit(
                recordId.getReceiveId()+"",itemBean.getId()+""
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if(baseObjectModel.code.equals("0")){
                            // Unlike submitTask, only the string event is posted here, not
                            // itemBean.
                            RxBus.getInstance().post("SUBMIT_EXERCISES_TASK");
                            view.saveExercisesAnswer();
                        }
                    }
                });
    }

    /**
     * Collects the same answer and correctness lists as submitTask, then sends them with classId,
     * timeMillis and circumTimeEnd in one ActivitySubmitBean.
     */
    public void activitySubmit(Activity activity, TaskMissionListBean itemBean, int circumTimeEnd, String timeMillis, int classId){
        List<String> userAnswers=new ArrayList<>();
        for (int i = 0; i< itemBean.getQuestionArray().size(); i++){
            userAnswers.add(itemBean.getQuestionArray().get(i).getUserAnswer());
        }
        List<String> correctStr = new ArrayList<>();
        for (int a=0;a<itemBean.getQuestionArray().size();a++){
            correctStr.add(itemBean.getQuestionArray().get(a).isCorrect()+"");
        }

        ActivitySubmitBean activitySubmitBean=new ActivitySubmitBean(itemBean.getId()+"",classId,timeMillis,userAnswers,correctStr,circumTimeEnd);
        NetWorkClient.getInstance().activitySubmit(activitySubmitBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if(baseObjectModel.code.equals("0")){
                            RxBus.getInstance().post("SUBMIT_EXERCISES_TASK");
                            view.saveExercisesAnswer();
                        }
                    }
                });
    }
}
