/*
 * Lets the user write a post for an activity with either a grid of images or a single video, then
 * uploads the media and saves a new post or edits an existing one through PostPresenter. mData
 * holds the media paths and is shared by the adapter, the presenter and the click handlers. The
 * visibility of videoLayout is the flag that decides whether mData holds one video or a set of
 * images. Submitting is a callback chain. A video is uploaded first, then its cover through
 * updateImageResource, and then the post is saved. Images are uploaded and then saved. In edit
 * mode, the existing post is loaded into the same fields before the user changes it.
 */
package com.galrovo.qysh.ui.activity.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PostAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.PostBean;
import com.galrovo.qysh.dialog.PostDialog;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.ui.activity.VideoPlayerActivity;
import com.galrovo.qysh.ui.iView.activities.IPostView;
import com.galrovo.qysh.ui.presenter.activities.PostPresenter;
import com.galrovo.qysh.utils.AndroidQPathUtil;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.CropUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class PostActivity extends BaseHeaderActivity<PostPresenter> implements IPostView, PostAdapter.OnPostChangeListener {
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.content_et)
    public EditText contentEt;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.video_layout)
    public ConstraintLayout videoLayout;
    @BindView(R.id.mShapedImageView)
    public ShapedImageView mShapedImageView;
    @BindView(R.id.length_tv)
    public TextView lengthTv;
    @BindView(R.id.submit_tv)
    public TextView submitTv;
    /**
     * These values choose between creating a post and editing one. initView falls back to
     * ENTER_TYPE_POST when the extra is missing.
     */
    public static final String ENTER_TYPE_POST = "ENTER_TYPE_POST"; //进入动态
    public static final String ENTER_TYPE_EDIT = "ENTER_TYPE_EDIT"; //进入编辑

    /**
     * Intent extra keys read back in initView.
     */
    public static final String POST_DATA_ENTER_TYPE = "POST_DATA_ENTER_TYPE";
    public static final String POST_DATA_POST_ID = "POST_DATA_POST_ID";
    public static final String POST_DATA_ACTIVITY_ID = "POST_DATA_ACTIVITY_ID";
    public String enterType = ENTER_TYPE_POST;
    public String postId = "";
    public String activityId = "";
    public PostPresenter presenter;
    public PostAdapter mAdapter;
    public List<String> mData = new ArrayList<>(); //选取或者拍照的图片地址||压缩的图片地址列表
    /**
     * Uploaded resource results, joined by listToString for the save call. In video mode it holds
     * the single result from updateVideoResourceSuccess.
     */
    public List<String> uploadRes = new ArrayList<>(); // 遍历上传
    /**
     * Formatted duration shown in lengthTv and sent with the save in video mode. It is reset to ""
     * whenever the screen switches to images.
     */
    public String videoLengthStr = "";
    /**
     * Kept so that opening the picker again, or a returned video, can dismiss the dialog that is
     * already showing.
     */
    public PostDialog postDialog;
    /**
     * Path of the video's first-frame image, or the cover of a loaded post. It is uploaded after
     * the video so its URL can be saved with the post.
     */
    public String videoCover = "";

    public static void startPostActivity(Context context, String activityId) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(POST_DATA_ENTER_TYPE, ENTER_TYPE_POST);
        intent.putExtra(POST_DATA_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    /**
     * Same launch as startPostActivity, plus the post ID that initView uses to load the existing
     * post.
     */
    public static void startEditPostActivity(Context context, String postId, String activityId) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(POST_DATA_ENTER_TYPE, ENTER_TYPE_EDIT);
        intent.putExtra(POST_DATA_POST_ID, postId);
        intent.putExtra(POST_DATA_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post;
    }


    @Override
    public void initData() {
        // The text watcher, the click handlers and the edit-mode load all call through this
        // presenter.
        presenter = new PostPresenter(this, this);
        presenter.init();
    }

    @Override
    public HeaderView createHeaderView() {
        // The right header image is the close button, and onRightImageClicked finishes the screen.
        headerView.setRightImageView(R.mipmap.ic_black_close);
        return headerView;
    }

    @Override
    public void initView() {
        enterType = getIntent().getStringExtra(POST_DATA_ENTER_TYPE);
        enterType = (enterType == null) ? ENTER_TYPE_POST : enterType;
        activityId = getIntent().getStringExtra(POST_DATA_ACTIVITY_ID);
        activityId = (activityId == null) ? "" : activityId;
        // The screen starts in image mode, and activityPostView or a picked video can switch it.
        videoLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter = new PostAdapter(this, mData);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnPostChangeListener(this);
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change re-checks the submit button against the current text and mData.
                presenter.judgeEnabled(contentEt, mData, submitTv);

            }
        });
        if (enterType.equals(ENTER_TYPE_EDIT)) {
            // In edit mode the existing post is requested, and it arrives later in
            // activityPostView.
            postId = getIntent().getStringExtra(POST_DATA_POST_ID);
            presenter.activityPostView(postId);
        }
    }

    @Override
    public void activityPostView(PostBean postBean) {
        // File type 1 is treated as video. The video area is shown only when the images list has
        // entries, and mData then holds the video path at index 0. For example, images ["v.mp4"]
        // gives mData = ["v.mp4"], and submitting then takes the updateVideoResource path.
        if (postBean.getFileType() == 1) {
            videoLayout.setVisibility(postBean.getImages().isEmpty() ? View.GONE : View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            videoCover = postBean.getCover();
            LoadImageUtils.loadImage(videoCover, mShapedImageView);
            videoLengthStr = postBean.getDuration();
            lengthTv.setText(videoLengthStr);
            mData.clear();
            // The adapter is not notified here because the grid is hidden in video mode.
            mData.addAll(postBean.getImages());
        } else {
            videoLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            videoCover = "";
            videoLengthStr = "";
            mData.clear();
            mData.addAll(postBean.getImages());
            mAdapter.notifyDataSetChanged();
        }
        // Set last: the text watcher checks 提交 against the loaded media.
        contentEt.setText(postBean.getContent());
    }

    @OnClick({R.id.video_layout, R.id.submit_tv, R.id.del_iv})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.video_layout:
                // 播放视频
                if (mData.size() > 0) {
                    // Plays the path at index 0, which is the video in video mode, with videoCover
                    // as its cover.
                    VideoPlayerActivity.startVideoPlayerActivity(this, mData.get(0), videoCover, "");
                }
                break;
            case R.id.submit_tv:
                // Submission is a chain: media is uploaded first and saving happens in the upload
                // callbacks. With no media, the post is saved directly with an empty
                // uploadRes.
                if (mData.size() > 0) {
                    // Video versus images is decided by the visibility of the video area, not by
                    // file names.
                    if (videoLayout.getVisibility() == View.VISIBLE) {
                        // 视频
                        presenter.updateVideoResource(mData.get(0));
                    } else {
                        // 图片
                        presenter.updateImageResource(mData);
                    }
                } else {
                    // Cleared so results from an earlier attempt are not sent again.
                    uploadRes.clear();
                    // 活动上传
                    if (enterType.equals(ENTER_TYPE_POST)) {
                        presenter.savePosting(this, activityId, contentEt.getText().toString(), listToString(uploadRes), videoLayout.getVisibility() == View.VISIBLE ? 1 : 0, null, null);
                    } else {
                        presenter.activityEditor(this, contentEt.getText().toString(), listToString(uploadRes), videoLayout.getVisibility() == View.VISIBLE ? 1 : 0, postId, activityId, null, null);
                    }
                }
                break;
            case R.id.del_iv:
                // Drops the video and returns to the image grid. The adapter is not notified here.
                mData.clear();
                videoCover = "";
                videoLengthStr = "";
                videoLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // mData is now empty, so the submit state is re-evaluated from the text alone.
                presenter.judgeEnabled(contentEt, mData, submitTv);
                break;
        }
    }

    @Override
    public void onRightImageClicked() {
        super.onRightImageClicked();
        // Closing finishes the screen without saving anything.
        finish();
    }

    @Override
    public void onItemClick(String path, int position) {
        // Opens the full-screen preview of all of mData, starting at the tapped position.
        if (mData.size() > 0) {
            //预览
            ImagePagerActivity.startImagePagerActivity(this, mData, position, null, false, false, true);
        }
    }

    @Override
    public void onPicAdd() {
        // Any earlier dialog is dismissed first, so only one picker dialog is showing.
        if (postDialog != null) {
            postDialog.dismiss();
        }
        postDialog = new PostDialog();
        postDialog.showThis(getSupportFragmentManager(), PostDialog.class.getSimpleName());
        postDialog.setOnPostClickListener(new PostDialog.OnPostClickListener() {
            @Override
            public void onImage() {
                presenter.toMyCameraActivity(PostActivity.this, mData);
            }

            @Override
            public void onVideo() {
                CommonUtils.startVideoAlbum(PostActivity.this, PostActivity.this);
            }
        });
    }

    @Override
    public void compressSuccess(List<String> compressImages) {
        mData.clear();
        mData.addAll(compressImages);
        if (videoLayout.getVisibility() != View.VISIBLE) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ensureDelete(ViewHolder holder) {
        mAdapter.deleteItem(holder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both request codes fall through to the same handling of the picked video.
                case CommonUtils.REQUEST_CHOOSE_VIDEO:
                    //相机或相册返回
                case CommonUtils.REQUEST_TAKE_VIDEO:
                    if (postDialog != null) {
                        postDialog.dismiss();
                    }
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. A null path shows a toast and leaves
                    // the current media unchanged.
                    if (selectList.get(0).getPath() == null) {
                        showToast(getString(R.string.get_video_failed_text));
                        break;
                    }
                    String videoPath;
                    if (selectList.get(0).getPath().startsWith("content://")) {
                        videoPath = AndroidQPathUtil.getFilePathFromOutside(this, CropUtils.getFilePathFromURI(this, Uri.parse(selectList.get(0).getPath())), false);
                    } else {
                        videoPath = selectList.get(0).getPath();
                    }
                    // The grid is cleared and notified before the video path is added, so old
                    // images are dropped from the adapter too.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    mData.add(videoPath);
                    presenter.judgeEnabled(contentEt, mData, submitTv);
                    videoCover = CropUtils.saveImageToGallery(CropUtils.getVideoThumb(videoPath)); // 获取视频第一帧 且保存图片
                    LoadImageUtils.loadImage(videoCover, mShapedImageView);
                    // 获取视频长度
                    long duration = selectList.get(0).getDuration();
                    // A zero duration from the picker falls back to reading the play time from the
                    // file itself.
                    if (duration != 0) {
                        videoLengthStr = TimeUtil.stringForTime(duration);
                    } else {
                        videoLengthStr = TimeUtil.stringForTime(CropUtils.getPlayTime(videoPath));
                    }
                    lengthTv.setText(videoLengthStr);
                    // Switching to video mode here is what later makes submit take the video
                    // upload path.
                    videoLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    // 压缩视频
                    presenter.compressVideo(getSupportFragmentManager(), mData.get(0));
                    break;
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            case "MY_CAMERA_RESULT":
                // 完成
                videoLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                videoCover = "";
                videoLengthStr = "";
                // The RESULT entry must be a List of String paths. addAll below throws if it is
                // null.
                List<String> resultData = (List<String>) event.get("RESULT");
                // 取到图片集合进行压缩
                mData.clear();
                mData.addAll(resultData);
                // Compression starts at index 0 with an empty list to collect results.
                // compressSuccess later replaces mData with the compressed paths.
                presenter.compressImages(mData, 0, new ArrayList<>(), "", PostActivity.this, "", "");
                // The submit state is checked at once against the uncompressed paths.
                presenter.judgeEnabled(contentEt, mData, submitTv);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateImageResourceSuccess(List<String> result) {
        // 图片上传
        if (result == null) {
            // A null result is treated as no uploads.
            result = new ArrayList<>();
        }
        // In video mode this call is the cover upload. result[0] is the cover URL, and uploadRes
        // still holds the video result. For example, uploadRes ["vid"] with result ["cov"] saves
        // resource "vid" with cover "cov" and videoLengthStr.
        if (videoLayout.getVisibility() == View.VISIBLE) {
            String imgString = result.size() > 0 ? result.get(0) : "";
            if (enterType.equals(ENTER_TYPE_POST)) {
                presenter.savePosting(this, activityId, contentEt.getText().toString(), listToString(uploadRes), videoLayout.getVisibility() == View.VISIBLE ? 1 : 0, imgString, videoLengthStr);
            } else {
                presenter.activityEditor(this, contentEt.getText().toString(), listToString(uploadRes), videoLayout.getVisibility() == View.VISIBLE ? 1 : 0, postId, activityId, imgString, videoLengthStr);
            }
        } else {
            uploadRes.clear();
            // In image mode the uploaded results replace uploadRes. For example, ["a", "b"]
            // becomes the resource string "a,b".
            uploadRes.addAll(result);
            // 活动上传
            if (enterType.equals(ENTER_TYPE_POST)) {
                presenter.savePosting(this, activityId, contentEt.getText().toString(), listToString(uploadRes), videoLayout.getVisibility() == View.VISIBLE ? 1 : 0, null, null);
            } else {
                presenter.activityEditor(this, contentEt.getText().toString(), listToString(uploadRes), videoLayout.getVisibility() == View.VISIBLE ? 1 : 0, postId, activityId, null, null);
            }

        }
    }

    @Override
    public void updateVideoResourceSuccess(String result) {
        // 视频上传
        uploadRes.clear();
        // First step of the video chain: the video's result becomes the only resource.
        uploadRes.add(result);
        List<String> list = new ArrayList<>();
        list.add(videoCover);
        // The cover is uploaded next while the video area is still visible. Per the chain,
        // updateImageResourceSuccess then takes its video branch and saves.
        presenter.updateImageResource(list);
    }

    @Override
    public void onDeletedUpdate(List<String> datas) {
        // mData now refers to the list passed in, so later checks and uploads use that list.
        mData = datas;
        presenter.judgeEnabled(contentEt, mData, submitTv);
    }

    /**
     * 根据List生成以逗号分隔的字符串
     */
    public static String listToString(List<String> list) {
        // Joins the entries with commas and no trailing comma. For example, ["a", "b", "c"] gives
        // "a,b,c" and ["a"] gives "a". A null or empty list gives "".
        StringBuilder str = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    str.append(list.get(i)).append(",");
                } else {
                    str.append(list.get(i));
                }
            }
        }
        return str.toString();
    }

}
