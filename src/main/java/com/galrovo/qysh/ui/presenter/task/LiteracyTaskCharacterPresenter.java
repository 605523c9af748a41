/*
 * Drives the submit flow of a character-literacy task screen. compressImages shrinks the picked
 * images behind a progress dialog and hands the compressed paths to updateResource. updateResource
 * uploads them, then calls daySubmit or submitTask depending on the app-wide submit type. On a "0"
 * response code, both submit methods mark the current mission done inside the shared
 * TaskWorkInfoBean, then either close out the task or open the screen for the next pending mission
 * and finish the current activity. getWordDetail separately loads one character's detail into the
 * view, and every network call runs on the io scheduler and delivers results on the Android main
 * thread.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CharacterDetailBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskCharacterActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskWordsActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.iView.task.ILiteracyTaskCharacterView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.Constants;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.compress.ImageCompressUtils;
import com.galrovo.qysh.utils.compress.ImageOnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiteracyTaskCharacterPresenter extends BasePresenter<ILiteracyTaskCharacterView> {

    public LiteracyTaskCharacterPresenter(Context context, ILiteracyTaskCharacterView view) {
        super(context, view);
    }

    /**
     * 图片压缩，完成后上传
     */
    public void compressImages(List<String> images, Activity activity, List<SubmitTaskBean> submitTaskBeanList,
            String source, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // The last two arguments make the dialog indeterminate and not cancelable, so it stays up
        // until a listener callback dismisses it; ProgressDialog.show already displays it, and
        // onStart calls show on it again.
        ProgressDialog dialog = ProgressDialog
                .show(context, "", context.getString(R.string.text_image_compression), true, false);
        ImageCompressUtils compress = new ImageCompressUtils();
        compress.setOnCompressListener(new ImageOnCompressListener() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(String rs) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(List<String> rs) {
                dialog.dismiss();
                updateResource(rs, activity, submitTaskBeanList, source, taskWorkInfoBean, taskMissionListBean);
            }

            @Override
            public void onError() {
                // On compression failure nothing is uploaded and nothing is submitted; the user
                // has to start the submit again.
                showToast("图片压缩失败，请重试");
                dialog.dismiss();
            }
        });
        // The listener is registered before this call, so the callbacks above receive the result
        // of this compression.
        compress.compressImages(context, images);
    }

    /**
     * 上传图片Post 请求
     */
    public void updateResource(List<String> result, Activity activity, List<SubmitTaskBean> submitTaskBeanList,
            String source, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // requestBodies gets one image part per compressed file, while requestBodys gets a single
        // text part; both lists go to submitImage together.
        List<RequestBody> requestBodies = new ArrayList<>();
        List<RequestBody> requestBodys = new ArrayList<>();
        // A null list is treated as empty, and an empty list ends the method without any request,
        // so the task is not submitted at all.
        if (result == null) {
            result = new ArrayList<>();
        }
        if (!result.isEmpty()) {
            for (String path : result) {
                File file = new File(path);
                // Each file is wrapped with the wildcard image media type; OkHttp reads the file
                // when the request body is written, so the compressed file has to still exist at
                // that point.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                requestBodies.add(requestBody);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "images");

            requestBodys.add(requestBody);
            NetWorkClient.getInstance().submitImage(Constants.DEFAULT_IMG_SERVER_URL, requestBodies, requestBodys)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                        @Override
                        public void onNext(BaseListModel<UploadImageBean> resource) {
                            super.onNext(resource);
                            // A missing or empty result list stops the flow without a message.
                            // Only the first uploaded image's source path is kept, and it is
                            // stored only on the first SubmitTaskBean, so submitTaskBeanList must
                            // not be empty here.
                            if (resource.getList() != null && resource.getList().size() > 0) {
                                List<UploadImageBean> list = resource.getList();
                                submitTaskBeanList.get(0).setSubmitFile(list.get(0).getSourcePath());
                                // The branch follows the global submit type: 4 goes through
                                // daySubmit, which sends only the receive id and mission id; 10
                                // rewrites the first bean's submit type to 4 before calling
                                // submitTask; any other value submits the list unchanged.
                                if (MyApplication.getInstance().getSubmitType() == 4) {
                                    daySubmit(activity, source, taskWorkInfoBean, taskMissionListBean);
                                }
                                else if (MyApplication.getInstance().getSubmitType() == 10) {
                                    submitTaskBeanList.get(0).setSubmitType(4);
                                    submitTask(activity, submitTaskBeanList, source, taskWorkInfoBean,
                                            taskMissionListBean);
                                }
                                else {
                                    submitTask(activity, submitTaskBeanList,
                                            source, taskWorkInfoBean, taskMissionListBean);
                                }

                            }
                        }
                    });
        }
    }

    /**
     * 任务-上交
     */
    public void submitTask(Activity activity, List<SubmitTaskBean> submitTaskBeanList, String source,
            TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // Submits the whole list, and only on code "0" updates the mission list in place, so
        // anything holding the same TaskWorkInfoBean sees the new status. With any other code
        // nothing changes and this activity stays open.
        NetWorkClient.getInstance().submitTask(submitTaskBeanList).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel>(context) {
            @Override
            public void onNext(BaseObjectModel resource) {
                super.onNext(resource);
                if (resource.code.equals("0")) {
                    for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                        // Every mission whose id equals the submitted mission's id is set to
                        // status 1; status 0 is what the following loops treat as pending.
                        if (taskWorkInfoBean.getMissionList().get(i).getId() == taskMissionListBean.getId()) {
                            taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                        }
                    }
                    // taskFlag stays true only when no mission is left at status 0; an empty
                    // mission list therefore also counts as complete.
                    boolean taskFlag = true;
                    for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                        if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                            taskFlag = false;
                        }
                    }
                    if (taskFlag) {
                        // With submit type 10 the task-complete screen is skipped. Both branches
                        // post SUBMIT_TASK on RxBus for any subscribers before finishing this
                        // activity.
                        if (MyApplication.getInstance().getSubmitType() == 10) {
                            RxBus.getInstance().post("SUBMIT_TASK");
                            activity.finish();
                        } else {
                            TaskCompleteActivity.startTaskCompleteActivity(context, source);
                            RxBus.getInstance().post("SUBMIT_TASK");
                            activity.finish();
                        }
                    } else {
                        // Only the first pending mission is considered, because the break runs
                        // whether or not its type matched. A pending mission of any other type
                        // opens nothing and leaves this activity open.
                        for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                            if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                if (taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType
                                        .ACCUMULATED_CHARACTER.getValue()) {
                                    // The progress label is the 1-based position over the list
                                    // size; for example, index 2 in a list of 5 missions gives
                                    // "3/5".
                                    LiteracyTaskCharacterActivity.startLiteracyTaskCharacterActivity(
                                            context, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i),
                                            (i + 1) + "/" + taskWorkInfoBean.getMissionList().size(), source);
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                } else if (taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType
                                        .ACCUMULATED_WORDS.getValue()
                                        || taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType
                                        .ACCUMULATED_PHRASE.getValue()) {
                                    LiteracyTaskWordsActivity.startLiteracyTaskWordsActivity(
                                            context, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i),
                                            (i + 1) + "/" + taskWorkInfoBean.getMissionList().size(), source);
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
     * 按任务接收id和任务id提交
     */
    public void daySubmit(Activity activity, String source, TaskWorkInfoBean taskWorkInfoBean,
            TaskMissionListBean taskMissionListBean) {
        // Works like submitTask but identifies the work by receive id and mission id. Each id is
        // turned into a string by concatenating it with an empty string, so a receive id of 12 is
        // sent as "12".
        NetWorkClient.getInstance().daySubmit("" + taskWorkInfoBean.getReceiveId(), "" + taskMissionListBean.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel resource) {
                        super.onNext(resource);
                        if (resource.code.equals("0")) {
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getId() == taskMissionListBean.getId()) {
                                    taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                                }
                            }
                            boolean taskFlag = true;
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                    taskFlag = false;
                                }
                            }
                            // Unlike submitTask, completion here always opens the task-complete
                            // screen, and SUBMIT_COMPLETE_TASK is posted in addition to
                            // SUBMIT_TASK.
                            if (taskFlag) {
                                TaskCompleteActivity.startTaskCompleteActivity(context, source);
                                RxBus.getInstance().post("SUBMIT_TASK");
                                RxBus.getInstance().post("SUBMIT_COMPLETE_TASK");
                                activity.finish();

                            } else {
                                // This uses the same next-mission lookup as submitTask: the first
                                // status-0 mission decides, it is labelled (i + 1)/size, and a
                                // type other than character, words or phrase opens nothing.
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                        if (taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType
                                                .ACCUMULATED_CHARACTER.getValue()) {
                                            LiteracyTaskCharacterActivity
                                                    .startLiteracyTaskCharacterActivity(context, taskWorkInfoBean,
                                                            taskWorkInfoBean.getMissionList().get(i),
                                                            (i + 1) + "/" + taskWorkInfoBean.getMissionList().size(),
                                                            source);
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        } else if (taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType
                                                .ACCUMULATED_WORDS.getValue()
                                                || taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType
                                                .ACCUMULATED_PHRASE.getValue()) {
                                            LiteracyTaskWordsActivity
                                                    .startLiteracyTaskWordsActivity(context, taskWorkInfoBean,
                                                            taskWorkInfoBean.getMissionList().get(i),
                                                            (i + 1) + "/" + taskWorkInfoBean.getMissionList().size(),
                                                            source);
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
     * 识字-汉字-字详情
     */
    public void getWordDetail(String chineseCharactersIdStr) {
        // The view is updated only when the code is "0" and data is non-null; any other response
        // does nothing here beyond what BaseSubscriber.onNext does.
        NetWorkClient.getInstance().getWordDetail(chineseCharactersIdStr).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<CharacterDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<CharacterDetailBean> resource) {
                        super.onNext(resource);
                        if (resource.code.equals("0")) {
                            if (null != resource.getData()) {
                                view.showCharacterDetailData(resource.getData());
                            }
                        }
                    }
                });
    }


    /**
     * The path is built once per presenter, after the superclass constructor has run, using the
     * context it holds. It resolves to the external storage directory followed by /Android/data/,
     * the package name and /MyData/character_write.png. Nothing in this class reads it.
     */
    public String characterWritePath =
            Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/MyData" +
                    "/character_write.png";
}
