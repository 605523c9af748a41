/*
 * Shows one paged list of circle-show entries for a single type tab inside a parent
 * ClassXiuXiuFragment, and plays each entry's audio clips in sequence through the parent's shared
 * media player. The type comes from the arguments set in newInstance. initView sends the first
 * page request through presenter, which is only assigned in initData, so initData must run first.
 * Refreshes and several broadcast messages reset to page 1 and clear allData; presenter callbacks
 * append each page and toggle load-more. onPlayOrPause and setOnCompletionListener share
 * playingPosition, audioUrlList and currentUrlPosition to step through clips.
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
import com.galrovo.qysh.ui.iView.myClass.IClassXiuHotView;
import com.galrovo.qysh.ui.presenter.myClass.ClassXiuHotPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassXiuHotFragment extends BaseFragment<ClassXiuHotPresenter> implements IClassXiuHotView, ClassXiuNewsAdapter.OnItemClickedListener {
    /**
     * Bundle key under which newInstance stores the tab type and initView reads it back,
     * defaulting to 0.
     */
    public static final String CLASS_XIU_NEWS_DATA_TYPE = "CLASS_XIU_NEWS_DATA_TYPE";
    public static final int CLASS_XIU_NEW_DATA_TYPE_NEWS = 0;
    public static final int CLASS_XIU_NEW_DATA_TYPE_HOT = 1;
    public static final int CLASS_XIU_NEW_DATA_TYPE_CLASS = 2;
    public static final int CLASS_XIU_NEW_DATA_TYPE_SCHOOL = 3;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public ClassXiuHotPresenter presenter;
    public ClassXiuNewsAdapter mAdapter;
    /**
     * Also compared against the parent's getIndex() to decide whether this tab currently owns
     * playback.
     */
    public int type = 0;
    /**
     * One-based page number sent to the presenter; each reset sets it back to 1.
     */
    public int page = 1;
    /**
     * Every entry loaded since the last reset, across all pages; the adapter's list is rebuilt
     * from it after each response.
     */
    public List<CircleShowListBean> allData = new ArrayList<>();

    public static ClassXiuHotFragment newInstance(int type) {
        Bundle args = new Bundle();
        ClassXiuHotFragment fragment = new ClassXiuHotFragment();
        args.putInt(ClassXiuHotFragment.CLASS_XIU_NEWS_DATA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_xiu_news;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt(CLASS_XIU_NEWS_DATA_TYPE, 0);
        }
        // Load-more stays off until responses have filled at least 20 entries in
        // showCircleShowList.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new ClassXiuNewsAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickedListener(this);

        page = 1;
        allData.clear();
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void initData() {
        presenter = new ClassXiuHotPresenter(getActivity(), this);
        presenter.init();
    }


    @Override
    public void showCircleShowList(List<CircleShowListBean> data) {
        // An empty page leaves the status view unchanged, so the empty state shown through
        // showEmptyView is not replaced.
        if (data.size() > 0) {
            showContent();
        }
        allData.addAll(data);
        // The check uses the running total, not the page size: a first page of 12 gives 12 and
        // disables load-more, while a page of 20 gives 20 and enables it.
        if (allData.size() < 20) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        // The adapter list is replaced with the whole accumulated list, so it always mirrors
        // allData rather than receiving only the new page.
        mAdapter.getMyResults().clear();
        mAdapter.getMyResults().addAll(allData);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
        // Clears any earlier no-more-data state so load-more can fire again after a refresh.
        mSmartRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onItemEnter(CircleShowListBean bean, int position, int type) {
        // The numeric id is turned into a string by concatenating it with an empty string.
        ClassXiuNewsDetailActivity.startThis(getActivity(), bean.getId() + "", bean.getCurrentDuration(), type);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page advances before the request, so the first load-more after a reset asks for page
        // 2.
        page++;
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Any clip playing on the parent's shared player is stopped before the list reloads; each
        // call casts the parent to ClassXiuXiuFragment.
        if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer() != null) {
            if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer() != null) {
                if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer().isPlaying()) {
                    ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                }
            }
        }


        page = 1;
        allData.clear();
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void onRxMessage(String rxMessage) {
        super.onRxMessage(rxMessage);
        // All three messages reload the list from page 1 in the same way.
        switch (rxMessage) {
            case "REFRESH_CLASS_CIRCLE_PRESENT_LIST":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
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
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            // A new comment causes a full reload from page 1.
            case "SENT_NEW_COMMENT":

                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
        }
    }

    /**
     * Index of the current clip within audioUrlList for the entry being played.
     */
    public int playingPosition;

    public List<String> audioUrlList = new ArrayList<>();

    /**
     * Adapter position of the entry whose clips are playing, used on completion to clear its
     * playing flag.
     */
    public int currentUrlPosition;

    @Override
    public void onPlayOrPause(CircleShowListBean bean, int position) {
        // Taps are ignored unless the parent's selected index equals this tab's type.
        if (((ClassXiuXiuFragment) getParentFragment()).getIndex() == type) {
            currentUrlPosition = position;
            // The entry's submitted-file string is split into clip URLs; the list is replaced on
            // every accepted tap.
            audioUrlList = CommonUtils.StringToList(bean.getSubmitFile());
            if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer() != null)
                if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer() != null)
                    if (bean.isPlaying()) {
                        ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().pause();
                    } else {
                        ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();

                        // Playback restarts at the first clip, so audioUrlList needs at least one
                        // URL or get(0) throws.
                        playingPosition = 0;
                        // Each clip is downloaded first and then played from the local path passed
                        // to onDownloadSuccess.
                        DownloadImageUtils.downloadWav(getActivity(), audioUrlList.get(playingPosition), new DownloadImageUtils.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String path) {
                                ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().playCleanUrl(getActivity(), path);
                            }
                        });

                    }
        }
    }

    /**
     * Called when the parent switches tabs; if a different tab is now selected, every entry here
     * is marked not playing.
     */
    public void setLabelIndex(int index) {
        if (index != type) {
            for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
                mAdapter.getMyResults().get(i).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The reverse test to setLabelIndex: flags are cleared only when the given model matches this
     * tab's type.
     */
    public void setOtherModel(int model) {
        if (model == type) {
            for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
                mAdapter.getMyResults().get(i).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Completion handler for the shared player; its work is posted to the UI thread because it
     * updates the adapter.
     */
    public void setOnCompletionListener(MediaPlayer mp) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (((ClassXiuXiuFragment) getParentFragment()).getIndex() == type) {
                    // Stop after the item's last clip, otherwise download and play the next one
                    if (playingPosition == audioUrlList.size() - 1) {
                        ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                        // The finished entry's playing flag is cleared so its row shows as
                        // stopped.
                        mAdapter.getMyResults().get(currentUrlPosition).setPlaying(false);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With three clips the index goes 0, 1, 2, and on completing clip 2 the
                        // branch above ends playback.
                        playingPosition++;
                        ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                        DownloadImageUtils.downloadWav(getActivity(), audioUrlList.get(playingPosition), new DownloadImageUtils.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String path) {
                                ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().playCleanUrl(getActivity(), path);
                            }
                        });
                    }

                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen marks every entry as not playing so the rows show as stopped.
        for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
            mAdapter.getMyResults().get(i).setPlaying(false);
        }
        mAdapter.notifyDataSetChanged();
    }
}
