/*
 * Shows one grade and volume's voice growth record: a header with a date and three counts, and a
 * paged list of recordings that play one at a time. initView takes the grade from the hosting
 * GrowthTrackActivity, wires the refresh layout and adapter, and asks the presenter for page 1.
 * The presenter answers through view callbacks such as showGrowthTrackVoiceList and finishRefresh.
 * Refresh, load-more and grade-change events share page and allData, and each resets or advances
 * them before calling growSound. A single MediaPlayerUtil instance plays the audio; refresh, grade
 * change, switching away with setLabelIndex, pause and destroy stop or pause it.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GrowthTrackVoiceAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.bean.GrowthTrackVoiceBean;
import com.galrovo.qysh.bean.GrowthTrackVoiceListBean;
import com.galrovo.qysh.ui.activity.mine.GrowthTrackActivity;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackVoiceView;
import com.galrovo.qysh.ui.presenter.mine.GrowthTrackVoicePresenter;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GrowthTrackVoiceFragment extends BaseFragment<GrowthTrackVoicePresenter> implements IGrowthTrackVoiceView {
    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.high_audio_tv)
    public SingleLineZoomTextView highAudioTv;
    @BindView(R.id.hot_audio_tv)
    public SingleLineZoomTextView hotAudioTv;
    @BindView(R.id.dubbing_challenge_tv)
    public SingleLineZoomTextView dubbingChallengeTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Bundle keys that newInstance writes; initView reads them back but then overwrites both
     * values from the activity.
     */
    public static final String GROWTH_TRACK_DATA_GRADE_ID = "GROWTH_TRACK_DATA_GRADE_ID";
    public static final String GROWTH_TRACK_DATA_VOLUME_NUM = "GROWTH_TRACK_DATA_VOLUME_NUM";
    /**
     * Grade and volume sent with every growSound request; a SELECT_NEW_GRADE event or setGradeData
     * replaces them.
     */
    public String gradeId;
    public int volumeNum;
    public GrowthTrackVoicePresenter presenter;
    public GrowthTrackVoiceAdapter growthTrackVoiceAdapter;

    /**
     * One-based page of the latest request: set to 1 by refresh, first load and grade change, and
     * incremented by load-more.
     */
    public int page = 1;
    /**
     * Rows from every page since the last reset; the adapter list is rebuilt from this on each
     * page, so new pages are appended rather than replacing the old ones.
     */
    public List<GrowthTrackVoiceListBean> allData = new ArrayList<>();
    /**
     * Shared player from MediaPlayerUtil.getInstance(), set in initView.
     */
    public MediaPlayerUtil mediaPlayer;
    /**
     * Adapter position of the row last passed to playOrPause; the completion listener uses it to
     * clear that row's playing flag.
     */
    public int currentUrlPosition;



    public static GrowthTrackVoiceFragment newInstance(String gradeId, int volumeNum) {
        Bundle bundle = new Bundle();
        GrowthTrackVoiceFragment fragment = new GrowthTrackVoiceFragment();
        bundle.putString(GROWTH_TRACK_DATA_GRADE_ID, gradeId);
        bundle.putInt(GROWTH_TRACK_DATA_VOLUME_NUM, volumeNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // initView calls presenter.growSound, so it relies on this presenter already being set.
        presenter = new GrowthTrackVoicePresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growth_track_voice;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Arguments are optional; without them the fields keep their defaults until the lines
        // below set them from the activity.
        if (bundle != null) {
            gradeId = bundle.getString(GROWTH_TRACK_DATA_GRADE_ID);
            volumeNum = bundle.getInt(GROWTH_TRACK_DATA_VOLUME_NUM, 0);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more starts off, and showGrowthTrackVoiceList turns it on only once at least 20
        // rows are held.
        refreshLayout.setEnableLoadMore(false);
        // The host must be a GrowthTrackActivity or this cast throws; its grade and volume replace
        // the values read from the arguments.
        this.gradeId = ((GrowthTrackActivity) (getActivity())).getGradeId();
        this.volumeNum = ((GrowthTrackActivity) (getActivity())).getVolumeNum();
        // The RecyclerView never scrolls on its own, so more rows arrive only through the refresh
        // layout's load-more.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts empty; rows arrive through showGrowthTrackVoiceList.
        growthTrackVoiceAdapter = new GrowthTrackVoiceAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(growthTrackVoiceAdapter);
        growthTrackVoiceAdapter.setOnItemClickListener(new GrowthTrackVoiceAdapter.OnItemClickListener() {
            @Override
            public void onPlayOrPause(GrowthTrackVoiceListBean bean, int position) {
                // The row's current playing flag decides between pausing and a fresh download and
                // play.
                playOrPause(bean, position,bean.isPlaying());
            }
        });
        mediaPlayer = MediaPlayerUtil.getInstance();
        // When a clip ends, the player is stopped and the row at currentUrlPosition is marked as
        // not playing, so its control resets.
        mediaPlayer.getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.stop();
                growthTrackVoiceAdapter.getMyResults().get(currentUrlPosition).setPlaying(false);
                growthTrackVoiceAdapter.notifyDataSetChanged();
            }
        });
        // First load uses the same reset as a refresh: page 1 and an empty allData.
        page = 1;
        allData.clear();
        presenter.growSound(gradeId, volumeNum, page);
    }

    /**
     * Does nothing if the player or its MediaPlayer is null. Otherwise it pauses when the row is
     * flagged as playing. If not, it stops any current audio, downloads the row's file and plays
     * it from the local path.
     */
    private void playOrPause(GrowthTrackVoiceListBean bean, int position, boolean playing) {
        this.currentUrlPosition = position;
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
            if (playing){
                mediaPlayer.pause();
            }else {
                mediaPlayer.stop();
                // Playback starts only from the success callback, after the file is on disk.
                DownloadImageUtils.downloadWav(getActivity(), bean.getFile(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        mediaPlayer.playCleanUrl(getActivity(), path);
                    }
                });
            }
        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null &&mediaPlayer.getPlayer().isPlaying()){
            mediaPlayer.stop();
        }
        page = 1;
        allData.clear();
        presenter.growSound(gradeId, volumeNum, page);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page goes up before the request. For example, with 20 rows held from page 1 this asks
        // for page 2, and showGrowthTrackVoiceList appends its rows.
        page++;
        presenter.growSound(gradeId, volumeNum, page);
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void showGrowthTrackVoiceList(List<GrowthTrackVoiceListBean> bean) {
        // An empty page leaves the current view state as it is, whether empty or content.
        if (bean.size() > 0) {
            showContent();
        }
        allData.addAll(bean);
        // Load-more depends on the total rows held. For example, 20 after page 1 enables it, and
        // 15 disables it.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        growthTrackVoiceAdapter.getMyResults().clear();
        growthTrackVoiceAdapter.getMyResults().addAll(allData);
        growthTrackVoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGrowthTrackVoiceData(GrowthTrackVoiceBean bean) {
        // The numbers are concatenated with an empty string to turn them into text for the views.
        dateTv.setText(bean.getDate());
        highAudioTv.setText("" + bean.getHigh());
        hotAudioTv.setText("" + bean.getHot());
        dubbingChallengeTv.setText("" + bean.getChallenge());
    }

    @Override
    public void showNoMoreData() {
        // Ends the load-more and puts the footer into its no-more-data state.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears the no-more-data flag so load-more can work again after a reload.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }


    /**
     * Only stores the values; nothing reloads until the next refresh, load-more or grade event.
     */
    public void setGradeData(String gradeId, int volumeNum) {
        this.gradeId = gradeId;
        this.volumeNum = volumeNum;
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // On SELECT_NEW_GRADE, the grade and volume come from the event's GradeListBean, with the
        // numeric id turned into a String. Audio that is playing is stopped, and the list reloads
        // from page 1. Other events are ignored here.
        switch (event.getEvent()) {
            case "SELECT_NEW_GRADE":
                GradeListBean gradeListBean = (GradeListBean) event.get("EVENT_DATA_CHANGE_GRADE");
                gradeId = gradeListBean.getGradeId() + "";
                volumeNum = gradeListBean.getVolumeNum();
                if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                    mediaPlayer.stop();
                }
                page = 1;
                allData.clear();
                presenter.growSound(gradeId, volumeNum, page);
                break;
        }
    }


    /**
     * For any index other than 4, audio that is playing is paused and every row's playing flag is
     * cleared so no row still shows as playing. Index 4 leaves playback alone.
     */
    public void setLabelIndex(int index) {
        if (index != 4) {
            if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.pause();
                for (int i = 0; i < growthTrackVoiceAdapter.getMyResults().size(); i++) {
                    growthTrackVoiceAdapter.getMyResults().get(i).setPlaying(false);
                }
                growthTrackVoiceAdapter.notifyDataSetChanged();
            }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a clip that is playing, then releases the shared player.
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, and leaves the rows' playing flags untouched.
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
