/*
 * Bottom sheet showing a task's text together with either its images or a video cover in a
 * three-column grid. Callers open it with showImageThis or showVideoThis, which store the list,
 * the text and the video details. initView then picks between the video placeholder and the grid
 * and builds the adapter in image (0) or video (1) mode. A "CUSTOM_TASK_VIDEO_COMPLETE" event
 * later swaps the placeholder for the cover, and tapping an item opens the video player or the
 * image pager.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.CustomTaskDialogAdapter;
import com.galrovo.qysh.base.BaseBottomDialog;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.ui.activity.VideoPlayerActivity;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomTaskDialog extends BaseBottomDialog implements CustomTaskDialogAdapter.OnItemClickListener {

    /**
     * The show methods replace mData with the caller's list itself, so clearing it in the event
     * handler empties that list too.
     */
    public List<String> mData = new ArrayList<>();
    public String content = "";
    public CustomTaskDialogAdapter mAdapter;
    public boolean isVideo = false;
    public String videoLength = "";
    public String videoCover = "";
    public String video = "";

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.video_holder_layout)
    public RelativeLayout videoHolderLayout;
    @BindView(R.id.content_tv)
    public TextView contentTv;

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            case "CUSTOM_TASK_VIDEO_COMPLETE":
                videoCover = (String) event.get("CUSTOM_VIDEO_COVER");
                // The length must arrive as a boxed Long. If formatting fails, the error is logged
                // and the shown length stays "". A null cover is turned into "" so the adapter
                // never gets nulls.
                long mVideoLength = (long) event.get("CUSTOM_VIDEO_LENGTH");
                String vl = "";
                try {
                    vl = TimeUtil.stringForTime(mVideoLength);
                } catch (Exception e) {
                    Log.e("dialog length err", ">>> " + e.getMessage());
                }
                videoCover = videoCover == null ? "" : videoCover;
                vl = vl == null ? "" : vl;

                // The grid is reduced to one entry, the cover, and shown in place of the
                // placeholder. This needs mAdapter, which exists only once initView has run.
                mData.clear();
                mData.add(videoCover);

                videoHolderLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                mAdapter.notifyData(mData, 1, vl);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {

        contentTv.setText(content);
        // For a video with no cover yet, the placeholder shows and the grid hides; with a cover it
        // is the reverse. Images always use the grid.
        if (isVideo) {
            videoHolderLayout.setVisibility(videoCover.isEmpty() ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(videoCover.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            videoHolderLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CustomTaskDialogAdapter(context, mData, isVideo ? 1 : 0, videoLength);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_task;
    }

    @Override
    public float getHeightRatio() {
        return 0.7f;
    }

    public void showImageThis(FragmentManager fragmentManager, String tag, String content, List<String> list) {
        super.showThis(fragmentManager, tag);
        this.mData = list;
        this.content = content;
        this.isVideo = false;
        this.videoLength = "";
        this.videoCover = "";
        this.video = "";
    }

    public void showVideoThis(FragmentManager fragmentManager, String tag, String content, List<String> list, String videoCover, String videoLength, String videoPath) {
        super.showThis(fragmentManager, tag);
        this.mData = list;
        this.content = content;
        this.isVideo = true;
        this.videoLength = videoLength;
        this.videoCover = videoCover;
        this.video = videoPath;
    }

    @Override
    public void onItemClick(String path, int index) {
        if (isVideo) {
            VideoPlayerActivity.startVideoPlayerActivity(getActivity(), video, videoCover, "");
            return;
        }
        ImagePagerActivity.startImagePagerActivity(getActivity(), mData, index, null, false);
    }

    @OnClick({R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismissThis(isResumed());
                break;
        }
    }
}
