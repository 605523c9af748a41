/*
 * Shows one tab of a paged post list, chosen by the type argument, and plays each post's audio
 * files one after another through the media player owned by the parent ClassXiuXiuFragment. Every
 * reload path (first view, pull-to-refresh, a posted comment, Rx refresh events) resets page to 1
 * and clears allData before calling the presenter, while load-more only advances page.
 * showCircleShowList appends each response to allData and copies the whole list into the adapter.
 * Playback downloads one file at a time and moves through audioUrlList on each completion. Audio
 * handling runs only when the parent's selected index equals this fragment's type.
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
import com.galrovo.qysh.ui.iView.myClass.IClassXiuNewsView;
import com.galrovo.qysh.ui.presenter.myClass.ClassXiuNewsPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassXiuNewsFragment extends BaseFragment<ClassXiuNewsPresenter> implements IClassXiuNewsView, ClassXiuNewsAdapter.OnItemClickedListener {

    /*课堂秀的数据类型*/
    public static final String CLASS_XIU_NEWS_DATA_TYPE = "CLASS_XIU_NEWS_DATA_TYPE";
    /*数据类型为最新*/
    public static final int CLASS_XIU_NEW_DATA_TYPE_NEWS = 0;
    /*数据类型为热门*/
    public static final int CLASS_XIU_NEW_DATA_TYPE_HOT = 1;
    /*数据类型为本班*/
    public static final int CLASS_XIU_NEW_DATA_TYPE_CLASS = 2;
    /*数据类型为全校*/
    public static final int CLASS_XIU_NEW_DATA_TYPE_SCHOOL = 3;

    /**
     * Created in initData and used by initView and every reload, so it must exist before initView
     * runs.
     */
    public ClassXiuNewsPresenter presenter;
    public int type = 0;   // 0->最新、1->热门、2->本班、3->全校
    /**
     * Page number starting at 1; reset to 1 on every reload and incremented only by load-more.
     */
    public int page = 1;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    public ClassXiuNewsAdapter mAdapter;
    /**
     * Holds every page loaded so far and is the source the adapter list is rebuilt from, so it
     * must be cleared whenever page returns to 1 or rows would appear twice.
     */
    public List<CircleShowListBean> allData = new ArrayList<>();
    /**
     * URLs of the tapped post's audio files, parsed from its submitFile string.
     */
    public List<String> audioUrlList = new ArrayList<>();
    /**
     * Adapter index of the post whose audio is playing, used to clear its playing flag after its
     * last file ends.
     */
    public int currentUrlPosition;
    /**
     * Index into audioUrlList of the file now playing; set to 0 on each new start.
     */
    public int playingPosition;

    /**
     * The tab position is stored as the data type, so positions 0 to 3 map directly to the type
     * constants above.
     */
    public static ClassXiuNewsFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        ClassXiuNewsFragment newsFragment = new ClassXiuNewsFragment();
        bundle.putInt(CLASS_XIU_NEWS_DATA_TYPE, position);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_xiu_news;
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only "SENT_NEW_COMMENT" triggers a reload from page 1; other events go to the base class
        // alone.
        super.onMessageEvent(messageEvent);
        String event = messageEvent.getEvent();
        switch (event) {
            case "SENT_NEW_COMMENT":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new ClassXiuNewsPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Falls back to 0 (latest) when the argument is absent.
            type = getArguments().getInt(CLASS_XIU_NEWS_DATA_TYPE, 0);
        }

        // Load-more stays off until a response brings allData to at least 20 rows.
        mSmartRefreshLayout.setEnableLoadMore(false);   //初始关闭加载更多功能
        mAdapter = new ClassXiuNewsAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);

        page = 1;
        allData.clear();
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Advanced before the request so the presenter gets the next page, e.g. 1 becomes 2.
        page++;
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The shared player is stopped only if it exists and is playing, so audio does not keep
        // running for rows about to be replaced.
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
    public void onItemEnter(CircleShowListBean messageBean, int position, int viewType) {
        // The id is passed as a string, together with the row's current playback duration and view
        // type.
        ClassXiuNewsDetailActivity.startThis(getActivity(), messageBean.getId() + "", messageBean.getCurrentDuration(), viewType);
    }

    @Override
    public void onPlayOrPause(CircleShowListBean messageBean, int position) {
        // Taps from a tab that is not selected in the parent are ignored, because every tab uses
        // the same player.
        if (((ClassXiuXiuFragment) getParentFragment()).getIndex() != type) {
            return;
        }
        currentUrlPosition = position;
        audioUrlList = CommonUtils.StringToList(messageBean.getSubmitFile());
        if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer() != null) {
            if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer() != null) {
                // Tapping a playing post pauses it; otherwise the player is stopped and the post's
                // files restart from the first, which plays once its download succeeds.
                if (messageBean.isPlaying()) {
                    ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().pause();
                } else {
                    ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                    playingPosition = 0;
                    DownloadImageUtils.downloadWav(getActivity(), audioUrlList.get(playingPosition), new DownloadImageUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {
                            ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().playCleanUrl(getActivity(), path);
                        }
                    });
                }
            }
        }

    }

    public void setOnCompletionListener(MediaPlayer mediaPlayer) {
        // Runs on the UI thread because it changes adapter data. With three URLs, completions at
        // index 0 and 1 download and play the next file, and completion at index 2 stops the
        // player and clears the post's playing flag.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (((ClassXiuXiuFragment) getParentFragment()).getIndex() == type) {
                    if (playingPosition == audioUrlList.size() - 1) {
                        ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                        mAdapter.getMyResults().get(currentUrlPosition).setPlaying(false);
                        mAdapter.notifyDataSetChanged();
                    } else {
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
    public void showCircleShowList(List<CircleShowListBean> dataBeanList) {
        // An empty response leaves the status view as it is; content is shown only when rows
        // arrive.
        if (dataBeanList.size() > 0) {
            showContent();
        }
        allData.addAll(dataBeanList);
        // Uses the accumulated total: a first page of 20 rows enables load-more, a first page of
        // 15 disables it.
        if (allData.size() < 20) {
            mSmartRefreshLayout.setEnableLoadMore(false);   //关闭加载更多功能
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);    //可以加载更多
        }
        // The adapter list is replaced wholesale from allData rather than appended to.
        mAdapter.getMyResults().clear();
        mAdapter.getMyResults().addAll(allData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
        // Clears the no-more-data state so load-more works again after the list restarts at page
        // 1.
        mSmartRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onRxMessage(String eventName) {
        super.onRxMessage(eventName);
        switch (eventName) {
            // These cases fall through, so all three events reload from page 1.
            case "REFRESH_CLASS_CIRCLE_PRESENT_LIST":
            case "REFRESH_CLASS_CIRCLE_THUMB_UP_LIST":
                //课堂圈点赞情况发生变化时刷新课堂圈列表
                // 课堂圈提交后，刷新课堂圈动态列表
            case "SUBMIT_TASK":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
        }
    }

    /**
     * Clears every playing flag only when index matches this tab's type.
     */
    public void setOtherModel(int index) {
        if (index == type) {
            for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
                mAdapter.getMyResults().get(i).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setLabelIndex(int index) {
        // Clears playing flags when index differs from this tab's type, so on a tab switch every
        // tab except the selected one resets its play icons.
        if (index != type) {
            for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
                mAdapter.getMyResults().get(i).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
