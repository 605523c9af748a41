/*
 * Prepares media for a custom task submission and sends the finished submission. Picked images are
 * compressed except very tall ones, and a video is re-encoded only when its data rate is high;
 * both routes end in view.compressSuccess with a list of local paths. updateResource uploads such
 * paths and reports the server paths through view.updateResourceSuccess, and taskSubmit posts the
 * task and closes the screen. judgeEnabled keeps the submit control's look and enabled state in
 * step with the entered text and media.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.dialog.CompressDialog;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.task.IEditCustomTaskView;
import com.galrovo.qysh.utils.Constants;
import com.galrovo.qysh.utils.FileUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.compress.ImageCompressUtils;
import com.galrovo.qysh.utils.compress.ImageOnCompressListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditCustomTaskPresenter extends BasePresenter<IEditCustomTaskView> {

    /**
     * Holds the dialog of the video compression now running; compressVideo dismisses any earlier
     * one before replacing it, and the worker thread updates and dismisses it through this field.
     */
    public CompressDialog compressDialog;

    /**
     * Built once per instance after the superclass constructor returns; it names out.mp4 in the
     * MyData folder under the app's directory on external storage.
     */
    public String currentOutputVideoPath = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/MyData/out.mp4";

    /**
     * An image counts as long when its height exceeds three times its width: 1000 by 3001 is long,
     * 1000 by 3000 is not, and null is never long.
     */
    public static boolean isLongImg(LocalMedia img) {
        boolean flag = false;
        if (img != null) {
            int width = img.getWidth();
            int height = img.getHeight();
            if (height > width * 3) {
                flag = true;
            }
        }
        return flag;
    }

    public EditCustomTaskPresenter(Activity activity, IEditCustomTaskView view) {
        super(activity, view);
    }

    public void updateResource(List<String> localMediaList, boolean isImg) {
        List<RequestBody> requestBodyList = new ArrayList<>();
        List<RequestBody> keyList = new ArrayList<>();
        if (localMediaList == null) {
            localMediaList = new ArrayList<>();
        }
        if (!localMediaList.isEmpty()) {

            for (String imagePath : localMediaList) {
                File file = new File(imagePath);

                RequestBody requestFile = RequestBody.create(MediaType.parse(isImg ? "image/*" : "video/*"), file);
                requestBodyList.add(requestFile);
            }
            RequestBody keyBody = RequestBody.create(MediaType.parse("multipart/form-data"), "images");
            keyList.add(keyBody);

            if (isImg) {
                NetWorkClient.getInstance()
                        .submitImage(Constants.DEFAULT_IMG_SERVER_URL, requestBodyList, keyList)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                            @Override
                            public void onNext(BaseListModel<UploadImageBean> uploadImageBeanBaseListModel) {
                                super.onNext(uploadImageBeanBaseListModel);
                                // Success is judged by a non-empty list rather than the response
                                // code; each returned item contributes its source path, in list
                                // order.
                                if (uploadImageBeanBaseListModel.getList() != null && uploadImageBeanBaseListModel.getList().size() > 0) {
                                    List<UploadImageBean> list = uploadImageBeanBaseListModel.getList();
                                    List<String> imageStrings = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        imageStrings.add(list.get(i).getSourcePath());
                                    }

                                    view.updateResourceSuccess(imageStrings);
                                }
                            }
                        });
            } else {
                NetWorkClient.getInstance()
                        .submitVideo(Constants.DEFAULT_IMG_SERVER_URL, requestBodyList, keyList)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                            @Override
                            public void onNext(BaseListModel<UploadImageBean> uploadImageBeanBaseListModel) {
                                super.onNext(uploadImageBeanBaseListModel);
                                if (uploadImageBeanBaseListModel.getList() != null && uploadImageBeanBaseListModel.getList().size() > 0) {
                                    List<UploadImageBean> list = uploadImageBeanBaseListModel.getList();
                                    List<String> imageStrings = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        imageStrings.add(list.get(i).getSourcePath());
                                    }

                                    view.updateResourceSuccess(imageStrings);
                                }
                            }
                        });
            }


        }
    }

    /**
     * Compresses the images in paths while leaving long images untouched, then restores the result
     * to the order of medias. paths and medias must line up index for index, because positions
     * found in medias are used to remove entries from paths.
     */
    public void compressImages(List<String> paths, int reqWidth, final List<LocalMedia> medias, final String tempImagePath, Activity activity, String title, String content) {
        List<Integer> longImageIndex = new ArrayList<>();//长图的位置
        // Example: with five media and long images at 1 and 3, the loop removes paths[1] and then
        // paths[2], which by then holds original entry 3, leaving three paths to compress and
        // longImageIndex [1, 3].
        for (int i = 0; i < medias.size(); i++) {
            LocalMedia example = medias.get(i);
            if (isLongImg(example)) {
                // earlier removals shift the remaining paths to the left
                paths.remove(i - longImageIndex.size());
                longImageIndex.add(i);
            }
        }


        // The dialog is indeterminate and not cancelable, so it stays until a compression callback
        // dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(context, "", context.getString(R.string.text_image_compression), true, false);
        ImageCompressUtils imageCompressUtils = new ImageCompressUtils();
        imageCompressUtils.setOnCompressListener(new ImageOnCompressListener() {

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onError() {
                showToast("图片压缩失败，请重试");
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(List<String> imagePathL) {
                progressDialog.dismiss();
                // Reinserting in ascending index order puts each long image back in its original
                // slot with its uncompressed path; in the example, inserting at 1 and then at 3
                // rebuilds five paths in media order.
                for (int i = 0; i < longImageIndex.size(); i++) {
                    imagePathL.add(longImageIndex.get(i), medias.get(longImageIndex.get(i)).getPath());
                }
                view.compressSuccess(imagePathL);

            }

            @Override
            public void onSuccess(String imgPath) {
                progressDialog.dismiss();
            }
        });

        imageCompressUtils.compressImages(context, paths);
    }


    /**
     * Passes the video through unchanged when its average data rate is low, otherwise re-encodes
     * it on a background thread while a CompressDialog shows progress; both routes end in
     * view.compressSuccess with a one-element list.
     */
    public void compressVideo(FragmentManager fragmentManager, String videoPath) {
        if (videoPath.isEmpty()) {
            showToast("压缩失败，该视频无法解析");
            return;
        }

        File file = new File(videoPath);
        long length1 = file.length();
        long size = length1 / 1024;

        int time = 0;
        // MediaPlayer is used only to read the duration; an IOException from setDataSource or
        // prepare is printed and execution continues to getDuration.
        MediaPlayer ring = new MediaPlayer();
        try {
            ring.setDataSource(videoPath);
            ring.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        }
        time = ring.getDuration() / 1000;// 获取音频的时长,转为秒
        ring.release();
        Log.i("tag", time + "");

        // size is in kilobytes and time in seconds, so the threshold is 256 KB per second: 10240
        // KB over 60 s gives 170 and is kept, while 30720 KB over 60 s gives 512 and is
        // compressed. A duration of zero or less also keeps the original and avoids dividing by
        // zero.
        if (time <= 0 || size / time < 256) {
            List<String> strings = new ArrayList<>();
            strings.add(videoPath);
            view.compressSuccess(strings);
        } else {
            if (compressDialog != null) {
                compressDialog.dismiss();
            }
            compressDialog = new CompressDialog();
            compressDialog.showThis(fragmentManager, CompressDialog.class.getSimpleName());
            // The output keeps the source's extension, so every .mp4 input targets the same
            // MyData/out.mp4 path.
            String temp = videoPath.substring(videoPath.lastIndexOf("."));
            String outputPath = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/MyData/out" + temp;
            // The folder and an empty file are created only when the output file is missing.
            if (!FileUtils.fileIsExists(outputPath)) {
                FileUtils.createFolderTotal(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/MyData");
                FileUtils.createFile(outputPath);
            }
            // This worker thread both updates the dialog and calls view.compressSuccess, so those
            // calls happen off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MessageEvent event = new MessageEvent("COMPRESS_STATUS_PROGRESS");
                    // On an exception the dialog is closed and the view does not receive
                    // outputPath.
                    try {
                        VideoProcessor.processor(context)
                                .input(videoPath)
                                .output(outputPath)
                                .progressListener(new VideoProgressListener() {
                                    @Override
                                    public void onProgress(float progress) {
                                        // The reported value is scaled by 100 before truncation to
                                        // int, so 0.5 becomes 50 in the dialog.
                                        progress = progress * 100;
                                        Log.e("onProgress", ">>> " + progress + "%");
                                        compressDialog.setCompressProgress((int) progress);

                                    }
                                })
                                .process();

                    } catch (Exception e) {
                        e.printStackTrace();
                        compressDialog.dismiss();
                        return;
                    }
                    Log.e("compress:", "finished >>> " + "path:" + outputPath);
                    compressDialog.dismiss();
                    List<String> strings = new ArrayList<>();
                    strings.add(outputPath);
                    view.compressSuccess(strings);
                }
            }).start();

        }


    }

    /**
     * Enables the submit control only when the trimmed text is non-empty and at least one path is
     * present, switching between the two background drawables; text of only whitespace counts as
     * empty.
     */
    public void judgeEnabled(EditText editText, List<String> stringList, TextView textView) {
        if (editText.getText().toString().trim().length() > 0 && stringList.size() > 0) {
            textView.setBackgroundResource(R.drawable.shape_stroke_white_gradient_ffffb766_ffff9114_r16_bg);
            textView.setEnabled(true);
        } else {
            textView.setBackgroundResource(R.drawable.shape_stroke_white_gradient_f3f6fa_ffd5d8db_r16_bg);
            textView.setEnabled(false);
        }
    }

    /**
     * On code "0" it shows the success toast, posts "CUSTOM_TASK_DETAIL_REFRESH" on RxBus and then
     * finishes the activity; any other code leaves the screen open with no message from this
     * method.
     */
    public void taskSubmit(Activity activity, List<SubmitTaskBean> submitTaskBeanList) {
        NetWorkClient.getInstance()
                .taskSubmit(submitTaskBeanList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        if (stringBaseObjectModel.code.equals("0")) {
                            showToast(context.getString(R.string.submit_task_success));
                            RxBus.getInstance().post("CUSTOM_TASK_DETAIL_REFRESH");
                            activity.finish();
                        }
                    }
                });
    }

}
