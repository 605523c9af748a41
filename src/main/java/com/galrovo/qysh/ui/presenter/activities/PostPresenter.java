/*
 * Drives the activity post editor: it prepares images and video for upload, uploads them, then
 * creates or edits the post. Image paths go through compressImages and updateImageResource, and
 * the video path goes through compressVideo and updateVideoResource. Each of these treats any path
 * containing "http" as already on the server and passes it through unchanged. Results reach the
 * screen through view callbacks such as compressSuccess and updateImageResourceSuccess. A
 * successful save posts an RxBus event and finishes the activity. The compressDialog field is the
 * only state shared between calls; each video compression replaces it.
 */
package com.galrovo.qysh.ui.presenter.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.PostBean;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.dialog.CompressDialog;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.MyCameraActivity;
import com.galrovo.qysh.ui.iView.activities.IPostView;
import com.galrovo.qysh.utils.Constants;
import com.galrovo.qysh.utils.FileUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.PermissionsHelper;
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

public class PostPresenter extends BasePresenter<IPostView> {

    public PostPresenter(Context context, IPostView view) {
        super(context, view);
    }

    /**
     * 高度超过宽度三倍即为长图
     */
    public static boolean isLongImg(LocalMedia media) {
        // An image counts as long only when its height is strictly greater than three times its
        // width. For example, 300x901 is long and 300x900 is not. Null media is never long.
        boolean isLong = false;
        if (media != null) {
            int width = media.getWidth();
            if (media.getHeight() > width * 3) {
                isLong = true;
            }
        }
        return isLong;
    }

    /**
     * 发帖
     */
    public void savePosting(Activity activity,
                            String title,
                            String content,
                            String location,
                            int type,
                            String images, String videos) {
        // On code "0" this shows a toast, posts the string "POST_SUCCESS" on RxBus so subscribers
        // can react, and finishes the given activity. Any other code keeps the screen open and is
        // handled only by BaseSubscriber.
        NetWorkClient.getInstance().savePosting(title, content, location, type, images, videos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<String> note) {
                        super.onNext(note);
                        if (note.code.equals("0")) {
                            showToast(context.getString(R.string.post_success_text));
                            RxBus.getInstance().post("POST_SUCCESS");
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * 编辑回复发帖
     */
    public void activityEditor(Activity activity,
                               String id,
                               String title,
                               int type,
                               String content,
                               String picture, String video,
                               String category) {
        // Follows the same success path as savePosting but posts "POST_EDIT_SUCCESS". The id
        // selects which post is updated.
        NetWorkClient.getInstance().activityEditor(id, title, type, content, picture, video, category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<String> note) {
                        super.onNext(note);
                        if (note.code.equals("0")) {
                            showToast(context.getString(R.string.post_edit_success_text));
                            RxBus.getInstance().post("POST_EDIT_SUCCESS");
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * 获取帖子详情
     */
    public void activityPostView(String id) {
        NetWorkClient.getInstance().activityPostView(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<PostBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<PostBean> note) {
                        super.onNext(note);
                        if (note.code.equals("0")) {
                            // The data field is passed to the view without a null check.
                            view.activityPostView(note.data);
                        }
                    }
                });
    }

    /**
     * 跳转到拍照页面
     */
    public void toMyCameraActivity(Activity activity, List<String> selectList) {
        // Storage, coarse and fine location, and camera are all requested in one prompt. The
        // camera screen opens with the current selection only if perGranted is true; otherwise a
        // long toast is shown.
        PermissionsHelper.getPermissions(activity,
                activity,
                "获取文件读取权限、相机权限、位置信息权限",
                "以便在活动发帖时选择图片文件或者拍照上传，且获取周边信息",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean perGranted) {
                        if (perGranted) {
                            MyCameraActivity.startActivitiesCameraActivity(activity, selectList);
                        } else {
                            Toast.makeText(context,
                                    R.string.permission_request_denied,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
    }

    /**
     * 是判断条件是否满足
     */
    public void judgeEnabled(EditText title_et, List<String> imgsList, TextView tv_ok) {
        // Only the image count sets the button state. One or more images gives the green enabled
        // background, and zero images gives the grey disabled one.
        if (imgsList.size() > 0) {
            tv_ok.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
            tv_ok.setEnabled(true);
        } else {
            tv_ok.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
            tv_ok.setEnabled(false);
        }
    }

    /**
     * 调用后台接口执行更新文件
     */
    public void updateImageResource(List<String> selectImages) {
        List<RequestBody> requestBodies = new ArrayList<>();
        List<RequestBody> tagList = new ArrayList<>();
        // A null list is treated as empty, which leads to the failure toast at the end.
        if (selectImages == null) {
            selectImages = new ArrayList<>();
        }
        if (!selectImages.isEmpty()) {
            List<String> httpUrls = new ArrayList<>();
            for (int i = 0; i < selectImages.size(); i++) {
                // A path containing "http" is taken as already uploaded. For a list holding a
                // remote URL and /sdcard/b.jpg, only b.jpg is uploaded and the URL is kept as it
                // is.
                if (selectImages.get(i).contains("http")) {
                    httpUrls.add(selectImages.get(i));
                }
            }
            // This removes the remote entries from the caller's own list, so the caller sees only
            // local paths afterwards.
            selectImages.removeAll(httpUrls);
            // If every entry was remote, the remote URLs are reported at once and no request is
            // sent.
            if (selectImages.size() == 0) {
                view.updateImageResourceSuccess(httpUrls);
                return;
            }
            for (String url : selectImages) {
                final File file = new File(url);
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                requestBodies.add(body);
            }
            //通过key来获取后台的值
            String tag = "images";
            // One text part with the value "images" goes in a separate list beside the file parts.
            RequestBody loginInfoTag = RequestBody.create(MediaType.parse("multipart/form-data"), tag);
            tagList.add(loginInfoTag);
            NetWorkClient
                    .getInstance()
                    .submitImage(Constants.DEFAULT_IMG_SERVER_URL, requestBodies, tagList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {

                        @Override
                        public void onNext(BaseListModel<UploadImageBean> uploadImageBeans) {
                            super.onNext(uploadImageBeans);
                            // The returned server paths are appended after the remote ones, so the
                            // result lists remote URLs first and then uploaded files in the
                            // server's order. A null or empty reply reports nothing to the view.
                            if (uploadImageBeans.getList() != null && uploadImageBeans.getList().size() > 0) {
                                List<UploadImageBean> uploadImageBeans1 = uploadImageBeans.getList();
                                List<String> selectImages = new ArrayList<>();
                                for (int i = 0; i < uploadImageBeans1.size(); i++) {
                                    selectImages.add(uploadImageBeans1.get(i).getSourcePath());
                                }
                                // httpUrls is the list built in the enclosing call, captured by
                                // this callback.
                                httpUrls.addAll(selectImages);
                                view.updateImageResourceSuccess(httpUrls);
                            }
                        }
                    });
        } else {
            // Reached only when the input list was null or empty.
            showToast(context.getString(R.string.get_resource_failed_text));
            return;
        }
    }

    /**
     * 视频上传到服务器并且返回结果
     */
    public void updateVideoResource(String selectVideo) {
        // A remote video is reported as uploaded at once, with no upload.
        if (selectVideo != null && selectVideo.contains("http")) {
            view.updateVideoResourceSuccess(selectVideo);
            return;
        }
        List<RequestBody> requestBodies = new ArrayList<>();
        List<RequestBody> tagList = new ArrayList<>();
        // A null path becomes "", which leads to the failure toast below.
        if (selectVideo == null) {
            selectVideo = "";
        }
        if (!selectVideo.isEmpty()) {
            final File file = new File(selectVideo);
            RequestBody body = RequestBody.create(MediaType.parse("video/*"), file);
            requestBodies.add(body);
            //通过key来获取后台的值
            String tag = "images";
            // The same "images" key part is sent with a video as with images.
            RequestBody loginInfoTag = RequestBody.create(MediaType.parse("multipart/form-data"), tag);
            tagList.add(loginInfoTag);
            NetWorkClient
                    .getInstance()
                    .submitVideo(Constants.DEFAULT_IMG_SERVER_URL, requestBodies, tagList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {

                        @Override
                        public void onNext(BaseListModel<UploadImageBean> uploadImageBeans) {
                            super.onNext(uploadImageBeans);
                            // Only the first returned entry's source path is reported, even if the
                            // server returns several.
                            if (uploadImageBeans.getList() != null && uploadImageBeans.getList().size() > 0) {
                                List<UploadImageBean> uploadImageBeans1 = uploadImageBeans.getList();
                                //将返回视频路径返回
                                view.updateVideoResourceSuccess(uploadImageBeans1.get(0).getSourcePath());
                            }
                        }
                    });
        } else {
            showToast(context.getString(R.string.get_resource_failed_text));
        }
    }

    /**
     * Progress dialog of the most recent video compression. The next compressVideo call dismisses
     * it and replaces it with a new one.
     */
    public CompressDialog compressDialog;

    /**
     * 压缩图片资源
     */
    public void compressImages(List<String> selectImages,
                               int compressSize,
                               List<LocalMedia> picList,
                               String msgType,
                               Activity activity,
                               String videoPath,
                               String audioPath) {
        // Remote URLs are split from local paths as in updateImageResource, and the caller's
        // selectImages list is changed in the same way. If everything is remote, compressSuccess
        // gets them at once.
        List<String> httpUrls = new ArrayList<>();
        for (int i = 0; i < selectImages.size(); i++) {
            if (selectImages.get(i).contains("http")) {
                httpUrls.add(selectImages.get(i));
            }
        }
        selectImages.removeAll(httpUrls);
        if (selectImages.isEmpty()) {
            //直接返回
            view.compressSuccess(httpUrls);
            return;
        }
        //图片长宽比重新赋值压缩
        List<Integer> longImgIndex = new ArrayList<>();
        // Positions in picList are used both to remove entries from selectImages and to put long
        // images back later. This expects the two lists to line up by index.
        for (int i = 0; i < picList.size(); i++) {
            if (isLongImg(picList.get(i))) {
                selectImages.remove(i);
                longImgIndex.add(i);
            }
        }
        // The dialog is indeterminate (true) and cannot be cancelled (false).
        final ProgressDialog progressDialog =
                ProgressDialog.show(context, "", context.getString(R.string.text_image_compression), true, false);
        ImageCompressUtils compressUtils = new ImageCompressUtils();
        compressUtils.setOnCompressListener(new ImageOnCompressListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(String filePath) {
                // The single-file success callback only closes the dialog. The result is taken
                // from the list callback below.
                progressDialog.dismiss();

            }

            @Override
            public void onSuccess(List<String> imagesPath) {
                progressDialog.dismiss();
                // Each long image's original path is put back at its recorded index, in ascending
                // order. For example, index 1 with compressed [a, c] gives [a, long, c].
                for (int i = 0; i < longImgIndex.size(); i++) {
                    imagesPath.add(longImgIndex.get(i), picList.get(longImgIndex.get(i)).getPath());
                }
                // Remote URLs stay first in the final list, followed by the local paths in order.
                httpUrls.addAll(imagesPath);
                view.compressSuccess(httpUrls);
            }

            @Override
            public void onError() {
                // On failure there is no view callback; only a toast is shown and the dialog is
                // closed.
                showToast("图片压缩失败，请重试");
                progressDialog.dismiss();
            }
        });
        compressUtils.compressImages(context, selectImages);
    }

    public void compressVideo(FragmentManager fragmentManager, final String path) {

        // An empty path is rejected. A remote path skips compression and is reported through
        // updateVideoResourceSuccess, not compressSuccess.
        if (path.isEmpty()) {
            showToast("压缩失败，该视频无法解析");
            return;
        }

        if (path.contains("http")) {
            view.updateVideoResourceSuccess(path);
            return;
        }

        //视频压缩操作
        long fileSize = new File(path).length() / 1024;

        // MediaPlayer is used only to read the duration. If setDataSource or prepare throws, the
        // IOException is only printed and the duration is still read.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The duration is in whole seconds. Anything under one second gives 0, and the original
        // file is returned uncompressed; this also keeps the division below from dividing by zero.
        int duration = player.getDuration() / 1000;
        player.release();

        Log.e("compressVideo",">>> "+duration);

        if (duration == 0) {
            List<String> compressPath = new ArrayList<>();
            compressPath.add(path);
            view.compressSuccess(compressPath);
            return;
        }

        // fileSize is in KB (bytes / 1024), so this compares KB per second against 256. For
        // example, 5120 KB over 30 s gives 170, so the original is kept. 30720 KB over 60 s gives
        // 512, so the video is compressed.
        if (fileSize / duration < 256) {
            List<String> compressPath = new ArrayList<>();
            compressPath.add(path);
            view.compressSuccess(compressPath);
            return;
        }

        // Any dialog left from an earlier compression is closed before the new one is shown.
        if (compressDialog != null) {
            compressDialog.dismiss();
        }
        compressDialog = new CompressDialog();
        compressDialog.showThis(fragmentManager, CompressDialog.class.getSimpleName());

        // The output keeps the input's extension but always uses the name "out" in the app's
        // MyData folder on external storage. Each compression therefore writes over the previous
        // output of the same type.
        final String outFormat = path.substring(path.lastIndexOf("."));
        final String outputPath = Environment.getExternalStorageDirectory() +
                "/Android/data/" +
                context.getPackageName() + "/MyData/out" +
                outFormat;
        // The folder and empty file are created only when the output path does not exist yet.
        if (!FileUtils.fileIsExists(outputPath)) {
            FileUtils.createFolderTotal(Environment.getExternalStorageDirectory() +
                    "/Android/data/" +
                    context.getPackageName() + "/MyData");
            FileUtils.createFile(outputPath);
        }

        // The dialog is captured in a final local so that callbacks from this run update this
        // run's dialog, even if a later call replaces the field.
        final CompressDialog dialog = compressDialog;
        // Processing runs on a new background thread. Progress, dismissal and view callbacks are
        // posted to the main looper so they touch the UI on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                new MessageEvent("COMPRESS_STATUS_PROGRESS");
                try {
                    VideoProcessor.processor(context)
                            .input(path)
                            .output(outputPath)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(float progress) {
                                    float times = 100f;
                                    // Progress is scaled by 100 and truncated to an int when
                                    // posted, so 0.425 shows as 42.
                                    float fl = progress * times;
                                    Log.e("onProgress",">>> "+fl+"%");
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.setCompressProgress((int) fl);
                                        }
                                    });
                                }
                            })
                            .process();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the dialog closes and a toast is shown. There is no view
                    // callback, so the caller gets no path.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            showToast("压缩失败，该视频无法解析");
                        }
                    });
                    return;
                }
                Log.e("compress:", "finished >>> path:" + outputPath);
                // On success the output path is delivered as a one-element list through
                // compressSuccess, the same callback used when compression is skipped.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        List<String> compressPath = new ArrayList<>();
                        compressPath.add(outputPath);
                        view.compressSuccess(compressPath);
                    }
                });
            }
        }).start();
    }

}
