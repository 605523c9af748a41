/*
 * Shows one class-circle post in detail: the author, the scored content, the challenge text, a row
 * of audio clips and the like, gift and challenge counts. Four tabbed list pages (comments, likes,
 * challenges, gifts) and a recommendation list sit below it. The post id from the launching intent
 * drives every presenter call, and the presenter answers through the view callbacks below. After
 * each successful like, comment, gift or follow, the detail is reloaded and string events go out
 * on RxBus so the tab fragments and other screens refresh. Clicks that need the author return
 * early until circleShowDetailData has been loaded.
 */
package com.galrovo.qysh.ui.activity.myClass;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PagerAdapterHome;
import com.galrovo.qysh.adapter.XiuRecommendAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.DynamicRecommendBean;
import com.galrovo.qysh.bean.PresentBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.dialog.CommentSendDialog;
import com.galrovo.qysh.dialog.PresentSendDialog;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.fragment.myClass.ClassCircleCommentListFragment;
import com.galrovo.qysh.ui.fragment.myClass.ClassCirclePresentListFragment;
import com.galrovo.qysh.ui.fragment.myClass.ClassCircleThumbsListFragment;
import com.galrovo.qysh.ui.fragment.myClass.ClassXiuChallengeListFragment;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuNewsDetailView;
import com.galrovo.qysh.ui.presenter.myClass.ClassXiuNewsDetailPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.TextViewUtils;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassXiuNewsDetailActivity extends BaseHeaderActivity<ClassXiuNewsDetailPresenter> implements IClassXiuNewsDetailView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener, CommentSendDialog.OnItemClickedListener, PresentSendDialog.OnItemClickedListener {
    /**
     * Intent extra keys read back in initView; startThis is the writer for all three.
     */
    public static final String CLASS_XIU_NEWS_DETAIL_DATA_ID = "CLASS_XIU_NEWS_DETAIL_DATA_ID";
    public static final String CLASS_XIU_NEWS_DETAIL_DATA_DURATION = "CLASS_XIU_NEWS_DETAIL_DATA_DURATION";
    public static final String CLASS_XIU_NEWS_DETAIL_DATA_INDEX = "CLASS_XIU_NEWS_DETAIL_DATA_INDEX";
    /**
     * Key under which showDoComment stores the sent comment text in the SENT_NEW_COMMENT event.
     */
    public static final String EVENT_DATA_NEW_COMMENT = "EVENT_DATA_NEW_COMMENT";

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.mTabLayout)
    public XTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.mHeader)
    public MaterialHeader mHeader;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.suit_iv)
    public ImageView suitIv;
    @BindView(R.id.head_iv)
    public ShapedImageView headIv;
    @BindView(R.id.vip_iv)
    public ImageView vipIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.challenge_content_tv)
    public TextView challengeContentTv;
    @BindView(R.id.expand_tv)
    public TextView expandTv;
    @BindView(R.id.thumb_up_iv)
    public ImageView thumbUpIv;
    @BindView(R.id.thumb_up_tv)
    public TextView thumbUpTv;
    @BindView(R.id.thumb_up_layout)
    public LinearLayout thumbUpLayout;
    @BindView(R.id.present_tv)
    public TextView presentTv;
    @BindView(R.id.present_layout)
    public LinearLayout presentLayout;
    @BindView(R.id.challenge_tv)
    public TextView challengeTv;
    @BindView(R.id.challenge_iv)
    public ImageView challengeIv;
    @BindView(R.id.challenge_layout)
    public LinearLayout challengeLayout;
    @BindView(R.id.comment_tv)
    public TextView commentTv;
    @BindView(R.id.followed_tv)
    public TextView followedTv;
    @BindView(R.id.follow_tv)
    public TextView followTv;
    @BindView(R.id.audio_layout)
    public LinearLayout audioLayout;
    @BindView(R.id.length_tv)
    public TextView lengthTv;
    @BindView(R.id.grade_tv)
    public TextView gradeTv;
    @BindView(R.id.audio_iv)
    public ImageView audioIv;

    /**
     * Created in initData; every server request and refresh goes through it.
     */
    public ClassXiuNewsDetailPresenter presenter;
    public CommentSendDialog commentSendDialog;
    public PresentSendDialog presentSendDialog;
    /**
     * Post id from the intent, passed to every presenter call and to each tab fragment.
     */
    public String id;
    /**
     * Tab page to open first; it defaults to 0 when the extra is absent.
     */
    public int index;
    public ArrayList<Fragment> fragmentList = new ArrayList<>();
    public XTabLayout.Tab commentTab, thumbsTab, challengeTab, presentsTab;
    public CircleShowListBean circleShowDetailData;
    public List<PresentBean> giftList = new ArrayList<PresentBean>();
    /**
     * Not used for display here; it is only forwarded when a recommendation opens another detail
     * page.
     */
    public Integer duration;
    public ShareDialog shareDialog;
    public XiuRecommendAdapter xiuRecommendAdapter;
    public MediaPlayerUtil mediaPlayer;// 音频
    /**
     * Mirrors the play button icon; onClick flips it before onPlayOrPause reads it.
     */
    public boolean isPlaying = false;
    public List<String> audioUrlList = new ArrayList<>();// 音频数组
    /**
     * Index into audioUrlList of the clip being played; the completion listener advances it and
     * onPlayOrPause resets it to 0.
     */
    public int playingPosition;// 正在播放的音频位置

    @Override
    public void onRxMessage(String data) {
        // Both events below change data shown in the header (task submitted, author followed), so
        // each simply reloads the detail.
        super.onRxMessage(data);
        switch (data) {
            case "SUBMIT_TASK"://提交
                presenter.getCircleShowDetail(id);
                break;
            case "FOLLOW_ADD"://关注
                presenter.getCircleShowDetail(id);
                break;
        }
    }


    @OnClick({R.id.audio_layout, R.id.challenge_layout, R.id.expand_tv, R.id.present_layout, R.id.head_layout, R.id.thumb_up_layout, R.id.comment_tv, R.id.follow_tv, R.id.followed_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.followed_tv:
            case R.id.follow_tv:
                // Follow and followed labels share one handler; the author id comes from the
                // loaded detail, so nothing happens before it arrives.
                if (circleShowDetailData == null) return;
                presenter.addFollow(id, circleShowDetailData.getStudentId() + "");
                break;
            case R.id.expand_tv:
                expand();
                break;
            case R.id.comment_tv:
                String comment = commentTv.getText().toString().trim();
                // The label shows a placeholder string when there is no draft; that placeholder
                // must not be handed to the dialog as draft text.
                if (comment.equals(getString(R.string.say_sth_text))) {
                    comment = "";
                }
                // Any earlier dialog is closed before a new one is made, so only one comment
                // dialog is open at a time.
                if (commentSendDialog != null) {
                    commentSendDialog.dismiss();
                }
                commentSendDialog = new CommentSendDialog();
                commentSendDialog.setOnItemClickedListener(this);
                commentSendDialog.showThis(getSupportFragmentManager(), CommentSendDialog.class.getSimpleName(), comment);
                break;
            case R.id.thumb_up_layout://点赞
                presenter.addCircleShowGood(id);
                break;
            case R.id.present_layout://赠送礼物
                if (circleShowDetailData == null) return;
                if (giftList == null) return;
                // The author id is turned into a string because the current user's id is compared
                // as a string.
                if ((circleShowDetailData.getStudentId() + "").equals(UserManager.getIns().getUser().getId())) {
                    showToast("不能给自己送礼物");
                    return;
                }
                if (giftList.size() == 0) {
                    showToast("没有可以送的礼物");
                    return;
                }
                if (presentSendDialog != null) {
                    presentSendDialog.dismiss();
                }
                presentSendDialog = new PresentSendDialog();
                presentSendDialog.setOnItemClickedListener(this);
                presentSendDialog.showThis(getSupportFragmentManager(), PresentSendDialog.class.getSimpleName(), giftList);
                break;
            case R.id.head_layout://头像
                if (circleShowDetailData == null) return;
                PersonalHomepageActivity.startThis(this, circleShowDetailData.getStudentId() + "");
                break;
            case R.id.challenge_layout://参与挑战
                XiuChallengeActivity.startThis(this, id);
                break;
            // The flag is flipped first and the icon updated to match, then onPlayOrPause acts on
            // the new value: true starts playback from the first clip, false pauses.
            case R.id.audio_layout://音频
                if (audioUrlList.size() == 0) {
                    ToastUtils.init(this).show("资源文件有误");
                    return;
                }
                isPlaying = !isPlaying;
                if (isPlaying) {
                    audioIv.setImageResource(R.mipmap.ic_audio_white_pause);
                } else {
                    audioIv.setImageResource(R.mipmap.ic_audio_white_play);
                }
                onPlayOrPause();
                break;
        }
    }

    /**
     * 添加礼物
     */
    @Override
    public void addCircleShowGift(int beans) {
        // Success callback for sending a gift: reload the counts, close the dialog and charge the
        // cost to the locally stored user.
        presenter.getCircleShowDetail(id);
        if (presentSendDialog != null) {
            presentSendDialog.dismiss();
        }
        UserInfoBean user = UserManager.getIns().getUser();
        // Stored beans are a decimal string; for example "120" with a 20-bean gift becomes "100".
        // A non-numeric value makes parseInt throw.
        user.setBeans(String.valueOf(Integer.parseInt(user.getBeans()) - beans));
        UserManager.getIns().saveUserInfo(user);
        // Tells the mine page and the gift list page to reload.
        RxBus.getInstance().post("REFRESH_MINE");//我的个人页
        RxBus.getInstance().post("REFRESH_CLASS_CIRCLE_PRESENT_LIST");//礼物列表
    }

    private void expand() {
        // Selected means expanded. Each call toggles the state, swaps the label and lifts the line
        // cap to 10000 or drops it back to 2.
        expandTv.setSelected(!expandTv.isSelected());
        expandTv.setText(getString(expandTv.isSelected() ? R.string.retract_text : R.string.expand_text));
        challengeContentTv.setMaxLines(expandTv.isSelected() ? 10000 : 2);
    }

    @Override
    public void initData() {
        // The presenter is built with this activity as both context and view.
        presenter = new ClassXiuNewsDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_xiu_news_detail;
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText(getString(R.string.class_xiu_detail_title_text));
        return headerView;
    }

    public static void startThis(Context context, String id, Integer duration, int index) {
        Intent intent = new Intent(context, ClassXiuNewsDetailActivity.class);
        intent.putExtra(CLASS_XIU_NEWS_DETAIL_DATA_ID, id);
        intent.putExtra(CLASS_XIU_NEWS_DETAIL_DATA_DURATION, duration);
        intent.putExtra(CLASS_XIU_NEWS_DETAIL_DATA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra(CLASS_XIU_NEWS_DETAIL_DATA_ID);
        // The page index is read as a plain int, while duration comes through getIntExtra with
        // default 0, so a null or missing duration reads back as 0.
        index = getIntent().getIntExtra(CLASS_XIU_NEWS_DETAIL_DATA_INDEX, 0);
        duration = getIntent().getIntExtra(CLASS_XIU_NEWS_DETAIL_DATA_DURATION, 0);
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Each tab is added together with its fragment, keeping tab position and page position
        // equal (0 comments, 1 likes, 2 challenges, 3 gifts). The counts start at 0 until
        // showCircleDetail fills them in.
        commentTab = mTabLayout.newTab();
        commentTab.setText(getString(R.string.class_circle_detail_comment_tab_text, 0));
        mTabLayout.addTab(commentTab);
        fragmentList.add(ClassCircleCommentListFragment.newInstance(id));

        thumbsTab = mTabLayout.newTab();
        thumbsTab.setText(getString(R.string.class_circle_detail_thumbs_up_tab_text, 0));
        mTabLayout.addTab(thumbsTab);
        fragmentList.add(ClassCircleThumbsListFragment.newInstance(id));

        challengeTab = mTabLayout.newTab();
        challengeTab.setText(getString(R.string.class_circle_detail_challenge_tab_text, 0));
        mTabLayout.addTab(challengeTab);
        fragmentList.add(ClassXiuChallengeListFragment.newInstance(id));

        presentsTab = mTabLayout.newTab();
        presentsTab.setText(getString(R.string.class_circle_detail_presents_tab_text, 0));
        mTabLayout.addTab(presentsTab);
        fragmentList.add(ClassCirclePresentListFragment.newInstance(id));

        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        // The limit is far above the four pages, so all of them stay alive and none is rebuilt
        // when switching tabs.
        mViewPager.setOffscreenPageLimit(1000);

        // Pager and tabs listen to each other, so a swipe selects the matching tab and a tab tap
        // moves the pager.
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.addOnTabSelectedListener(this);

        // Starts a refresh on open; the refresh work, which loads the detail and the gift list, is
        // in onRefresh.
        mSmartRefreshLayout.autoRefresh();

        mViewPager.setCurrentItem(index);

        // 添加推荐
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        xiuRecommendAdapter = new XiuRecommendAdapter(this, new ArrayList<DynamicRecommendBean>());
        mRecyclerView.setAdapter(xiuRecommendAdapter);
        xiuRecommendAdapter.setOnSelectionSelectedListener(new XiuRecommendAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DynamicRecommendBean selection, int pos) {//推荐点击事件
                // A recommended post opens a new copy of this screen on its first tab, with the
                // same duration carried over.
                startThis(ClassXiuNewsDetailActivity.this, selection.getDynamicId() + "", duration, 0);
            }
        });


        expandTv.setSelected(false);

        mediaPlayer = MediaPlayerUtil.getInstance();
        // Runs after each clip ends. With three URLs at positions 0 to 2, ending clip 0 or 1
        // downloads and plays the next one, and ending clip 2 stops and resets the button.
        mediaPlayer.getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (playingPosition == audioUrlList.size() - 1) {//如果播放数组列表等于播放位置
                    //播放完停止
                    mediaPlayer.stop();
                    isPlaying = false;
                    audioIv.setImageResource(R.mipmap.ic_audio_white_play);
                } else {
                    playingPosition++;
                    mediaPlayer.stop();
                    DownloadImageUtils.downloadWav(ClassXiuNewsDetailActivity.this, audioUrlList.get(playingPosition), new DownloadImageUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {
                            mediaPlayer.playCleanUrl(ClassXiuNewsDetailActivity.this, path);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // 停止播放音频
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
            mediaPlayer.stop();
            isPlaying = false;
            audioIv.setImageResource(R.mipmap.ic_audio_white_play);
        }
        presenter.getCircleShowDetail(id);
        presenter.getGiftList();
        // Tells the tab list fragments to reload together with the header.
        RxBus.getInstance().post("REFRESH_CLASS_CIRCLE_DETAIL_LIST");
    }

    @Override
    public void onRightImageClicked() {
        super.onRightImageClicked();
        // An open share dialog is closed before a new one is shown.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = new ShareDialog();
        shareDialog.showThis(getSupportFragmentManager(), ShareDialog.class.getSimpleName(), getString(R.string.app_name), "content", "url", "image", false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step with a swipe. The back call into onTabSelected does not
        // loop, because ViewPager ignores a request for the page it already shows.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    /**
     * Called by the comment dialog as the draft changes; an empty draft shows the placeholder
     * again.
     */
    @Override
    public void onCommentChanged(String comment) {
        commentTv.setText(comment.isEmpty() ? getString(R.string.say_sth_text) : comment);
    }

    @Override
    public void onSend(String content) {
        // Sends the comment; on success the presenter calls showDoComment.
        presenter.addCircleShowComment(id, content);
    }

    @Override
    public void showDoComment(String comment) {
        presenter.getCircleShowDetail(id);
        commentTv.setText(getString(R.string.say_sth_text));
        if (commentSendDialog != null) {
            commentSendDialog.dismiss();
        }
        MessageEvent messageEvent = new MessageEvent("SENT_NEW_COMMENT");
        messageEvent.put(EVENT_DATA_NEW_COMMENT, comment);
        RxBus.getInstance().post(messageEvent);
    }

    @Override
    public void showCircleDetail(CircleShowListBean circleShowDetailData) {
        this.circleShowDetailData = circleShowDetailData;
        // Ends the pull-to-refresh spinner, whichever request started the load.
        mSmartRefreshLayout.finishRefresh();

        //音频数组
        audioUrlList = CommonUtils.StringToList(circleShowDetailData.getSubmitFile());

        LoadImageUtils.loadImage(this, circleShowDetailData.getSuitImage(), suitIv);
        LoadImageUtils.loadCircleImage(this, circleShowDetailData.getAvatar(), headIv);
        nameTv.setText(circleShowDetailData.getName());
        vipIv.setVisibility(circleShowDetailData.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        dateTv.setText(circleShowDetailData.getCreateDate());
        // Only the score part is colored. For content "Great " (length 6) and score 95, the text
        // is "Great 95分" (length 9), and characters 6 to 9 are colored.
        TextViewUtils.mode1(circleShowDetailData.getContent() + circleShowDetailData.getScore() + "分", getResources().getColor(R.color.color_FF9114), circleShowDetailData.getContent().length(), (circleShowDetailData.getContent() + circleShowDetailData.getScore() + "分").length(), contentTv);
        challengeContentTv.setText(circleShowDetailData.getChallengeContent());
        // The line count is only known after the text has been laid out, so the check waits 50 ms.
        // More than two lines gets an ellipsis and shows the expand toggle.
        challengeContentTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (challengeContentTv.getLineCount() > 2) {
                    challengeContentTv.setMaxLines(2);
                    challengeContentTv.setEllipsize(TextUtils.TruncateAt.END);
                    expandTv.setVisibility(View.VISIBLE);
                } else {
                    expandTv.setVisibility(View.GONE);
                }
            }
        }, 50);


        if (circleShowDetailData.getIsGood() == 1) {
            thumbUpIv.setImageResource(R.mipmap.class_zan_light);
            thumbUpTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
        } else {
            thumbUpIv.setImageResource(R.mipmap.class_zan_gary);
            thumbUpTv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
        }

        thumbUpTv.setText(circleShowDetailData.getGoodCount() + "");
        presentTv.setText(circleShowDetailData.getGiftCount() + "");
        challengeTv.setText(circleShowDetailData.getChallengeCount() + "");

        commentTab.setText(getString(R.string.class_circle_detail_comment_tab_text, circleShowDetailData.getCommentCount()));
        thumbsTab.setText(getString(R.string.class_circle_detail_thumbs_up_tab_text, circleShowDetailData.getGoodCount()));
        challengeTab.setText(getString(R.string.class_circle_detail_challenge_tab_text, circleShowDetailData.getChallengeCount()));
        presentsTab.setText(getString(R.string.class_circle_detail_presents_tab_text, circleShowDetailData.getGiftCount()));

        // On one's own post the follow buttons and the join-challenge button are hidden. Otherwise
        // exactly one of followed or follow is shown.
        if ((circleShowDetailData.getStudentId() + "").equals(UserManager.getIns().getUser().getId())) {
            //是否是自己
            followedTv.setVisibility(View.GONE);
            followTv.setVisibility(View.GONE);
            challengeLayout.setVisibility(View.GONE);
        } else {
            challengeLayout.setVisibility(View.VISIBLE);
            if (circleShowDetailData.isFollow()) {
                //是否关注
                followedTv.setVisibility(View.VISIBLE);
                followTv.setVisibility(View.GONE);
            } else {
                followedTv.setVisibility(View.GONE);
                followTv.setVisibility(View.VISIBLE);
            }
        }
        lengthTv.setText(circleShowDetailData.getSubmitFileTime() + "");

        // Shown as area, a dot, then grade name.
        gradeTv.setText(circleShowDetailData.getArea() + "." + circleShowDetailData.getGradeName());

    }

    @Override
    public void showGood() {
        presenter.getCircleShowDetail(id);
        RxBus.getInstance().post("REFRESH_CLASS_CIRCLE_THUMB_UP_LIST");
    }

    @Override
    public void showGiftList(List<PresentBean> giftList) {
        // Replaces the list that the gift button checks before opening PresentSendDialog.
        this.giftList = giftList;
    }

    @Override
    public void onSendPresent(PresentBean item) {
        // Sends the chosen gift's id and its bean cost.
        presenter.addCircleShowGift(id, item.getId(), item.getBeans());
    }

    @Override
    public void showDynamicRecommendBeanList(List<DynamicRecommendBean> results) {
        // The adapter's own list is refilled in place and redrawn in full.
        xiuRecommendAdapter.getMyResults().clear();
        xiuRecommendAdapter.getMyResults().addAll(results);
        xiuRecommendAdapter.notifyDataSetChanged();
    }


    //播放或暂停音频
    public void onPlayOrPause() {
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
            // Playing always restarts from clip 0 after a fresh download, not from where it
            // paused. Pausing only pauses the player.
            if (isPlaying) {
                mediaPlayer.stop();
                playingPosition = 0;
                DownloadImageUtils.downloadWav(this, audioUrlList.get(playingPosition), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        mediaPlayer.playCleanUrl(ClassXiuNewsDetailActivity.this, path);
                    }
                });
            } else {
                mediaPlayer.pause();
            }
        }
    }

    //暂停播放音频
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // A running clip is paused and the button reset, so the next tap restarts from the
            // first clip.
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.pause();
                isPlaying = false;
                audioIv.setImageResource(R.mipmap.ic_audio_white_play);
            }
        }
    }

    //停止并释放音频
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Stops any running clip, then releases the player when the screen goes away.
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            Log.e(className, "onDestroy: ");
        }
    }
}
