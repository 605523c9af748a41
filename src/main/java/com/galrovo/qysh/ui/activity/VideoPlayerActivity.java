/*
 * Plays a single video whose URL, cover and title arrive as intent extras written by
 * startVideoPlayerActivity. initView reads them back and shows the title in the header only when
 * it is non-empty. It then stops every other player the library holds, sets up this player with
 * the URL, fixes the library-wide orientations and loads a thumbnail through Glide. Playback is
 * released in both onPause and onDestroy, so leaving the screen stops the video instead of pausing
 * it.
 */
package com.galrovo.qysh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.ui.iView.IVideoPlayerView;
import com.galrovo.qysh.ui.presenter.VideoPlayerPresenter;
import com.galrovo.qysh.widget.HeaderView;

public class VideoPlayerActivity extends BaseHeaderActivity<VideoPlayerPresenter> implements IVideoPlayerView {

    //Data
    public static final String VIDEO_PLAYER_DATA_URL = "videoUrl";
    public static final String VIDEO_PLAYER_DATA_COVER = "videoCover";
    public static final String VIDEO_PLAYER_DATA_TITLE = "videoTitle";
    /**
     * Filled from the extras in initView; any of them may be null when the launcher passed null.
     */
    public String videoUrl;
    public String videoCover;
    public String videoTitle;

    //Presenter
    public VideoPlayerPresenter presenter;

    //View
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.video_player)
    public JZVideoPlayerStandard mVideoplayer;

    public static void startVideoPlayerActivity(Context context, String videoUrl, String videoCover, String videoTitle) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VIDEO_PLAYER_DATA_URL, videoUrl);
        intent.putExtra(VIDEO_PLAYER_DATA_COVER, videoCover);
        intent.putExtra(VIDEO_PLAYER_DATA_TITLE, videoTitle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initData() {
        presenter = new VideoPlayerPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        videoUrl = getIntent().getStringExtra(VIDEO_PLAYER_DATA_URL);
        videoCover = getIntent().getStringExtra(VIDEO_PLAYER_DATA_COVER);
        videoTitle = getIntent().getStringExtra(VIDEO_PLAYER_DATA_TITLE);
        if (!TextUtils.isEmpty(videoTitle)) {
            headerView.setTitleLabelText(videoTitle);
        }

        // Releasing first stops any video still playing elsewhere in the library before this
        // player is set up.
        JZVideoPlayer.releaseAllVideos();
        mVideoplayer.setUp(videoUrl
                , 0);
        // 全屏模式，设置横屏  竖屏模式，设置竖屏
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // These are static fields of the library, so the values apply to every player in the
        // process, not only this one.
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // FIT_CENTER shows the whole cover inside the thumbnail view without cropping it.
        mVideoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The thumbnail is loaded from the cover URL, or from the video itself when there is none.
        Glide.with(this).load(TextUtils.isEmpty(videoCover) ? videoUrl : videoCover).into(mVideoplayer.thumbImageView);
    }

    @Override
    public HeaderView createHeaderView() {
        // Styles the bound header with a white back icon and white title; it uses the bound field,
        // so view binding must already have run.
        headerView.setLeftImageView(R.mipmap.ic_white_back);
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

}
