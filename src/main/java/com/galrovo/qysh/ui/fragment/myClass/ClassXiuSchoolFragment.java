/*
 * Shows one category of circle-show entries, chosen by the int in its arguments, as a list with
 * pull-to-refresh and paged loading, and plays each entry's audio files one after another.
 * initData creates the presenter that initView then uses to ask for page 1; the presenter answers
 * through showCircleShowList, showEmptyView, showNoMoreData and the finish callbacks. Playback
 * uses the parent ClassXiuXiuFragment's shared MediaPlayerUtil. onPlayOrPause loads an entry's URL
 * list and starts its first file, and the parent forwards each completion to
 * setOnCompletionListener, which moves on to the next file. Every reload resets page and allData
 * together.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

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
import com.galrovo.qysh.ui.iView.myClass.IClassXiuSchoolView;
import com.galrovo.qysh.ui.presenter.myClass.ClassXiuSchoolPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 班级秀_秀吧_学校
 */

public class ClassXiuSchoolFragment extends BaseFragment<ClassXiuSchoolPresenter> implements IClassXiuSchoolView, ClassXiuNewsAdapter.OnItemClickedListener {


    /**
     * Bound from the layout by ClassXiuSchoolFragment_ViewBinding; null again after unbind.
     */
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created in initData; initView and every reload call it, so it must exist before initView
     * runs.
     */
    public ClassXiuSchoolPresenter presenter;

    /**
     * Argument key under which newInstance stores the category code that initView reads back into
     * type.
     */
    public static final String CLASS_XIU_NEWS_DATA_TYPE = "CLASS_XIU_NEWS_DATA_TYPE";

    /**
     * Category code of this list. It equals this fragment's page position in the parent's
     * ViewPager (3 for this one), so comparing it with the parent's getIndex tells whether this
     * tab is the one on screen.
     */
    public int type = 0;

    /**
     * Page number to request next, starting at 1; onLoadMore raises it and every reload sets it
     * back to 1.
     */
    public int page = 1;

    /**
     * All entries loaded since the last reset, across pages; the adapter's list is rebuilt from it
     * after each response.
     */
    public List<CircleShowListBean> allData = new ArrayList<>();

    public ClassXiuNewsAdapter mAdapter;

    /**
     * Category codes with the same values and order as the parent's tabs.
     */
    public static final int CLASS_XIU_NEW_DATA_TYPE_NEWS = 0;

    public static final int CLASS_XIU_NEW_DATA_TYPE_HOT = 1;

    public static final int CLASS_XIU_NEW_DATA_TYPE_CLASS = 2;

    public static final int CLASS_XIU_NEW_DATA_TYPE_SCHOOL = 3;

    /**
     * URLs of the entry being played, split from its submitFile string.
     */
    public List<String> audioUrlList = new ArrayList<>();

    /**
     * Index into audioUrlList of the file now playing.
     */
    public int playingPosition = 0;

    /**
     * Adapter position of the entry being played, used to clear its playing flag after the last
     * file ends.
     */
    public int currentUrlPosition = 0;


    /**
     * Puts the category code in the arguments Bundle rather than a field, so initView can read it
     * back.
     */
    public static ClassXiuSchoolFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        ClassXiuSchoolFragment classXiuSchoolFragment = new ClassXiuSchoolFragment();
        bundle.putInt(CLASS_XIU_NEWS_DATA_TYPE, type);
        classXiuSchoolFragment.setArguments(bundle);
        return classXiuSchoolFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_xiu_news;
    }

    /**
     * Reads the category, sets up the list and asks for page 1; with no arguments, type stays 0.
     */
    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(CLASS_XIU_NEWS_DATA_TYPE, 0);
        }
        // Load-more stays off until a response brings the total to 20 or more.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new ClassXiuNewsAdapter(getActivity(), new ArrayList<CircleShowListBean>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
        page = 1;
        allData.clear();
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void initData() {
        presenter = new ClassXiuSchoolPresenter(getActivity(), this);
        presenter.init();
    }

    /**
     * Clears the no-more-data state so that load-more works again after a refresh.
     */
    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setNoMoreData(false);
    }

    /**
     * Stops the shared player if it is playing, then reloads from page 1. The casts need this
     * fragment to be a child of ClassXiuXiuFragment; any other parent throws ClassCastException.
     */
    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer() != null && ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer() != null && ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer().isPlaying()) {
            ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
        }
        page = 1;
        allData.clear();
        presenter.getCircleShowList(page, type);
    }

    @Override
    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Raises page before asking, so after page 1 the request is for page 2.
     */
    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        presenter.getCircleShowList(page, type);
    }

    /**
     * Appends the response and rebuilds the adapter's list from allData. Load-more depends on the
     * running total, not on this page's size: a first page of 15 turns it off, a first page of 20
     * turns it on, and a second page of 5 (total 25) keeps it on. An empty response does not call
     * showContent.
     */
    @Override
    public void showCircleShowList(List<CircleShowListBean> list) {
        if (list.size() > 0) {
            showContent();
        }
        allData.addAll(list);
        if (allData.size() < 20) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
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
    public void onItemEnter(CircleShowListBean bean, int position, int currentPosition) {
        // Passes the id as a string, the entry's current duration and the clicked position to the
        // detail screen.
        ClassXiuNewsDetailActivity.startThis(getActivity(), bean.getId() + "", bean.getCurrentDuration(), currentPosition);
    }

    /**
     * Clears the playing flag on every row so no row shows as playing after the fragment leaves
     * the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
            mAdapter.getMyResults().get(i).setPlaying(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing unless this tab is the parent's current page. Records the row and its URL list.
     * A row already playing is paused; otherwise the player is stopped and the first file is
     * downloaded, then played from its local path. get(0) needs at least one URL in submitFile.
     */
    @Override
    public void onPlayOrPause(CircleShowListBean bean, int currentPosition) {
        Log.e(className, "onPlayOrPause: " + currentPosition);
        if (((ClassXiuXiuFragment) getParentFragment()).getIndex() == type) {
            currentUrlPosition = currentPosition;
            audioUrlList = CommonUtils.StringToList(bean.getSubmitFile());
            if (((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer() != null && ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().getPlayer() != null) {
                if (bean.isPlaying()) {
                    ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().pause();
                    //播放暂停
                } else {
                    //播放开始
                    ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().stop();
                    playingPosition = 0;
                    DownloadImageUtils.downloadWav(getActivity(), audioUrlList.get(playingPosition), new DownloadImageUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String localPath) {
                            MediaPlayerUtil mediaPlayer = ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer();
                            mediaPlayer.playCleanUrl(getActivity(), localPath);
                        }
                    });
                }
            }
        }
    }

    /**
     * The parent calls this on the tab that was current when the page changes; rows are cleared
     * only when the new index is another tab.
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
     * The opposite test: the parent passes its own current index, so rows are cleared only when
     * this is that tab.
     */
    public void setOtherModel(int index) {
        if (index == type) {
            for (int i = 0; i < mAdapter.getMyResults().size(); i++) {
                mAdapter.getMyResults().get(i).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the UI thread because it touches the adapter. With three URLs, playingPosition goes
     * 0 to 1 to 2, downloading the next file each time. When position 2 (size minus one)
     * completes, the player stops and the row at currentUrlPosition is shown as not playing.
     */
    public void setOnCompletionListener(MediaPlayer mediaPlayer) {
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
                            public void onDownloadSuccess(String localPath) {
                                ((ClassXiuXiuFragment) getParentFragment()).getMediaPlayer().playCleanUrl(getActivity(), localPath);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each of these three messages reloads the list from page 1.
     */
    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        switch (msg) {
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

    /**
     * A new comment reloads the list from page 1.
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        switch (messageEvent.getEvent()) {
            case "SENT_NEW_COMMENT":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page, type);
                break;
        }
    }

}
