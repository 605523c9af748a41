/*
 * Sends a literacy mission's result to the server and then moves the user on, either to the
 * completion screen or to the next unfinished mission of the same task. Both submit paths share
 * one flow. On response code "0" they mark the matching mission in the task's mission list as
 * status 1 and check whether any mission still has status 0. They then start the next activity,
 * post the "SUBMIT_TASK" event on RxBus and finish the current activity. The two detail loaders
 * only pass fetched data on to the view.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskCharacterActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskWordsActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.iView.task.ILiteracyTaskWordsView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.RxBus;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no state of its own and uses the context and view inherited from BasePresenter; every
 * method returns at once, and its result arrives later on the main thread.
 */
public class LiteracyTaskWordsPresenter extends BasePresenter<ILiteracyTaskWordsView> {


    public LiteracyTaskWordsPresenter(Context context, ILiteracyTaskWordsView view) {
        super(context, view);
    }



    /*提交任务*/
    public void submitTask(Activity activity, List<SubmitTaskBean> submitTaskBeans, String testPaperId, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean){
        // The request runs on an io thread and the callback runs on the main thread; subscribeOn
        // acts on the upstream subscription wherever it sits in the chain, so the order of these
        // two calls does not change this.
        NetWorkClient.getInstance().submitTask(submitTaskBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Only code "0" leads anywhere; any other code leaves the mission list
                        // unchanged and the activity open. taskWorkInfoBean is edited in place, so
                        // the status change is seen by every holder of the same object, including
                        // the next activity it is passed to.
                        if(baseObjectModel.code.equals("0")){
                            // Marks every mission whose id equals the submitted one as done
                            // (status 1); the loop does not stop at the first match.
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getId() == taskMissionListBean.getId()){
                                    taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                                }
                            }
                            // flag stays true only if no mission is left at status 0, e.g.
                            // statuses [1,1,0] give false; an empty mission list gives true and
                            // goes straight to completion.
                            boolean  flag = true;
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getStatus()==0){
                                    flag = false;
                                }
                            }
                            if(flag){
                                // With submit type 10 the activity only closes and the completion
                                // screen is skipped; in both branches SUBMIT_TASK is posted before
                                // finish.
                                if (MyApplication.getInstance().getSubmitType() == 10) {
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                }else{
                                    TaskCompleteActivity.startTaskCompleteActivity(context, testPaperId);
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                }
                            }else{
                                // Finds the first mission still at status 0 and opens the screen
                                // for its type, with a position label of index plus one over the
                                // list size, e.g. the second of three missions gives "2/3".
                                // Character missions go to the character screen, and words and
                                // phrase missions share the words screen. If the first pending
                                // mission has any other type, nothing is started and the activity
                                // stays open, but break still ends the search.
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus()==0){
                                        if (taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_CHARACTER.getValue()){
                                            LiteracyTaskCharacterActivity.startLiteracyTaskCharacterActivity(context, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i),
                                                    ( i + 1 ) + "/" + taskWorkInfoBean.getMissionList().size(), testPaperId);
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        }else if( taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_WORDS.getValue() ||
                                                taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_PHRASE.getValue()){
                                            LiteracyTaskWordsActivity.startLiteracyTaskWordsActivity(context, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i),
                                                    ( i + 1 ) + "/" + taskWorkInfoBean.getMissionList().size(), testPaperId);
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        }
                                        break;
                                    }

                                }
                            }

                        }
                    }
                });
    }


    /*当天提交*/
    public void daySubmit(Activity activity, String testPaperId, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean ){
        // Sends only the task's receive id and this mission's id, each turned into a string by
        // appending "", instead of a list of answers. Success handling matches submitTask except
        // at completion.
        NetWorkClient.getInstance().daySubmit(taskWorkInfoBean.getReceiveId() + "", taskMissionListBean.getId() + "" )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if(baseObjectModel.code.equals("0")){
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getId() == taskMissionListBean.getId()){
                                    taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                                }
                            }
                            boolean  flag = true;
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getStatus()==0){
                                    flag = false;
                                }
                            }
                            // Unlike submitTask, completion here ignores the submit type: it
                            // always opens the completion screen and posts SUBMIT_COMPLETE_TASK in
                            // addition to SUBMIT_TASK.
                            if(flag){
                                TaskCompleteActivity.startTaskCompleteActivity(context, testPaperId);
                                RxBus.getInstance().post("SUBMIT_TASK");
                                RxBus.getInstance().post("SUBMIT_COMPLETE_TASK");
                                activity.finish();
                            }else{
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus()==0){
                                        if (taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_CHARACTER.getValue()){
                                            LiteracyTaskCharacterActivity.startLiteracyTaskCharacterActivity(context, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i),
                                                    ( i + 1 ) + "/" + taskWorkInfoBean.getMissionList().size(), testPaperId);
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        }else if( taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_WORDS.getValue() ||
                                                taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_PHRASE.getValue()){
                                            LiteracyTaskWordsActivity.startLiteracyTaskWordsActivity(context, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i),
                                                    ( i + 1 ) + "/" + taskWorkInfoBean.getMissionList().size(), testPaperId);
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        }
                                        break;
                                    }

                                }
                            }
                        }
                    }
                });
    }


    /**
     * 获取术语详情
     */
    public void getTermsDetail( String detailId){
        // Fetches the detail for detailId and hands the data to the view's getTermsDetail only on
        // code "0"; with any other code this method makes no view call.
        NetWorkClient.getInstance().getTermsDetail(detailId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context){
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if(baseObjectModel.code.equals("0")){
                            view.getTermsDetail(baseObjectModel.data);
                        }
                    }
                });
    }


    /**
     * 获取短语详情
     */
    public void getPhraseDetail( String detailId){
        // Same pattern as getTermsDetail but against the phrase endpoint, and the data goes to the
        // view's getPhraseDetail.
        NetWorkClient.getInstance().getPhraseDetail(detailId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context){
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if(baseObjectModel.code.equals("0")){
                            view.getPhraseDetail(baseObjectModel.data);
                        }
                    }
                });
    }

}
