/*
 * Presenter that ties a context to the video player view and adds nothing beyond the base
 * presenter's behaviour.
 */
package com.galrovo.qysh.ui.presenter;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.IVideoPlayerView;

public class VideoPlayerPresenter extends BasePresenter<IVideoPlayerView> {

    public VideoPlayerPresenter(Context context, IVideoPlayerView view) {
        super(context, view);
    }
}
