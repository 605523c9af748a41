/*
 * Shows one custom task and lets the user start or review an answer to it. initData creates the
 * presenter, then initView reads the task id, sets up a horizontal image list and asks the
 * presenter for the task; the presenter answers through getCustomWork. getCustomWork fills the
 * text views, then either fills the list with image URLs or, for a video task, starts a background
 * thread that reads the first frame and duration and posts a bus event. onMessageEvent then
 * updates the screen. The enter button opens the edit screen or shows the submitted answer in a
 * dialog; for a video answer a second thread reads its cover and duration first. Both threads
 * write into the shared mData and taskWorkBean fields, and onDestroy interrupts them.
 */
package com.galrovo.qysh.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.CustomTasksAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.TaskWorkBean;
import com.galrovo.qysh.dialog.CustomTaskDialog;
import com.galrovo.qysh.dialog.LoadDialog;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.ui.activity.VideoPlayerActivity;
import com.galrovo.qysh.ui.iView.task.ICustomTasksView;
import com.galrovo.qysh.ui.presenter.task.CustomTasksPresenter;
import com.galrovo.qysh.utils.CropUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:
 * 自定义任务页
 */

public class CustomTasksActivity extends BaseHeaderActivity<CustomTasksPresenter> implements ICustomTasksView, CustomTasksAdapter.OnAdapterClickedListener {

    /**
     * Intent extra key for the task id; startCustomTasksActivity writes it and initView reads it.
     */
    public static final String CUSTOM_TASKS_DATA_ID = "CUSTOM_TASKS_DATA_ID";
    /**
     * Keys for the cover path and duration placed into the video-complete event by the video
     * thread.
     */
    public static final String CUSTOM_VIDEO_COVER = "CUSTOM_VIDEO_COVER";
    public static final String CUSTOM_VIDEO_LENGTH = "CUSTOM_VIDEO_LENGTH";

    @BindView(R.id.header_view)
    public HeaderView headerView;

    @BindView(R.id.top_title_tv)
    public TextView topTitleTv;
    @BindView(R.id.end_up_date_tv)
    public TextView endUpDateTv;
    @BindView(R.id.update_way_tv)
    public TextView updateWayTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.video_holder_layout)
    public RelativeLayout viewHolderLayout;

    @BindView(R.id.finished_iv)
    public ImageView finishedIv;
    @BindView(R.id.enter_tv)
    public TextView enterTv;

    /**
     * Created in initData; initView and the refresh tag both call getCustomWork on it, so it must
     * exist before initView runs.
     */
    public CustomTasksPresenter presenter;
    public String id = "";
    public LoadDialog loadingDialog;
    public CustomTaskDialog customTaskDialog;
    public CustomTasksAdapter mAdapter;
    /**
     * Backs the adapter: image URLs for an image task, or the single saved cover path for a video
     * task, which the video thread appends off the UI thread.
     */
    public List<String> mData = new ArrayList<>();
    /**
     * Replaced by the bean the presenter delivers; the video threads then write cover and duration
     * values into that same object.
     */
    public TaskWorkBean taskWorkBean = new TaskWorkBean();
    /**
     * Kept so releaseVideoThread can interrupt them when the activity is destroyed.
     */
    public Thread videoThread, submitVideoThread;

    public static void startCustomTasksActivity(Context context, String id) {
        Intent intent = new Intent(context, CustomTasksActivity.class);
        intent.putExtra(CUSTOM_TASKS_DATA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_tasks;
    }

    @Override
    public void initData() {
        presenter = new CustomTasksPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);

        id = getIntent().getStringExtra(CUSTOM_TASKS_DATA_ID);
        // A missing extra becomes "" so the presenter always receives a non-null id.
        id = (id == null) ? "" : id;

        // Hidden until the task arrives; getCustomWork decides what the finished icon and the
        // enter button show.
        finishedIv.setVisibility(View.INVISIBLE);
        enterTv.setVisibility(View.GONE);

        mAdapter = new CustomTasksAdapter(this, mData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnAdapterClickedListener(this);

        // The result arrives asynchronously through getCustomWork.
        presenter.getCustomWork(id);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_white_back);
        return headerView;
    }

    @Override
    public void getCustomWork(final TaskWorkBean bean) {
        taskWorkBean = bean;
        topTitleTv.setText(bean.getTaskName());
        endUpDateTv.setText(getString(R.string.custom_task_end_up_date_text, bean.getEndDate()));
        // A submit type of 1 shows the video upload label; 0 or any other value shows the image
        // label.
        updateWayTv.setText(getString((bean.getSubmitType() == 1) ? R.string.custom_task_update_way_video_text : R.string.custom_task_update_way_image_text));
        contentTv.setText(bean.getIntroduce());
        // Status 1 shows the finished icon and a "view detail" button; any other status hides the
        // icon and shows "begin to answer".
        finishedIv.setVisibility(bean.getStatus().equals(1) ? View.VISIBLE : View.INVISIBLE);
        enterTv.setText(getString(bean.getStatus().equals(1) ? R.string.view_detail_text : R.string.begin_to_answer_text));
        enterTv.setVisibility(View.VISIBLE);

        // Cleared first so a refresh does not append a second copy of the images or cover.
        mData.clear();
        // An empty video string means an image task: the images go straight into the list, with
        // adapter mode 0 and no duration text.
        if (bean.getVideo().isEmpty()) {
            viewHolderLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mData.addAll(bean.getImages());
            mAdapter.notifyData(mData, 0, null);
        } else if (!bean.getVideo().isEmpty()) {
            // For a video task the placeholder stays visible and the list hidden until the
            // extraction thread's event arrives.
            viewHolderLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

            // Frame and metadata extraction run off the UI thread; the thread touches no views and
            // reports back only through RxBus.
            videoThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String path = "";
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");

                        // The header map is sent with the request when the retriever fetches the
                        // remote video.
                        media.setDataSource(bean.getVideo(), headers);

                        //获得第一时刻的帧
                        Bitmap bitmap = media.getFrameAtTime();

                        // Duration comes back as a string of milliseconds and is parsed into the
                        // bean below.
                        String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                        // The first frame is written to storage and the returned path becomes the
                        // cover; a null path becomes "".
                        String tempPath = CropUtils.saveImageToGallery(bitmap);

                        path = (tempPath == null) ? "" : tempPath;
                        taskWorkBean.setCover(path);
                        // After the clear in getCustomWork this makes the cover the only list
                        // item.
                        mData.add(path);
                        taskWorkBean.setDuration(Long.parseLong(duration));

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } finally {
                        // The retriever is released whether or not extraction succeeded.
                        try {
                            media.release();
                        } catch (java.io.IOException e) {
                            e.printStackTrace();
                        }
                    }

                    MessageEvent messageEvent = new MessageEvent("CUSTOM_TASK_VIDEO_COMPLETE");
                    // Uses the list's first entry when the list has one, otherwise the local path,
                    // which is "" after a failure.
                    messageEvent.put(CUSTOM_VIDEO_COVER, (mData.isEmpty()) ? path : mData.get(0));
                    messageEvent.put(CUSTOM_VIDEO_LENGTH, bean.getDuration());

                    RxBus.getInstance().post(messageEvent);
                }
            });
            videoThread.start();
        }
    }

    @Override
    public void onDestroy() {
        // Interrupts the extraction threads before the base class tears down the activity.
        releaseVideoThread();
        super.onDestroy();
    }

    private void releaseVideoThread() {
        if (videoThread != null) {
            videoThread.interrupt();
            videoThread = null;
        }

        if (submitVideoThread != null) {
            submitVideoThread.interrupt();
            submitVideoThread = null;
        }
    }

    @OnClick({R.id.enter_tv})
    public void onViewClicked(View view) {
        // A repeated click on the same view, as reported by AntiShake, is ignored.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        if (view.getId() == R.id.enter_tv) {
            // Status 0 opens the editor; a submit type of 0 selects image editing, and any other
            // type selects video editing.
            if (taskWorkBean.getStatus().equals(0)) {
                EditCustomTaskActivity.startEditCustomTaskActivity(CustomTasksActivity.this, taskWorkBean.getSubmitType() == 0 ? "EDIT_CUSTOM_TASK_IMAGE" : "EDIT_CUSTOM_TASK_VIDEO", id);
            } else if (taskWorkBean.getStatus().equals(1)) {
                // Any earlier dialog is dismissed so only one answer dialog is shown at a time.
                if (customTaskDialog != null) {
                    customTaskDialog.dismiss();
                }
                customTaskDialog = new CustomTaskDialog();
                // Image answers can be shown at once; video answers first need a cover frame and
                // duration, so a blocking loading dialog is shown while a thread extracts them.
                if (taskWorkBean.getSubmitType() == 0) {
                    customTaskDialog.showImageThis(getSupportFragmentManager(), CustomTaskDialog.class.getSimpleName(), taskWorkBean.getSubmitContent(), taskWorkBean.getSubmitFiles());
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = new LoadDialog(this);
                    // Not cancelable, so the user waits until the completion event dismisses it.
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();

                    submitVideoThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String path = "";
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            try {
                                HashMap<String, String> headers = new HashMap<>();
                                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");

                                // Reads the submitted answer's video rather than the task's own
                                // video.
                                media.setDataSource(taskWorkBean.getSubmitFile(), headers);

                                //获得第一时刻的帧
                                Bitmap bitmap = media.getFrameAtTime();

                                String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                                String tempPath = CropUtils.saveImageToGallery(bitmap);

                                path = (tempPath == null) ? "" : tempPath;
                                taskWorkBean.setSubmitCover(path);
                                taskWorkBean.setSubmitDuration(Long.parseLong(duration));

                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    media.release();
                                } catch (java.io.IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The event carries no data; the handler reads the cover and duration
                            // that were stored on taskWorkBean.
                            MessageEvent messageEvent = new MessageEvent("CUSTOM_TASK_STUDENT_VIDEO_COMPLETE");

                            RxBus.getInstance().post(messageEvent);
                        }
                    });
                    submitVideoThread.start();
                }
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            case "CUSTOM_TASK_VIDEO_COMPLETE":
                // Video mode: adapter mode 1 with the duration formatted by TimeUtil, taken from
                // the bean the thread updated.
                mAdapter.notifyData(mData, 1, TimeUtil.stringForTime(taskWorkBean.getDuration()));

                // Swaps the placeholder for the list, which now holds the cover.
                viewHolderLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;

            case "CUSTOM_TASK_STUDENT_VIDEO_COMPLETE":

                // Closes the loading dialog that was opened before the submit thread started.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // The dialog takes the cover as a one-item image list and also as a separate cover
                // argument.
                List<String> strings = new ArrayList<>();
                strings.add(taskWorkBean.getSubmitCover());

                // Reuses the dialog instance created in onViewClicked just before the thread
                // started.
                customTaskDialog.showVideoThis(getSupportFragmentManager(), CustomTaskDialog.class.getSimpleName(),
                        taskWorkBean.getSubmitContent(), strings, taskWorkBean.getSubmitCover(),
                        TimeUtil.stringForTime(taskWorkBean.getSubmitDuration()), taskWorkBean.getSubmitFile());
                break;
        }
    }

    @Override
    public void onRxMessage(String tag) {
        super.onRxMessage(tag);
        switch (tag) {
            // Fetches the task again; getCustomWork then clears and rebuilds the list.
            case "CUSTOM_TASK_DETAIL_REFRESH":
                presenter.getCustomWork(id);
                break;
        }
    }

    @Override
    public void onItemClicked(String data, int position) {
        if (!taskWorkBean.getVideo().isEmpty()) {
            VideoPlayerActivity.startVideoPlayerActivity(this, taskWorkBean.getVideo(), taskWorkBean.getCover(), "");
        } else {
            ImagePagerActivity.startImagePagerActivity(this, mData, position, null, false);
        }
    }
}
