/*
 * Edits the user's avatar and sex. The avatar path is a chain of activity results. A camera result
 * (101) or picker result (100) opens CropImageActivity with a 1:1 ratio under request code 200.
 * The cropped file is compressed behind a progress dialog and uploaded to the image server. The
 * first uploaded source path is then sent to updateUser with type 0. Successful updates and
 * profile refreshes post "REFRESH_MINE" on RxBus, and getUserInfo also re-caches the profile and
 * tells the view.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.CropImageActivity;
import com.galrovo.qysh.ui.iView.mine.IPersonalDataView;
import com.galrovo.qysh.utils.CameraUtil;
import com.galrovo.qysh.utils.Constants;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.compress.ImageCompressUtils;
import com.galrovo.qysh.utils.compress.ImageOnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalDataPresenter extends BasePresenter<IPersonalDataView> {
    public PersonalDataPresenter(Context context, IPersonalDataView view) {
        super(context, view);
    }

    /**
     * The host forwards its onActivityResult here, and anything other than RESULT_OK is ignored.
     * Cases 101 and 100 both feed the crop screen, whose answer returns as case 200.
     */
    public void PhotoResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:      //得到照片
                    // For a camera shot, the path is taken from CameraUtil rather than from the
                    // returned Intent. An empty path ends the flow with a toast.
                    String photoPath = CameraUtil.getRealFilePath();
                    if (!TextUtils.isEmpty(photoPath)) {
                        ArrayList<String> pathLists = new ArrayList<>();
                        pathLists.add(photoPath);
                        if (pathLists.size() != 0) {
                            // Passing aspectX and aspectY of 1 asks the crop screen for a square
                            // image. Its result comes back under request code 200.
                            activity.startActivityForResult(new Intent(context, CropImageActivity.class)
                                    .putExtra("imagePath", pathLists.get(0))
                                    .putExtra("aspectX", 1)
                                    .putExtra("aspectY", 1)
                                    .putExtra("type", 1), 200);
                        }
                    } else {
                        showToast("获取图片失败");
                    }
                    break;
                case 100:
                    // The picker returns its choices under "select_result". Only the first path is
                    // cropped, so picking three images still crops just one.
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths != null && paths.size() != 0) {
                        final List<String> pathLists = data.getStringArrayListExtra("select_result");
                        activity.startActivityForResult(new Intent(context, CropImageActivity.class)
                                .putExtra("imagePath", pathLists.get(0))
                                .putExtra("aspectX", 1)
                                .putExtra("aspectY", 1)
                                .putExtra("type", 1), 200);
                    } else {
                        showToast("获取图片失败");
                    }
                    break;
                case 200:
                    // The crop screen also replies under "select_result", but with a single path.
                    // That path is wrapped in a one-element list to match compressImages.
                    final String imagePath = data.getStringExtra("select_result");
                    ArrayList<String> paths1 = new ArrayList<>();
                    paths1.add(imagePath);
                    if (paths1.size() != 0) {
                        compressImages(paths1);
                    }
                    break;

            }
        }
    }

    /**
     * Opens a progress dialog, registers the listener and starts compression. Only the list-based
     * success callback continues to upload, so this method is the bridge between cropping and the
     * network.
     */
    public void compressImages(List<String> filePaths) {
        final List<Object> fileNames = new ArrayList<Object>();
        for (int i = 0; i < filePaths.size(); i++) {
            fileNames.add(StringUtils.splitFileName(filePaths.get(i)));
        }

        ImageCompressUtils compressTask = new ImageCompressUtils();

        // The dialog is indeterminate and not cancelable, so the user cannot close it. It stays
        // open until onError or one of the onSuccess callbacks dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(context, "", context.getString(R.string.text_image_compression), true, false);

        compressTask.setOnCompressListener(new ImageOnCompressListener() {
            @Override
            public void onError() {
                showToast("图片压缩失败，请重试");
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(String outfile) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(List<String> outfiles) {
                progressDialog.dismiss();
                upload(outfiles);
            }

        });
        compressTask.compressImages(context, filePaths);

    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    private void upload(List<String> path) {
        List<String> mPathList = path;
        List<RequestBody> mImagePart = new ArrayList<>();
        List<RequestBody> mType = new ArrayList<>();

        // A null or empty list uploads nothing and ends the avatar flow silently.
        if (mPathList == null || mPathList.isEmpty() || mPathList.size() <= 0) return;

        for (String str : mPathList) {
            File mFile = new File(str);
            RequestBody mFileBody = RequestBody.create(MediaType.parse("image/*"), mFile);
            mImagePart.add(mFileBody);
        }

        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), "images");
        mType.add(mFile);

        NetWorkClient.getInstance()
                .submitImage(Constants.DEFAULT_IMG_SERVER_URL, mImagePart, mType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<UploadImageBean> baseListModel) {
                        super.onNext(baseListModel);
                        // Only the first uploaded image is used. Its source path becomes the new
                        // avatar, sent with type 0 so that sex is dropped.
                        if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                            List<UploadImageBean> imageBeans = baseListModel.getList();
                            updateUserInfo(imageBeans.get(0).getSourcePath(), null, 0);
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        NetWorkClient.getInstance()
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0") && model.getData() != null) {
                            UserInfoBean infoBean = model.getData();
                            //更新缓存的用户数据
                            UserManager.getIns().saveUserInfo(infoBean);
                            // The profile is cached before "REFRESH_MINE" is posted, so listeners
                            // reading UserManager see the new data.
                            RxBus.getInstance().post("REFRESH_MINE");
                            view.showUserInfo();
                        }
                    }
                });
    }

    /**
     * 更新用户信息
     *
     * @param type 0：更新头像  2：更新性别
     */
    public void updateUserInfo(String avatar, Integer sex, int type) {
        // The type decides which field goes out: 0 nulls sex and 2 nulls avatar, and any other
        // type sends both as given. For example, updateUserInfo(path, 1, 0) sends only the avatar
        // path, while updateUserInfo(path, 1, 2) sends only sex 1.
        if (type == 0) {
            sex = null;
        } else if (type == 2) {
            avatar = null;
        }
        NetWorkClient.getInstance()
                .updateUser(UserManager.getIns().getUser().getId(), avatar, sex, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> model) {
                        super.onNext(model);
                        // Success does not call the view directly. It only posts "REFRESH_MINE" on
                        // RxBus, and any other code produces no signal.
                        if (model.code.equals("0")) {
                            RxBus.getInstance().post("REFRESH_MINE");
                        }
                    }
                });
    }
}
