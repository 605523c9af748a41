/*
 * Shows one class-circle post in detail, with tabs for comments, likes and gifts, and lets the
 * user like it, comment on it, send a gift or open the post's source. initView reads the post id
 * and starting position, builds three tabs with matching fragments and starts a refresh, and
 * onRefresh asks the presenter for the detail and the gift list. Presenter results come back
 * through the show* and add* callbacks. These fill the views, store circleShowListBean and
 * giftList, and after each action fetch the detail again and post RxBus events. The head, gift and
 * content clicks do nothing until a detail has been stored.
 */
package com.galrovo.qysh.ui.activity.myClass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PagerAdapterHome;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.PresentBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.dialog.CommentSendDialog;
import com.galrovo.qysh.dialog.PresentSendDialog;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.PackageDetailActivity;
import com.galrovo.qysh.ui.activity.feihualing.CareerOverviewActivity;
import com.galrovo.qysh.ui.activity.feihualing.RankingListActivity;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.fragment.myClass.ClassCircleCommentListFragment;
import com.galrovo.qysh.ui.fragment.myClass.ClassCirclePresentListFragment;
import com.galrovo.qysh.ui.fragment.myClass.ClassCircleThumbsListFragment;
import com.galrovo.qysh.ui.iView.myClass.IClassCircleDetailView;
import com.galrovo.qysh.ui.presenter.myClass.ClassCircleDetailPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassCircleDetailActivity extends BaseHeaderActivity<ClassCircleDetailPresenter>
        implements IClassCircleDetailView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener, CommentSendDialog.OnItemClickedListener, PresentSendDialog.OnItemClickedListener {

    /**
     * Key under which showDoComment puts the sent comment text into the "SENT_NEW_COMMENT"
     * MessageEvent.
     */
    public static final String EVENT_DATA_NEW_COMMENT = "EVENT_DATA_NEW_COMMENT";

    /**
     * Intent extra keys that startThis writes and initView reads back.
     */
    public static final String CLASS_CIRCLE_ID = "CLASS_CIRCLE_ID";
    public static final String CLASS_CIRCLE_POSITION = "CLASS_CIRCLE_POSITION";

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.mHeader)
    public MaterialHeader mHeader;
    @BindView(R.id.head_iv)
    public ShapedImageView headIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.vip_iv)
    public ImageView vipIv;
    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.grade_tv)
    public TextView gradeTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.content_iv)
    public ShapedImageView contentIv;
    @BindView(R.id.book_activity_iv)
    public ShapedImageView bookActivityIv;
    @BindView(R.id.detail_title_tv)
    public TextView detailTitleTv;
    @BindView(R.id.detail_content_tv)
    public TextView detailContentTv;
    @BindView(R.id.thumb_up_iv)
    public ImageView thumbUpIv;
    @BindView(R.id.thumb_up_tv)
    public TextView thumbUpTv;
    @BindView(R.id.present_tv)
    public TextView presentTv;
    @BindView(R.id.thumb_up_layout)
    public LinearLayout thumbUpLayout;
    @BindView(R.id.present_layout)
    public LinearLayout presentLayout;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.comment_tv)
    public TextView commentTv;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.head_layout)
    public RelativeLayout headLayout;
    @BindView(R.id.suit_iv)
    public ImageView suitIv;
    @BindView(R.id.mTabLayout)
    public XTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * Kept so that showCircleDetail can rewrite each tab's count label after every detail load.
     */
    public XTabLayout.Tab commentTab;
    public XTabLayout.Tab thumbsTab;
    public XTabLayout.Tab presentsTab;

    public ClassCircleDetailPresenter presenter;

    /**
     * Page order must match tab order in initView (0 comments, 1 likes, 2 gifts), because tab
     * positions and pager positions are used interchangeably.
     */
    public ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Post id from the launching intent; every fragment and every presenter request gets it.
     */
    public String id;
    /**
     * Starting tab from the intent, or 0 when the extra is absent.
     */
    public int index;

    /**
     * Null until the first showCircleDetail; the head, gift and content click cases return early
     * while it is null.
     */
    public CircleShowListBean circleShowListBean;

    /**
     * Starts empty, so a gift click before the list arrives reaches the empty-list toast instead
     * of opening a dialog.
     */
    public List<PresentBean> giftList = new ArrayList<>();

    public ShareDialog shareDialog;
    public CommentSendDialog commentSendDialog;
    public PresentSendDialog presentSendDialog;

    /**
     * Puts the post id and the starting tab position into the intent; for example, position 1
     * opens on the likes tab.
     */
    public static void startThis(Context context, String id, int position) {
        Intent intent = new Intent(context, ClassCircleDetailActivity.class);
        intent.putExtra(CLASS_CIRCLE_ID, id);
        intent.putExtra(CLASS_CIRCLE_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_circle_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires @OnClick; it must run after the content view
        // exists, because the lookups search the window's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The activity serves as both the context and the view callback that the presenter reports
        // to.
        presenter = new ClassCircleDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Results come back in showCircleDetail and showGiftList.
        presenter.getCircleShowDetail(id);
        presenter.getGiftList();
        // A plain string event, so any RxBus subscriber watching for it can reload its list along
        // with the header.
        RxBus.getInstance().post("REFRESH_CLASS_CIRCLE_DETAIL_LIST");
    }

    @Override
    public void initView() {
        // Read before the fragments are created, because each fragment is built with this id.
        id = getIntent().getStringExtra(CLASS_CIRCLE_ID);
        index = getIntent().getIntExtra(CLASS_CIRCLE_POSITION, 0);
        // Only pull-to-refresh is used here; the paged lists live in the fragments below.
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Each label starts with a count of 0 until the first detail replaces it.
        commentTab = mTabLayout.newTab();
        commentTab.setText(getString(R.string.class_circle_detail_comment_tab_text, 0));
        mTabLayout.addTab(commentTab);
        fragmentList.add(ClassCircleCommentListFragment.newInstance(id));

        thumbsTab = mTabLayout.newTab();
        thumbsTab.setText(getString(R.string.class_circle_detail_thumbs_up_tab_text, 0));
        mTabLayout.addTab(thumbsTab);
        fragmentList.add(ClassCircleThumbsListFragment.newInstance(id));

        presentsTab = mTabLayout.newTab();
        presentsTab.setText(getString(R.string.class_circle_detail_presents_tab_text, 0));
        mTabLayout.addTab(presentsTab);
        fragmentList.add(ClassCirclePresentListFragment.newInstance(id));

        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        // A limit far above the three pages keeps every fragment alive instead of recreating it on
        // swipe.
        mViewPager.setOffscreenPageLimit(1000);
        // Pages and tabs are synced both ways without looping, because selecting the tab or page
        // that is already current fires no further selection callback.
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.addOnTabSelectedListener(this);

        // initView sends no request of its own, so the first load of detail and gifts goes through
        // this refresh.
        mSmartRefreshLayout.autoRefresh();
        // ViewPager clamps out-of-range values, so a position of 5 opens the last tab (index 2).
        mViewPager.setCurrentItem(index);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText(getString(R.string.class_circle_detail_title_text));
        return headerView;
    }

    @Override
    public void onRightImageClicked() {
        super.onRightImageClicked();
    }


    /**
     * One handler for all five clickable areas; AntiShake drops repeated clicks on the same id
     * before any case runs.
     */
    @OnClick({R.id.thumb_up_layout, R.id.present_layout, R.id.content_layout, R.id.head_layout, R.id.comment_tv})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {  //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.thumb_up_layout:
                // The outcome comes back in showGood.
                presenter.addCircleShowGood(id);
                break;
            case R.id.head_layout:
                if (circleShowListBean == null) return;
                PersonalHomepageActivity.startThis(this, circleShowListBean.getStudentId() + "");
                break;
            case R.id.present_layout:
                if (circleShowListBean == null) return;
                if (giftList == null) return;
                // studentId is turned into a string to compare it with the logged-in user's string
                // id, so a poster cannot gift their own post.
                if ((circleShowListBean.getStudentId() + "").equals(UserManager.getIns().getUser().getId())) {
                    showToast("不能给自己送礼物");
                    return;
                }
                if (giftList.size() == 0) {
                    showToast("没有可以送的礼物");
                    return;
                }

                // Any dialog left from an earlier click is dismissed, so only one gift dialog is
                // shown; the chosen gift comes back through onSendPresent.
                if (presentSendDialog != null) presentSendDialog.dismiss();
                presentSendDialog = new PresentSendDialog();
                presentSendDialog.setOnItemClickedListener(this);
                presentSendDialog.showThis(getSupportFragmentManager(), PresentSendDialog.class.getSimpleName(), giftList);
                break;
            case R.id.content_layout:
                if (circleShowListBean == null) {
                    return;
                }
                // classType picks the destination: 5 opens the poster's homepage, 2 and 1 open web
                // pages keyed by sourceId, 6 opens a package detail, 3 the poster's career
                // overview, 4 the ranking list; any other value does nothing.
                switch (circleShowListBean.getClassType()) {
                    case 5:
                        PersonalHomepageActivity.startThis(this, circleShowListBean.getStudentId() + "");
                        break;
                    case 2:
                        // activityType 4 opens a different winner-list page from every other type.
                        if (circleShowListBean.getActivityType() == 4) {
                            WebActivity.startWebActivity(this, "https://school.example/h5-student/#/WinnerList?isApp=true&id=" + circleShowListBean.getSourceId());
                        } else {
                            WebActivity.startWebActivity(this, "https://school.example/h5-student/#/otherWinnerList?isApp=true&id=" + circleShowListBean.getSourceId());
                        }
                        break;
                    case 1:
                        // For sign-up activities, type 4 gets the activity detail page; every
                        // other case, sign-up or not, gets the rich-text page.
                        if (circleShowListBean.isSignUpActivity()) {//报名活动
                            if (circleShowListBean.getActivityType() == 4) {
                                WebActivity.startWebActivity(this, "https://school.example/h5-student/#/ActivityDetail?isApp=true&id=" + circleShowListBean.getSourceId());
                            } else {
                                WebActivity.startWebActivity(this, "https://school.example/h5-student/#/ActivityRichText?isApp=true&id=" + circleShowListBean.getSourceId());
                            }
                        } else {
                            WebActivity.startWebActivity(this, "https://school.example/h5-student/#/ActivityRichText?isApp=true&id=" + circleShowListBean.getSourceId());
                        }
                        break;
                    case 6:
                        PackageDetailActivity.startThis(this, circleShowListBean.getSourceId() + "");
                        break;
                    case 3:
                        CareerOverviewActivity.startThis(this, circleShowListBean.getStudentId() + "");
                        break;
                    case 4:
                        navigateTo(RankingListActivity.class);
                        break;
                }
                break;
            case R.id.comment_tv:
                // commentTv also holds the draft: it shows the unsent text, or the placeholder
                // when there is none.
                String comment = commentTv.getText().toString().trim();
                // The placeholder becomes an empty string, so the dialog opens blank instead of
                // with the hint as its text.
                if (comment.equals(getString(R.string.say_sth_text))) comment = "";
                if (commentSendDialog != null) commentSendDialog.dismiss();
                commentSendDialog = new CommentSendDialog();
                commentSendDialog.setOnItemClickedListener(this);
                commentSendDialog.showThis(getSupportFragmentManager(), CommentSendDialog.class.getSimpleName(), comment);
                break;
        }
    }

    @Override
    public void onCommentChanged(String comment) {
        // Copies the dialog's text back; an empty draft brings the placeholder back, so the next
        // open again starts blank.
        commentTv.setText(comment.isEmpty() ? getString(R.string.say_sth_text) : comment);
    }

    @Override
    public void onSend(String content) {
        // Success comes back in showDoComment with the sent text.
        presenter.addCircleShowComment(id, content);
    }

    @Override
    public void showCircleDetail(CircleShowListBean circleShowListBean) {
        // Stops the refresh spinner started by autoRefresh or by a pull.
        mSmartRefreshLayout.finishRefresh();
        // Stored so the click cases can read studentId, classType, activityType and sourceId.
        this.circleShowListBean = circleShowListBean;
        LoadImageUtils.loadImage(this, circleShowListBean.getSuitImage(), suitIv);
        LoadImageUtils.loadCircleImage(this, circleShowListBean.getAvatar(), headIv);
        nameTv.setText(circleShowListBean.getName());
        // An isVip value of 1 shows the badge; any other value hides it.
        if (circleShowListBean.getIsVip().intValue() == 1) {
            vipIv.setVisibility(View.VISIBLE);
        } else {
            vipIv.setVisibility(View.GONE);
        }
        dateTv.setText(circleShowListBean.getCreateDate());
        contentTv.setText(circleShowListBean.getContent());

        // The same image goes into both image views, plain in one and center-cropped in the other.
        LoadImageUtils.loadImage(this, circleShowListBean.getContentImage(), contentIv);
        LoadImageUtils.loadCenterCropImage(this, circleShowListBean.getContentImage(), bookActivityIv);

        // Both detail text views get the same contentDescribe text.
        detailTitleTv.setText(circleShowListBean.getContentDescribe());
        detailContentTv.setText(circleShowListBean.getContentDescribe());

        // An isGood value of 1 gives a green icon and count; any other value gives gray.
        if (circleShowListBean.getIsGood().intValue() == 1) {
            thumbUpIv.setImageResource(R.mipmap.class_zan_light);
            thumbUpTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
        } else {
            thumbUpIv.setImageResource(R.mipmap.class_zan_gary);
            thumbUpTv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
        }
        thumbUpTv.setText(circleShowListBean.getGoodCount() + "");
        presentTv.setText(circleShowListBean.getGiftCount() + "");

        // The tab labels are format strings filled with the counts; for example, a commentCount of
        // 7 is put into the comment tab text.
        commentTab.setText(getString(R.string.class_circle_detail_comment_tab_text, circleShowListBean.getCommentCount()));
        thumbsTab.setText(getString(R.string.class_circle_detail_thumbs_up_tab_text, circleShowListBean.getGoodCount()));
        presentsTab.setText(getString(R.string.class_circle_detail_presents_tab_text, circleShowListBean.getGiftCount()));

        // Joins area and grade name with a dot: area A and grade name G show as "A.G".
        gradeTv.setText(circleShowListBean.getArea() + "." + circleShowListBean.getGradeName());
    }

    @Override
    public void showGiftList(List<PresentBean> giftList) {
        // Replaces the stored list; the gift click checks for null and empty before opening the
        // dialog.
        this.giftList = giftList;
    }

    @Override
    public void showGood() {
        // Nothing is changed locally, so fetching the detail again is what updates the like icon
        // and the counts.
        presenter.getCircleShowDetail(id);
        RxBus.getInstance().post("REFRESH_CLASS_CIRCLE_THUMB_UP_LIST");
    }

    @Override
    public void showDoComment(String comment) {
        presenter.getCircleShowDetail(id);
        // Clears the draft after a successful send, so the next dialog opens blank.
        commentTv.setText(getString(R.string.say_sth_text));
        if (commentSendDialog != null) commentSendDialog.dismiss();
        // The event carries the sent text under EVENT_DATA_NEW_COMMENT, so subscribers receive it
        // without a fetch.
        MessageEvent messageEvent = new MessageEvent("SENT_NEW_COMMENT");
        messageEvent.put(EVENT_DATA_NEW_COMMENT, comment);
        RxBus.getInstance().post(messageEvent);
    }

    @Override
    public void onSendPresent(PresentBean present) {
        // Sends the gift id and its bean cost; on success, addCircleShowGift gets that cost back.
        presenter.addCircleShowGift(id, present.getId(), present.getBeans());
    }

    @Override
    public void addCircleShowGift(int beans) {
        presenter.getCircleShowDetail(id);
        if (presentSendDialog != null) presentSendDialog.dismiss();
        UserInfoBean user = UserManager.getIns().getUser();
        // The stored bean balance is lowered locally by the cost: a stored "120" and a cost of 30
        // save "90".
        user.setBeans((Integer.parseInt(user.getBeans()) - beans) + "");
        UserManager.getIns().saveUserInfo(user);
        // Plain string events, so subscribers for the mine page and the gift list can refresh.
        RxBus.getInstance().post("REFRESH_MINE");
        RxBus.getInstance().post("REFRESH_CLASS_CIRCLE_PRESENT_LIST");
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tab strip in step when the user swipes between pages.
        mTabLayout.getTabAt(i).select();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Tab positions equal page positions because tabs and fragments were added in the same
        // order.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
