/*
 * Shows a paged, pull-to-refresh list of circle posts for one category, taken from the fragment
 * arguments and sent with every presenter request. Each page the presenter returns is appended to
 * allData, and the adapter's list is then rebuilt from allData. Audio uses the parent
 * ClassXiuXiuFragment's shared player: a post's submitFile becomes a list of URLs, and each URL is
 * downloaded and then played in turn, with the completion callback moving to the next one.
 * Playback calls only act when the parent's getIndex equals this fragment's type, so sibling pages
 * of the same parent leave the shared player alone.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ClassXiuNewsAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.ui.activity.myClass.ClassXiuNewsDetailActivity;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuClassView;
import com.galrovo.qysh.ui.presenter.myClass.ClassXiuClassPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassXiuClassFragment extends BaseFragment<ClassXiuClassPresenter> implements IClassXiuClassView, ClassXiuNewsAdapter.OnItemClickedListener {

    /**
     * Bundle key under which newInstance stores the category and initView reads it back.
     */
    public static final String CLASS_XIU_NEWS_DATA_TYPE = "CLASS_XIU_NEWS_DATA_TYPE";
    /**
     * These category codes are passed to the presenter and compared with the parent's getIndex to
     * decide which page controls playback.
     */
    public static final int CLASS_XIU_NEW_DATA_TYPE_NEWS = 0;//动态
    public static final int CLASS_XIU_NEW_DATA_TYPE_HOT = 1;//热门
    public static final int CLASS_XIU_NEW_DATA_TYPE_CLASS = 2;//本班
    public static final int CLASS_XIU_NEW_DATA_TYPE_SCHOOL = 3;//本校

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Stays NEWS when the fragment has no arguments or the key is absent.
     */
    public int type = CLASS_XIU_NEW_DATA_TYPE_NEWS;
    public ClassXiuClassPresenter presenter;
    /**
     * One-based page number, set back to 1 before every full reload.
     */
    public int page = 1;
    public ClassXiuNewsAdapter mAdapter;
    /**
     * Every post loaded since the last reset, in load order.
     */
    public List<CircleShowListBean> allData = new ArrayList<>();
    /**
     * Audio URLs of the post being played, replaced on each play or pause tap.
     */
    public List<String> audioUrlList = new ArrayList<>();
    /**
     * playingPosition indexes audioUrlList; currentUrlPosition is the adapter position whose
     * playing flag is cleared when the last clip ends.
     */
    public int playingPosition, currentUrlPosition;

    public static ClassXiuClassFragment newInstance(int type) {
        Bundle args = new Bundle();
        ClassXiuClassFragment fragment = new ClassXiuClassFragment();
        args.putInt(CLASS_XIU_NEWS_DATA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(CLASS_XIU_NEWS_DATA_TYPE, CLASS_XIU_NEW_DATA_TYPE_NEWS);
        }
        // Load-more stays off until showCircleShowList sees at least 20 posts.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new ClassXiuNewsAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);

        page = 1;
        allData.clear();
        // Uses the presenter built in initData, so initData must have run first.
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void onItemEnter(CircleShowListBean data, int position, int param) {
        ClassXiuNewsDetailActivity.startThis(getActivity(), data.getId() + "", data.getCurrentDuration(), param);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page number goes up before the request, so the first load-more asks for page 2.
        page++;
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears every playing flag so no row still shows as playing after the fragment pauses.
        for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
            mAdapter.getMyResults().get(i).setPlaying(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayOrPause(CircleShowListBean data, int currentUrlPosition) {
        if (((ClassXiuXiuFragment) getParentFragment()).getIndex() == type) {
            this.currentUrlPosition = currentUrlPosition;
            // Also records which clip position of the tapped post the adapter reported.
            audioUrlList = CommonUtils.StringToList(data.getSubmitFile());
            if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer() == null) {
                return;
            }
            if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer() == null) {
                return;
            }
            // A post already marked as playing is paused; any other post stops the current audio
            // and restarts from its first clip.
            if (data.isPlaying()) {
                ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().pause();
            } else {
                ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                playingPosition = 0;
                DownloadImageUtils.downloadWav(getActivity(), audioUrlList.get(playingPosition), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String savePath) {
                        ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().playCleanUrl(getActivity(), savePath);
                    }
                });
            }
        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Stops the shared player only when it exists and is actually playing.
        if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer() != null
                && ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer() != null
                && ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer().isPlaying()) {
            ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
        }

        page = 1;
        allData.clear();
        presenter.getCircleShowList(page, type);
    }

    public void setLabelIndex(int index) {
        // Another tab became selected, so this page's rows stop showing as playing.
        if (index != type) {
            for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
                mAdapter.getMyResults().get(i).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnCompletionListener(MediaPlayer mediaPlayer) {
        // The callback changes the adapter and the player, so the work is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (((ClassXiuXiuFragment) getParentFragment()).getIndex() == type) {
                    // With 3 URLs, position 2 is the last clip, so playback stops and the row's
                    // flag is cleared; at position 0 it moves to 1 and downloads that clip.
                    if (playingPosition == audioUrlList.size() - 1) {
                        ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                        mAdapter.getMyResults().get(currentUrlPosition).setPlaying(false);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        playingPosition++;
                        ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                        DownloadImageUtils.downloadWav(getActivity(), audioUrlList.get(playingPosition), new DownloadImageUtils.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String savePath) {
                                ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().playCleanUrl(getActivity(), savePath);
                            }
                        });
                    }
                }
            }
        });
    }

    public void setOtherModel(int index) {
        // Unlike setLabelIndex, this clears the flags only when the index matches this page's
        // type.
        if (index == type) {
            for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
                mAdapter.getMyResults().get(i).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCircleShowList(List<CircleShowListBean> data) {
        // An empty page leaves the status view as it was, which may still be the empty view.
        if (data.size() > 0) {
            showContent();
        }
        allData.addAll(data);
        // The check uses the total loaded, not the page size: 15 posts keeps load-more off, while
        // 20 or more turns it on.
        if (allData.size() < 20) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        // Replaces the adapter's list with all loaded posts instead of appending only the new
        // page.
        mAdapter.getMyResults().clear();
        mAdapter.getMyResults().addAll(allData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void showNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // Each of these three messages causes a full reload from page 1.
        switch (message) {
            case "REFRESH_CLASS_CIRCLE_THUMB_UP_LIST":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
            case "SUBMIT_TASK":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
            case "REFRESH_CLASS_CIRCLE_PRESENT_LIST":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
        }
    }

    @Override
    public void initData() {
        // Creates the presenter that every load call in this fragment relies on.
        presenter = new ClassXiuClassPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            // A new comment triggers the same full reload from page 1.
            case "SENT_NEW_COMMENT":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_xiu_news;
    }
}
