/*
 * Lets the user attach either photos or one video to a custom task, plus text, and submit them.
 * The submit mode and task id come from the launch intent and decide in initView whether the
 * horizontal photo list or the video picker is shown. Picked media paths are kept in mData, and
 * each change sends them to the presenter to be compressed. The compressed results land in
 * uploadRes, which the submit button hands to the presenter for upload. The uploaded URLs then
 * come back through updateResourceSuccess, which joins them into one SubmitTaskBean and submits
 * it.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.EditCustomTaskPicAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.ui.activity.VideoPlayerActivity;
import com.galrovo.qysh.ui.iView.task.IEditCustomTaskView;
import com.galrovo.qysh.ui.presenter.task.EditCustomTaskPresenter;
import com.galrovo.qysh.utils.AndroidQPathUtil;
import com.galrovo.qysh.utils.CameraUtil;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.CropUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class EditCustomTaskActivity extends BaseHeaderActivity<EditCustomTaskPresenter> implements IEditCustomTaskView,
        EditCustomTaskPicAdapter.OnEditCustomTaskPicChangeListener {

    /**
     * Intent extra keys; the DATA_TYPE extra carries either the IMAGE or the VIDEO value, and any
     * other value falls into the video branch of initView.
     */
    public static final String EDIT_CUSTOM_TASK_DATA_TYPE = "EDIT_CUSTOM_TASK_DATA_TYPE";
    public static final String EDIT_CUSTOM_TASK_IMAGE = "EDIT_CUSTOM_TASK_IMAGE";
    public static final String EDIT_CUSTOM_TASK_VIDEO = "EDIT_CUSTOM_TASK_VIDEO";
    public static final String EDIT_CUSTOM_TASK_DATA_TASK_ID = "EDIT_CUSTOM_TASK_DATA_TASK_ID";

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.title_length_tv)
    public TextView titleLengthTv;
    @BindView(R.id.content_et)
    public EditText contentEt;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.video_update_iv)
    public ImageView videoUpdateIv;
    @BindView(R.id.video_iv)
    public ShapedImageView videoIv;
    @BindView(R.id.video_layout)
    public ConstraintLayout videoLayout;
    @BindView(R.id.video_length_tv)
    public TextView videoLengthTv;
    @BindView(R.id.submit_type_tv)
    public TextView submitTypeTv;
    @BindView(R.id.submit_tv)
    public TextView submitTv;

    /**
     * Current mode; image mode unless the intent says otherwise, and compared with equals against
     * the two constants.
     */
    public String submitType = EDIT_CUSTOM_TASK_IMAGE;
    public String taskId = "";
    public String title = "";
    public EditCustomTaskPicAdapter mAdapter;
    public EditCustomTaskPresenter presenter;
    /**
     * Local paths of the picked media; in video mode it is cleared before each add, so it holds at
     * most one path.
     */
    public List<String> mData = new ArrayList<>();
    /**
     * Request codes let onActivityResult tell which picker returned; the two video codes share one
     * branch.
     */
    private static final int PICTURE_REQUEST_CODE = 100;
    private static final int TAKE_PICTURE_REQUEST_CODE = 101;
    private static final int TAKE_VIDEO_REQUEST_CODE = 9999;
    private static final int CHOOSE_VIDEO_REQUEST_CODE = 9998;

    /**
     * Compressed files to send on submit; replaced on each compressSuccess, then overwritten with
     * the uploaded URLs in updateResourceSuccess.
     */
    public List<String> uploadRes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_custom_task;
    }

    /**
     * Starts this screen with the mode and task id read back in initView; a null value for either
     * falls back to image mode or an empty id.
     */
    public static void startEditCustomTaskActivity(Context context, String type, String taskId) {
        Intent intent = new Intent(context, EditCustomTaskActivity.class);
        intent.putExtra(EDIT_CUSTOM_TASK_DATA_TYPE, type);
        intent.putExtra(EDIT_CUSTOM_TASK_DATA_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The presenter is built here, and every later presenter call in this class relies on that
        // having happened first.
        presenter = new EditCustomTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void ensureDelete(ViewHolder holder) {
        mAdapter.deleteItem(holder);
    }

    @Override
    public void initView() {
        taskId = getIntent().getStringExtra(EDIT_CUSTOM_TASK_DATA_TASK_ID);
        taskId = taskId == null ? "" : taskId;
        // A missing type extra defaults to image mode, which matches the EDIT_CUSTOM_TASK_IMAGE
        // constant.
        submitType = getIntent().getStringExtra(EDIT_CUSTOM_TASK_DATA_TYPE);
        submitType = submitType == null ? "EDIT_CUSTOM_TASK_IMAGE" : submitType;
        if (submitType.equals(EDIT_CUSTOM_TASK_IMAGE)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            videoUpdateIv.setVisibility(View.GONE);
            submitTypeTv.setText(getString(R.string.edit_custom_task_type_image));

            // The adapter is created only in image mode, so mAdapter stays null in video mode, and
            // the adapter callbacks (onPicAdd, onItemClick, onDeletedUpdate) only fire in image
            // mode.
            mAdapter = new EditCustomTaskPicAdapter(this, mData);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnEditCustomTaskPicChangeListener(EditCustomTaskActivity.this);
        } else {
            videoUpdateIv.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            submitTypeTv.setText(getString(R.string.edit_custom_task_type_video));
        }

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed text length; for example, "  hi " shows 2.
                titleLengthTv.setText(getString(R.string.edit_custom_task_title_length_text, contentEt.getText().toString().trim().length()));
                // Enabled state is rechecked on every edit, against both the text and the current
                // media list.
                presenter.judgeEnabled(contentEt, mData, submitTv);
            }
        });
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored entirely, leaving mData unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_VIDEO_REQUEST_CODE:
                case TAKE_VIDEO_REQUEST_CODE: {  // 选择视频
                    // Only the first selected item is used.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).getPath() == null) {
                        showToast(getString(R.string.get_video_failed_text));
                        return;
                    }
                    String videoPath = selectList.get(0).getPath();
                    if (videoPath.startsWith("content://")) {
                        videoPath = CropUtils.getFilePathFromURI(EditCustomTaskActivity.this,
                                Uri.parse(selectList.get(0).getPath()));
                        videoPath = AndroidQPathUtil.getFilePathFromOutside(EditCustomTaskActivity.this, videoPath, false);
                    }

                    videoLayout.setVisibility(View.VISIBLE);
                    videoUpdateIv.setVisibility(View.GONE);

                    // Clearing first replaces any earlier video instead of adding a second one.
                    mData.clear();
                    mData.add(videoPath);
                    presenter.judgeEnabled(contentEt, mData, submitTv);
                    // A thumbnail frame is saved and shown; if saving gives null, the default
                    // image is shown instead.
                    String imagePath = CropUtils.saveImageToGallery(CropUtils.getVideoThumb(videoPath));
                    if (imagePath != null) {
                        LoadImageUtils.loadImage(imagePath, videoIv);
                    } else {
                        videoIv.setImageResource(R.mipmap.default_image);
                    }
                    // The picker's duration is used when present; a zero duration falls back to
                    // reading the play time from the file.
                    long duration = selectList.get(0).getDuration();
                    if (duration != 0) {
                        videoLengthTv.setText(TimeUtil.stringForTime(duration));
                    } else {
                        videoLengthTv.setText(TimeUtil.stringForTime(CropUtils.getPlayTime(videoPath)));
                    }
                    if (mData.size() > 0) {
                        if (submitType.equals(EDIT_CUSTOM_TASK_VIDEO)) {
                            presenter.compressVideo(getSupportFragmentManager(), mData.get(0));
                        } else {
                            // This path only runs when the mode is neither VIDEO nor the normal
                            // video case, and then the single video path goes through image
                            // compression.
                            presenter.compressImages(mData, 0, new ArrayList<>(),
                                    "", this, "", "");
                        }
                    }

                    break;
                }
                case PICTURE_REQUEST_CODE: {
                    // Results come from the "select_result" string list; null or empty shows a
                    // toast and leaves mData untouched.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (images == null || images.size() == 0) {
                        // 没有图片返回
                        showToast(getString(R.string.get_pic_failed_text));
                        return;
                    }
                    // New picks are appended, so the total can grow up to the cap set in onPicAdd.
                    mData.addAll(data.getStringArrayListExtra("select_result"));
                    mAdapter.notifyDataSetChanged();
                    presenter.judgeEnabled(contentEt, mData, submitTv);
                    // Compression restarts from index 0 with an empty accumulator, so the whole
                    // list is compressed again, not just the new picks.
                    presenter.compressImages(mData, 0, new ArrayList<>(),
                            "", this, "", "");
                    break;
                }
                case TAKE_PICTURE_REQUEST_CODE: {
                    // The camera path is read from CameraUtil rather than from the result intent;
                    // an empty path means the photo was not saved.
                    String filePath = CameraUtil.getRealFilePath();
                    if (!TextUtils.isEmpty(filePath)) {
                        mData.add(filePath);
                        mAdapter.notifyDataSetChanged();
                        presenter.judgeEnabled(contentEt, mData, submitTv);
                        presenter.compressImages(mData, 0, new ArrayList<>(),
                                "", this, "", "");
                    } else {
                        showToast(getString(R.string.get_pic_failed_text)); //文件错误
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void onPicAdd() {
        // Caps the photos at 6 in total; for example, with 2 already picked, at most 4 more can be
        // chosen.
        CommonUtils.chooseImages(this, this, 6 - mData.size());
    }

    @Override
    public void onItemClick(String url, int position) {
        // Opens the pager on the whole mData list at the tapped position.
        ImagePagerActivity.startImagePagerActivity(EditCustomTaskActivity.this,
                mData, position, null, false, false, true);
    }

    @OnClick({R.id.video_update_iv, R.id.submit_tv, R.id.video_iv, R.id.video_del_iv})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this id, the tap is dropped, which suppresses
        // repeated taps.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.video_update_iv:
                CommonUtils.chooseVideo(this, this);
                break;
            case R.id.video_iv:
                // A tap on the thumbnail with no video picked does nothing.
                if (mData.size() == 0) return;
                VideoPlayerActivity.startVideoPlayerActivity(EditCustomTaskActivity.this,
                        mData.get(0), "", "");
                break;
            case R.id.video_del_iv:
                // Removing the video empties mData and shows the upload button again; the submit
                // state is then rechecked.
                mData.clear();
                videoLayout.setVisibility(View.GONE);
                videoUpdateIv.setVisibility(View.VISIBLE);
                presenter.judgeEnabled(contentEt, mData, submitTv);
                break;
            case R.id.submit_tv:
                // The boolean tells the presenter whether uploadRes holds images (true) or a video
                // (false).
                presenter.updateResource(uploadRes, submitType.equals(EDIT_CUSTOM_TASK_IMAGE));
                break;
        }
    }

    @Override
    public void compressSuccess(List<String> res) {
        // The list is replaced rather than appended, so only the latest compression result is
        // submitted.
        uploadRes.clear();
        uploadRes.addAll(res);
    }

    @Override
    public void onDeletedUpdate(List<String> data) {
        // After this the activity keeps the list object passed in by the adapter, not its own
        // earlier list.
        mData = data;
        presenter.judgeEnabled(contentEt, mData, submitTv);
        // Submit sends uploadRes: the photos left are compressed again from index 0, as a pick does.
        presenter.compressImages(mData, 0, new ArrayList<>(),
                "", this, "", "");
    }

    @Override
    public void updateResourceSuccess(List<String> url) {
        // uploadRes now holds the uploaded URLs, not local compressed paths.
        uploadRes.clear();
        uploadRes.addAll(url);
        SubmitTaskBean taskBean = new SubmitTaskBean();
        // File type is coded as 0 for images and 1 for video; the file URLs go in as one
        // comma-joined string.
        taskBean.setCustomFileType(submitType.equals(EDIT_CUSTOM_TASK_IMAGE) ? 0 : 1);
        taskBean.setSubmitContent(contentEt.getText().toString());
        taskBean.setSubmitFile(listToString(url));
        taskBean.setTeacherTaskId(taskId);
        taskBean.setSubmitType(0);
        // The presenter takes a list, but exactly one bean is sent here.
        List<SubmitTaskBean> arrayList = new ArrayList<>();
        arrayList.add(taskBean);
        presenter.taskSubmit(this, arrayList);
    }

    /**
     * Joins entries with commas and no trailing comma; for example, ["a","b","c"] gives "a,b,c",
     * and null or empty gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder result = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Every entry except the last gets a comma after it.
                if (i < list.size() - 1) {
                    result.append(list.get(i) + ",");
                } else {
                    result.append(list.get(i));
                }
            }
        }
        return result.toString();
    }
}
