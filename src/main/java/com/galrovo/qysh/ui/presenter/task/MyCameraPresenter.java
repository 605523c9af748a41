/*
 * Runs the photo submission for a task mission: picking images from the album, compressing them,
 * uploading them to the image server and then submitting the mission. fromAlbumSelect starts the
 * picker with request code 100, and PhotoResult reads the chosen paths back under that same code
 * and hands them to the view. compressImages shows a progress dialog and on success calls
 * updateResource, which uploads the files and then calls daySubmit or submitTask according to the
 * application's submit type. Those two mark the mission done in the shared TaskWorkInfoBean, open
 * the completion screen or the next pending mission, and post "SUBMIT_TASK" on RxBus before
 * finishing the activity.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.MyMultiImageSelectorActivity;
import com.galrovo.qysh.ui.activity.task.PrepareDictationTaskActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.iView.task.IMyCameraView;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.Constants;
import com.galrovo.qysh.utils.QuestionTypeConstant;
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

public class MyCameraPresenter extends BasePresenter<IMyCameraView> {

    public MyCameraPresenter(Context context, IMyCameraView view) {
        super(context, view);
    }


    /**
     * Reacts only to RESULT_OK with request code 100, the code that fromAlbumSelect uses; any
     * other result returns without a message.
     */
    public void PhotoResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // The picker returns its paths under the "select_result" extra; a missing or empty
                // list shows a toast and stops before the view is told.
                ArrayList<String> picturelists = data.getStringArrayListExtra("select_result");
                if(picturelists == null || picturelists.size() == 0){
                    showMessage("获取图片失败");
                    return;
                }
                view.showImage(picturelists);


            }
        }
    }

    /**
     * Uploads the files and, once the server returns at least one image record, writes them into
     * the first SubmitTaskBean and submits the mission. submitTaskBeans must hold at least one
     * entry, since index 0 is written.
     */
    public void updateResource(List<String> resources,Activity activity,List<SubmitTaskBean> submitTaskBeans, String testPaperId, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        final List<RequestBody> requestBodyList = new ArrayList<>();
        final List<RequestBody> requestBodyType = new ArrayList<>();
        // A null or empty path list returns at once: nothing is uploaded or submitted and no
        // message is shown.
        List<String> pathList = resources == null ? new ArrayList<String>() : resources;
        if (pathList.isEmpty()) {
            return;
        } else {
            for (String path : pathList) {
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                requestBodyList.add(requestBody);
            }
            // Only one type part is sent, holding the text "images", however many files are
            // uploaded.
            RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "images");
            requestBodyType.add(fileType);
        }
        NetWorkClient.getInstance().submitImage(Constants.DEFAULT_IMG_SERVER_URL, requestBodyList, requestBodyType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<UploadImageBean> model) {
                        super.onNext(model);
                        // A null or empty list in the reply stops the flow here, and the mission
                        // is not submitted.
                        if (model.getList() != null && model.getList().size() > 0) {
                            List<UploadImageBean> uploadImageBeans = model.getList();
                            submitTaskBeans.get(0).setSubmitFile(CommonUtils.listToString3(uploadImageBeans));

                            // The submit type picks the route. 4 goes to daySubmit, which sends no
                            // SubmitTaskBean at all. 10 first sets the bean's own submit type to 4
                            // and then calls submitTask. Any other value calls submitTask with the
                            // bean unchanged.
                            if (MyApplication.getInstance().getSubmitType() == 4){
                                daySubmit(activity,testPaperId,taskWorkInfoBean,taskMissionListBean);
                            }else if (MyApplication.getInstance().getSubmitType() == 10) {
                                submitTaskBeans.get(0).setSubmitType(4);
                                submitTask(activity,submitTaskBeans,testPaperId,taskWorkInfoBean,taskMissionListBean);
                            }else{
                                submitTask(activity,submitTaskBeans,testPaperId,taskWorkInfoBean,taskMissionListBean);
                            }

                        }
                    }
                });
    }


    /*提交任务*/
    public void submitTask(Activity activity,List<SubmitTaskBean> submitTaskBeans, String testPaperId, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean){
        // Success handling depends on the task's base type. Dictation tasks close right away, and
        // memory-write tasks move through their mission list. Any other base type does nothing
        // after a successful response.
        NetWorkClient.getInstance().submitTask(submitTaskBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if(baseObjectModel.code.equals("0")){
                            if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType()){
                                // For dictation the mission list is not touched; submit type 10
                                // skips the completion screen and only finishes the activity.
                                if (MyApplication.getInstance().getSubmitType() == 10) {
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                }else{
                                    TaskCompleteActivity.startTaskCompleteActivity(context, testPaperId);
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                }

                            }else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()){
                                // Every mission with the submitted id gets status 1; flag is then
                                // true only if none is left at status 0, e.g. [1,0] gives false.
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
                                if(flag){
                                    if (MyApplication.getInstance().getSubmitType() == 10) {
                                        RxBus.getInstance().post("SUBMIT_TASK");
                                        activity.finish();
                                    }else{
                                        TaskCompleteActivity.startTaskCompleteActivity(context, testPaperId);
                                        RxBus.getInstance().post("SUBMIT_TASK");
                                        activity.finish();
                                    }
                                }else{
                                    // Opens the first pending mission in the dictation preparation
                                    // screen with a label such as "2/3" for index 1 of three.
                                    // There is no type check here, so every pending mission goes
                                    // to this one screen.
                                    for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                        if (taskWorkInfoBean.getMissionList().get(i).getStatus()==0){
                                            PrepareDictationTaskActivity.startPrepareDictationTaskActivity(context, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i),testPaperId,( i + 1 ) + "/" + taskWorkInfoBean.getMissionList().size());
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                            break;
                                        }

                                    }
                                }

                            }

                        }
                    }
                });
    }


    /*当天提交*/
    public void daySubmit(Activity activity,String testPaperId,TaskWorkInfoBean taskWorkInfoBean,TaskMissionListBean taskMissionListBean ){
        // Sends only the receive id and the mission id as strings; the uploaded image string that
        // updateResource wrote into the SubmitTaskBean is not part of this request.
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
                            // Completion here always opens the completion screen, whatever the
                            // submit type, and posts SUBMIT_COMPLETE_TASK as well as SUBMIT_TASK.
                            if(flag){
                                TaskCompleteActivity.startTaskCompleteActivity(context, testPaperId);
                                RxBus.getInstance().post("SUBMIT_TASK");
                                RxBus.getInstance().post("SUBMIT_COMPLETE_TASK");
                                activity.finish();
                            }else{
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus()==0){
                                        PrepareDictationTaskActivity.startPrepareDictationTaskActivity(context, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i),testPaperId,( i + 1 ) + "/" + taskWorkInfoBean.getMissionList().size());
                                        RxBus.getInstance().post("SUBMIT_TASK");
                                        activity.finish();
                                        break;
                                    }

                                }
                            }
                        }
                    }
                });
    }


    /*相册选择*/
    public void fromAlbumSelect(Activity activity, int maxSize) {
        // Opens the picker without a camera entry, in select_count_mode 1, limited to maxSize
        // images; request code 100 ties the result back to PhotoResult.
        Intent intent = new Intent(activity, MyMultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("max_select_count", maxSize);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 压缩图片
     */
    public  void compressImages(List<String> uri, Activity activity, List<SubmitTaskBean> submitTaskBeans, String testPaperId, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // The dialog is indeterminate and not cancelable, and it is already on screen when this
        // line returns; every listener outcome dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(context, "", context.getString(R.string.text_image_compression),
                true, false);
        ImageCompressUtils imageCompressUtils = new ImageCompressUtils();
        // 设置压缩监听
        imageCompressUtils.setOnCompressListener(new ImageOnCompressListener() {
            @Override
            public void onError() {
                showMessage("图片压缩失败，请重试");
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String path) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(List<String> paths) {
                progressDialog.dismiss();
                updateResource(paths,activity, submitTaskBeans,  testPaperId,  taskWorkInfoBean,  taskMissionListBean);
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }
        });
        // Starts compression of the given paths; the listener above receives the outcome.
        imageCompressUtils.compressImages(context, uri);
    }

    /**
     * Passes the text on to showToast, inherited from BasePresenter.
     */
    private void showMessage(String message) {
        showToast(message);
    }

}
