/*
 * Runs a photo-collecting camera screen that gathers image paths from the camera and from album
 * picks, shows them in a six-column grid, and hands them on when confirmed. The cap is five photos
 * on homework entry and six on activities entry. onResume opens the camera and stacks a preview
 * and an overlay view, and onPause releases the camera and removes those views. A shot flows from
 * takePhoto through the picture callback into savePhoto, which writes a JPEG, appends its path and
 * rebuilds the grid, then cancleSavePhoto restarts the preview. Confirming either compresses the
 * list through the presenter with a submit bean (homework) or posts it on RxBus and closes
 * (activities).
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AddTaskImageAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.ImageSize;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.dialog.ShootTipDialog;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.ui.iView.task.IMyCameraView;
import com.galrovo.qysh.ui.presenter.task.MyCameraPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.camera.BitmapUtils;
import com.galrovo.qysh.utils.camera.CameraPreview;
import com.galrovo.qysh.utils.camera.OverCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCameraActivity extends BaseActivity<MyCameraPresenter> implements IMyCameraView {
    public static final String MY_CAMERA_DATA_CURRENT_LIST = "MY_CAMERA_DATA_CURRENT_LIST";
    /**
     * Carries HOMEWORK_ENTER_TYPE or ACTIVITIES_ENTER_TYPE; initView treats a missing value as
     * homework.
     */
    public static final String MY_CAMERA_DATA_ENTER = "MY_CAMERA_DATA_ENTER";
    public static final String HOMEWORK_ENTER_TYPE = "HOMEWORK_ENTER_TYPE";
    public static final String ACTIVITIES_ENTER_TYPE = "ACTIVITIES_ENTER_TYPE";
    public static final String KEY_IMAGE_PATH = "imagePath";

    @BindView(R.id.tip_layout)
    public LinearLayout tipLayout;
    @BindView(R.id.album_iv)
    public ImageView albumIv;
    @BindView(R.id.bac_iv)
    public ImageView bacIv;
    @BindView(R.id.camera_preview_layout)
    public FrameLayout cameraPreviewLayout;
    @BindView(R.id.flash_iv)
    public ImageView flashIv;
    @BindView(R.id.shoot_iv)
    public ImageView shootIv;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R.id.grid_iv)
    public ImageView gridIv;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Opened in onResume and set to null in onPause; the picture callback compares against it to
     * drop shots from a released camera.
     */
    public Camera mCamera;
    /**
     * Holds the JPEG bytes between the picture callback and savePhoto; cancleSavePhoto clears it.
     */
    public byte[] imageData;
    public boolean isFlashing;
    /**
     * True from the shutter tap until the photo is handled or the screen pauses; while set,
     * further shutter taps and touch focus are ignored.
     */
    public boolean isTakePhoto;
    public static final String TASK_WORK_INFO_BEAN = "TASK_WORK_INFO_BEAN";
    public static final String TASK_WORK_DETAIL_BEAN = "TASK_WORK_DETAIL_BEAN";
    public static final String TASK_WORK_TASK_ID = "TASK_WORK_TASK_ID";
    public TaskWorkInfoBean taskWorkInfoBean;
    public TaskMissionListBean taskMissionListBean;
    public String taskId;
    /**
     * True from a touch-down until the autofocus callback or the 3-second timeout runs; touches in
     * between do not start a new focus.
     */
    public boolean isFoucing;
    public OverCameraView mOverCameraView;
    public static final String RESULT = "RESULT";
    /**
     * Backs both the grid and the submission; starts from the intent's list and grows with shots
     * and album picks, shrinks on delete.
     */
    public List<String> imagPathList;
    public AddTaskImageAdapter addTaskImageAdapter;
    private CameraPreview mCameraPreview;
    public Handler mHandler = new Handler();
    /**
     * Kept so the autofocus callback can cancel the pending timeout it posted.
     */
    public Runnable mRunnable;
    public MyCameraPresenter presenter;
    /**
     * Rebuilt from the list after each deletion through CommonUtils.listToString.
     */
    public String imageStr;
    /**
     * Overwritten in initView from the intent.
     */
    public String enterType = HOMEWORK_ENTER_TYPE;

    /**
     * Sets no enter type or image list, so initView runs the screen as homework with an empty list
     * and a null taskMissionListBean.
     */
    public static void startMyCameraActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, String taskId) {
        Intent intent = new Intent(context, MyCameraActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    /**
     * Also passes the mission bean, whose question id and type the MEMORY_WRITE submit reads.
     */
    public static void startMyCameraActivity(Context context, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String taskId) {
        Intent intent = new Intent(context, MyCameraActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, taskWorkInfoBean);
        intent.putExtra(TASK_WORK_DETAIL_BEAN, taskMissionListBean);
        intent.putExtra(TASK_WORK_TASK_ID, taskId);
        context.startActivity(intent);
    }

    /**
     * The cast means the caller must pass an ArrayList, otherwise a ClassCastException is thrown
     * here.
     */
    public static void startHomeworkCameraActivity(Context context, List<String> imagPathList) {
        Intent intent = new Intent(context, MyCameraActivity.class);
        intent.putExtra(MY_CAMERA_DATA_ENTER, HOMEWORK_ENTER_TYPE);
        intent.putExtra(MY_CAMERA_DATA_CURRENT_LIST, (ArrayList<String>) imagPathList);
        context.startActivity(intent);
    }

    /**
     * Activities entry: on confirm the list is posted back on RxBus instead of being uploaded.
     */
    public static void startActivitiesCameraActivity(Context context, List<String> imagPathList) {
        Intent intent = new Intent(context, MyCameraActivity.class);
        intent.putExtra(MY_CAMERA_DATA_ENTER, ACTIVITIES_ENTER_TYPE);
        intent.putStringArrayListExtra(MY_CAMERA_DATA_CURRENT_LIST, (ArrayList<String>) imagPathList);
        context.startActivity(intent);
    }


    @OnClick({R.id.album_iv, R.id.bac_iv, R.id.flash_iv, R.id.shoot_iv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.album_iv: //从相册获取照片
                // Album picks are limited to the remaining room: with 3 photos on homework, the
                // presenter is asked for at most 5 - 3 = 2.
                if (enterType.equals(HOMEWORK_ENTER_TYPE)) {
                    if (5 - imagPathList.size() > 0)
                        presenter.fromAlbumSelect(this, 5 - imagPathList.size());
                    else
                        showToast("\u6700\u591a\u4e0a\u4f205\u5f20\u7167\u7247");
                } else if (enterType.equals(ACTIVITIES_ENTER_TYPE)) {
                    // Same rule with a cap of six for activities entry, e.g. 4 photos leaves 2.
                    if (6 - imagPathList.size() > 0)
                        presenter.fromAlbumSelect(this, 6 - imagPathList.size());
                    else
                        showToast("\u6700\u591a\u4e0a\u4f206\u5f20\u7167\u7247");
                }
                break;
            case R.id.bac_iv:  //返回
                finish();
                break;
            case R.id.flash_iv: //切换闪光灯
                switchFlash();
                break;
            case R.id.shoot_iv: //拍照
                if (enterType.equals(HOMEWORK_ENTER_TYPE)) {
                    // A size above 4 means five photos already exist; at size 4 the fifth shot is
                    // still allowed. The isTakePhoto check drops taps while a capture is running.
                    if (imagPathList.size() > 4) {
                        showToast("\u6700\u591a\u4e0a\u4f205\u5f20\u7167\u7247");
                    } else {
                        if (!isTakePhoto) {
                            takePhoto();
                        }
                    }
                } else if (enterType.equals(ACTIVITIES_ENTER_TYPE)) {
                    if (imagPathList.size() > 5) {
                        showToast("\u6700\u591a\u4e0a\u4f206\u5f20\u7167\u7247");
                    } else {
                        if (!isTakePhoto) {
                            takePhoto();
                        }
                    }
                }
                break;
            case R.id.commit_tv:  //确定提交
                // Homework submission needs at least one photo; the task's base type decides how
                // the submit bean is built.
                if (enterType.equals(HOMEWORK_ENTER_TYPE)) {
                    if (imagPathList.size() > 0) {
                        // Dictation builds the bean from task id, base type and the app's submit
                        // type, and passes no mission bean.
                        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
                            List<SubmitTaskBean> taskBeans = new ArrayList<>();
                            SubmitTaskBean submitTaskBean = new SubmitTaskBean(taskId, taskWorkInfoBean.getBaseType(), MyApplication.getInstance().getSubmitType());
                            taskBeans.add(submitTaskBean);
                            presenter.compressImages(imagPathList, this, taskBeans, taskId, taskWorkInfoBean, null);
                        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
                            List<SubmitTaskBean> taskBeans = new ArrayList<>();
                            SubmitTaskBean submitTaskBean = new SubmitTaskBean(taskId, taskMissionListBean.getQuestionId() + "", taskMissionListBean.getType(),
                                    taskWorkInfoBean.getBaseType(), MyApplication.getInstance().getSubmitType());
                            taskBeans.add(submitTaskBean);
                            presenter.compressImages(imagPathList, this, taskBeans, taskId, taskWorkInfoBean, taskMissionListBean);
                        }
                    } else {
                        showToast("\u8bf7\u4e0a\u4f20\u7167\u7247");
                    }
                } else if (enterType.equals(ACTIVITIES_ENTER_TYPE)) {
                    // Activities entry hands the current list to subscribers under the RESULT key
                    // and closes without compressing.
                    MessageEvent messageEvent = new MessageEvent("MY_CAMERA_RESULT");
                    messageEvent.put(RESULT, imagPathList);
                    RxBus.getInstance().post(messageEvent);
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_camera;
    }

    @Override
    public void initView() {
        // Missing extras get defaults: a null enter type becomes homework and a null list becomes
        // an empty one, so later size checks never see null.
        enterType = getIntent().getStringExtra(MY_CAMERA_DATA_ENTER);
        enterType = enterType == null ? HOMEWORK_ENTER_TYPE : enterType;
        imagPathList = getIntent().getStringArrayListExtra(MY_CAMERA_DATA_CURRENT_LIST);
        imagPathList = imagPathList == null ? new ArrayList<>() : imagPathList;
        taskWorkInfoBean = (TaskWorkInfoBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        taskId = getIntent().getStringExtra(TASK_WORK_TASK_ID);
        taskMissionListBean = (TaskMissionListBean) getIntent().getSerializableExtra(TASK_WORK_DETAIL_BEAN);
        // Six spans per row with vertical scrolling turned off, so the grid never scrolls on its
        // own.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A 12dp gap, converted to pixels for this screen, drawn in a transparent colour.
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(this, 12), getResources().getColor(R.color.transparent)));

        setAdapter(imagPathList);

        // The shooting tip dialog appears on homework entry until the user answers with which ==
        // 1, which stores the flag so later visits skip it.
        if (enterType.equals(HOMEWORK_ENTER_TYPE) && !UserManager.getIns().getPhotographNotice()) {
            ShootTipDialog dialog = new ShootTipDialog(this, getWindowManager());
            dialog.show();
            dialog.setClickListener(new ShootTipDialog.ClickListenerInterface() {
                @Override
                public void onDialogClick(int which) {
                    if (which == 1) {
                        UserManager.getIns().savePhotographNotice(true);
                    }
                }
            });
        }
        // The tip strip is only shown for homework entry.
        tipLayout.setVisibility(enterType.equals(HOMEWORK_ENTER_TYPE) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new adapter on each call so the grid and the counter text always match the list;
     * e.g. 3 photos on homework formats the counter with 3 and 5.
     */
    private void setAdapter(List<String> imagPathList) {
        if (enterType.equals(HOMEWORK_ENTER_TYPE)) {
            commitTv.setText(getString(R.string.my_camera_confirm_size_text, imagPathList.size(), 5));
        } else if (enterType.equals(ACTIVITIES_ENTER_TYPE)) {
            commitTv.setText(getString(R.string.my_camera_confirm_size_text, imagPathList.size(), 6));
        }
        addTaskImageAdapter = new AddTaskImageAdapter(this, imagPathList);
        mRecyclerView.setAdapter(addTaskImageAdapter);
        addTaskImageAdapter.setOnItemClick(new AddTaskImageAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int type, int position) {
                // type 1: delete the image, type 2: open the image viewer
                if (type == 1) {
                    // Deleting removes the path and rebuilds the adapter, so positions and the
                    // counter update together.
                    MyCameraActivity.this.imagPathList.remove(position);
                    setAdapter(MyCameraActivity.this.imagPathList);
                    imageStr = CommonUtils.listToString(MyCameraActivity.this.imagPathList);
                } else if (type == 2) {
                    // The tapped thumbnail's measured size is handed to the pager.
                    ImageSize imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyCameraActivity.this, imagPathList, position, imageSize, false, false, true);
                }
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the presenter along with this activity.
        presenter.PhotoResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera 0 is opened on each resume; the overlay is added second so it draws above the
        // preview.
        mCamera = Camera.open(0);
        mCameraPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        cameraPreviewLayout.addView(mCameraPreview);
        cameraPreviewLayout.addView(mOverCameraView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing and nulling the camera lets touch focus skip it and lets the picture callback
        // reject late shots; the views are removed so the next resume does not stack duplicates.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        cameraPreviewLayout.removeView(mCameraPreview);
        cameraPreviewLayout.removeView(mOverCameraView);
        // Any capture in flight is abandoned, so the shutter is enabled again after resume.
        isTakePhoto = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a touch-down starts focusing; other actions go straight to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFoucing) {
                return super.onTouchEvent(event);
            } else {
                float x = event.getX();
                float y = event.getY();
                // Set even without a camera, so the timeout below still runs and clears it.
                isFoucing = true;
                if (mCamera != null) {
                    if (!isTakePhoto) {
                        mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                    }
                }
                // If focus has not finished after 3000 ms this resets the state, hides the focus
                // rectangle and shows a toast; autoFocusCallback removes it when focus completes
                // first.
                mRunnable = () -> {
                    // 聚焦超时，自动复位
                    isFoucing = false;
                    mOverCameraView.setFoucuing(false);
                    mOverCameraView.disDrawTouchFocusRect();
                    Toast.makeText(this, "\u81ea\u52a8\u805a\u7126\u8d85\u65f6,\u8bf7\u8c03\u6574\u5408\u9002\u7684\u4f4d\u7f6e\u62cd\u6444\uff01", Toast.LENGTH_SHORT).show();
                };
                mHandler.postDelayed(mRunnable, 3000);
            }
        }
        // The default handler's result is returned in every case.
        return super.onTouchEvent(event);
    }

    /**
     * 闪光灯开关
     */
    private void switchFlash() {
        // The flag and icon change first; the torch mode keeps the light on during preview, and
        // any exception from reading or setting parameters is caught and shown as a toast.
        isFlashing = !isFlashing;
        flashIv.setImageResource(isFlashing ? R.mipmap.flash_open : R.mipmap.flash_close);
        Camera.Parameters p;
        try {
            p = mCamera.getParameters();
            p.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(p);
        } catch (Exception e) {
            Toast.makeText(this, "\u8be5\u8bbe\u5907\u4e0d\u652f\u6301\u95ea\u5149\u706f", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the focus state whether focusing succeeded or not and cancels the pending timeout.
     */
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };

    /**
     * 拍照
     */
    private void takePhoto() {
        // The flag is set before the call so repeated taps cannot start a second capture; only the
        // JPEG callback is supplied, the shutter, raw and postview ones are null.
        isTakePhoto = true;
        mCamera.takePicture(null, null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // A shot that arrives after the screen paused belongs to a released camera.
                if (camera != mCamera) {
                    return;
                }
                imageData = data;
                // The preview stays frozen while the file is written; cancleSavePhoto restarts it.
                mCamera.stopPreview();
                savePhoto();
            }
        });
    }

    private void savePhoto() {
        // Photos go to DCIM/Camera on external storage, created with its parents when missing.
        String sdCardPath = Environment.getExternalStorageDirectory().getPath();
        String path = sdCardPath + File.separator + "DCIM" + File.separator + "Camera";
        File path1 = new File(path);
        if (!path1.exists()) {
            path1.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
        // Names carry milliseconds, so shots within one second get separate
        // IMG_yyyyMMdd_HHmmss_SSS.jpg files.
        String name = sdf.format(new Date());
        path = path1.getAbsolutePath() + File.separator + "IMG_" + name + ".jpg";
        File file = new File(path);
        FileOutputStream outputStream = null;
        boolean written = false;
        // written only becomes true once the whole byte array has been written.
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(imageData);
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The path is listed only when the bytes were written; the shutter is re-enabled
            // either way.
            if (null != outputStream) {
                try {
                    outputStream.close();
                    if (written) {
                        // The saved file is decoded, passed through the orientation helper with 0
                        // and written back to the same path before the path is listed.
                        BitmapUtils.saveBitmap(BitmapUtils.setTakePicktrueOrientation(0, BitmapFactory.decodeFile(path)), path);
                        imagPathList.add(path);
                        setAdapter(imagPathList);
                    }
                    cancleSavePhoto();
                } catch (IOException ioe) {
                    // A failing close reports RESULT_FIRST_USER as this activity's result.
                    setResult(RESULT_FIRST_USER);
                    ioe.printStackTrace();
                }
            } else {
                // The stream never opened, so there is nothing to close or list; only the preview
                // and shutter state are restored.
                cancleSavePhoto();
            }
        }
    }

    /**
     * Readies the next shot: preview running, buffer cleared, shutter enabled.
     */
    private void cancleSavePhoto() {
        mCamera.startPreview();
        imageData = null;
        isTakePhoto = false;
    }

    @Override
    public void initData() {
        // The presenter gets this activity as both context and view; onViewClicked and
        // onActivityResult rely on it being set here.
        presenter = new MyCameraPresenter(this, this);
        presenter.init();
    }

    @Override
    public void showImage(List<String> pathList) {
        // Incoming paths are appended to the existing list, then the grid and counter are rebuilt.
        imagPathList.addAll(pathList);
        setAdapter(imagPathList);
    }
}
