/*
 * Shows one package's details and lets the user join it. initView reads the package id from the
 * launching intent and sets up three lists: a two-column description grid, a horizontal
 * recommendation row and a vertical study list. It then asks the presenter for the detail and the
 * recommendations, and the presenter answers through showStudentDayDetail and showStudentDayStudy,
 * which refill those lists in place. The join button only acts after a detail has arrived. For
 * member-only packages it also checks the stored VIP expiry before asking the presenter to join. A
 * successful join posts a refresh event, then closes the plan list screen and this one.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PackageDetailDescAdapter;
import com.galrovo.qysh.adapter.PackageDetailRecommendAdapter;
import com.galrovo.qysh.adapter.PackageDetailStudyAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulationDetailBean;
import com.galrovo.qysh.bean.DailyAccBannerBean;
import com.galrovo.qysh.bean.PackageDetailDescBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IPackageDetailView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.PackageDetailPresenter;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.RightDrawableTextView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailActivity extends BaseHeaderActivity<PackageDetailPresenter> implements IPackageDetailView {
    /**
     * Intent extra key for the package id; startThis writes it and initView reads it.
     */
    public static final String PACKAGE_DETAIL_DATA_ID = "PACKAGE_DETAIL_DATA_ID";

    public PackageDetailPresenter presenter;

    @BindView(R.id.left_rectangle_iv)
    public ImageView leftRectangleIv;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.background_iv)
    public ImageView backgroundIv;
    @BindView(R.id.vip_iv)
    public ImageView vipIv;
    @BindView(R.id.package_name_tv)
    public SingleLineZoomTextView packageNameTv;
    @BindView(R.id.package_desc_tv)
    public SingleLineZoomTextView packageDescTv;
    @BindView(R.id.right_rectangle_iv)
    public ImageView rightRectangleIv;
    @BindView(R.id.total_tv)
    public SingleLineZoomTextView totalTv;
    @BindView(R.id.candy_tv)
    public SingleLineZoomTextView candyTv;
    @BindView(R.id.days_tv)
    public SingleLineZoomTextView daysTv;
    @BindView(R.id.mDescRecyclerView)
    public RecyclerView mDescRecyclerView;
    @BindView(R.id.recommend_iv)
    public ImageView recommendIv;
    @BindView(R.id.mRecommendRecyclerView)
    public RecyclerView mRecommendRecyclerView;
    @BindView(R.id.divider_v3)
    public View dividerV3;
    @BindView(R.id.mStudyRecyclerView)
    public RecyclerView mStudyRecyclerView;
    @BindView(R.id.join_tv)
    public RightDrawableTextView joinTv;


    /**
     * These lists are handed to their adapters in initView. After that they are only cleared and
     * refilled, never reassigned, before each notifyDataSetChanged.
     */
    public List<PackageDetailDescBean> mDescData = new ArrayList<>();
    public List<DailyAccBannerBean> mRecommendData =new ArrayList<>();
    public List<String> mStudyData = new ArrayList<>();


    public PackageDetailDescAdapter mDescAdapter;
    public PackageDetailRecommendAdapter mRecommendAdapter;
    public PackageDetailStudyAdapter mStudyAdapter;

    /**
     * Null until the first non-null detail arrives; the join click does nothing while it is null.
     */
    public AccumulationDetailBean detailBean;
    /****本筐ID****/
    public String id;



    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, PackageDetailActivity.class);
        intent.putExtra(PACKAGE_DETAIL_DATA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new PackageDetailPresenter(this, this);
        presenter.init();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView() {
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);

        id = getIntent().getStringExtra(PACKAGE_DETAIL_DATA_ID);
        // A missing extra becomes an empty id, which is still sent to studentDayDetail and later
        // to studentDayAdd.
        id = id == null ? "" : id;

        // The button starts without icons and centered; showStudentDayDetail adds the VIP icon
        // once the package is known to be member-only.
        joinTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        joinTv.setGravity(Gravity.CENTER);

        // 筐子内容描述
        mDescAdapter = new PackageDetailDescAdapter(this, mDescData);
        // Two columns, so the four description entries built in showStudentDayDetail form a 2 by 2
        // grid.
        mDescRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mDescRecyclerView.setAdapter(mDescAdapter);


        // 同系列推荐
        mRecommendAdapter = new PackageDetailRecommendAdapter(this, mRecommendData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecommendRecyclerView.setLayoutManager(linearLayoutManager);
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);


        // 课程内容
        mStudyAdapter = new PackageDetailStudyAdapter(this, mStudyData);
        mStudyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStudyRecyclerView.setAdapter(mStudyAdapter);

        // Each request's result fills only its own list, so neither display depends on the other.
        presenter.studentDayDetail(id);
        presenter.studentDayStudy();
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the user info on every resume, including when coming back from the VIP center
        // that toVip can open.
        presenter.getUserInfo();
    }

    @OnClick(R.id.join_tv)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) { //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.join_tv:
                // Nothing to join until the detail has loaded.
                if (detailBean == null) {
                    break;
                }
                // Member-only package: it joins only when an expiry time is stored and
                // TimeUtil.compareNowTime accepts it after it is parsed as a Long and formatted.
                // An empty or rejected expiry opens the VIP prompt instead; for example, member 1
                // with an empty expiry goes straight to toVip. A package with any other member
                // value joins directly.
                if (detailBean.getMember() == 1) {
                    if (!TextUtils.isEmpty(UserManager.getIns().getUser().getVipExprieTime())) {
                        if (TimeUtil.compareNowTime(TimeUtil.getDateToString2(
                                Long.valueOf(UserManager.getIns().getUser().getVipExprieTime())))
                        ) {
                            presenter.studentDayAdd(id);
                        } else {
                            toVip();
                        }
                    } else {
                        toVip();
                    }
                } else {
                    presenter.studentDayAdd(id);
                }

                break;
        }
    }

    private void toVip() {
        TipDialog dialog = new TipDialog(this, getWindowManager());
        dialog.show("温馨提示", "开通会员即可获得权限", "取消", "确认");
        dialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Only position 1 opens the parent VIP center; any other choice just leaves the
                // dialog.
                if (pos == 1) {
                    AppJumpUtils.jumpToParentVipCenter(PackageDetailActivity.this);
                }
            }
        });
    }

    @Override
    public void showStudentDayAdd() {
        // Tells whatever listens on the bus for this string to reload. It then closes any open
        // PlanListActivity and finishes this screen.
        RxBus.getInstance().post("DAILY_ACC_REFRESH");
        MyActivityManager.finishSingleActivityByClass( PlanListActivity.class);
        finish();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void showStudentDayDetail(AccumulationDetailBean accumulationDetailBean) {
        // A null detail keeps whatever was shown before and any earlier detailBean.
        if(accumulationDetailBean == null ){
            return;
        }
        detailBean = accumulationDetailBean;

        // Type 0 picks the type1 artwork and text here and below; every other type value gets the
        // type2 set.
        backgroundIv.setImageResource(accumulationDetailBean.getType() == 0 ? R.mipmap.package_detail_bg_type1 : R.mipmap.package_detail_bg_type2);
        vipIv.setVisibility(accumulationDetailBean.getMember() == 1 ? View.VISIBLE : View.GONE);
        packageNameTv.setText(accumulationDetailBean.getName());
        packageDescTv.setText(accumulationDetailBean.getType() == 0 ? getString(R.string.package_detail_desc_idioms_text, accumulationDetailBean.getUserNum()) : getString(R.string.package_detail_desc_poem_text, accumulationDetailBean.getUserNum()));
        totalTv.setText(String.valueOf(accumulationDetailBean.getStudyNum()));
        candyTv.setText(getString(R.string.package_finished_count_text, accumulationDetailBean.getBeansNm()));
        daysTv.setText(String.valueOf(accumulationDetailBean.getDayNum()));

        // Receive 0 leaves the button pressable with one background. Any other value disables it
        // and switches to the other background.
        joinTv.setEnabled(accumulationDetailBean.getReceive() == 0);
        joinTv.setBackgroundResource(accumulationDetailBean.getReceive() == 0 ? R.drawable.shape_ff1ad67e_top_r16_bg : R.drawable.shape_9899a1_top_r16_bg);

        // Member 1 puts the VIP icon to the right of the label with 4dp of padding; any other
        // value removes the icons and re-centers the text.
        if (accumulationDetailBean.getMember() == 1) {
            //如果是vip带icon的
            joinTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.vip_orange), null);
            joinTv.setCompoundDrawablePadding(DensityUtil.dp2px(4));
        } else {
            joinTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            joinTv.setGravity(Gravity.CENTER);
        }

        leftRectangleIv.setImageResource(accumulationDetailBean.getType() == 0 ? R.mipmap.package_detail_rectangle_left_type1 : R.mipmap.package_detail_rectangle_left_type2);
        rightRectangleIv.setImageResource(accumulationDetailBean.getType() == 0 ? R.mipmap.package_detail_rectangle_right_type1 : R.mipmap.package_detail_rectangle_right_type2);


        // Cleared first, so a repeated detail response rebuilds exactly four entries instead of
        // appending more.
        mDescData.clear();
        mDescData.add(new PackageDetailDescBean(
                null
                ,accumulationDetailBean.getType() == 0 ? R.mipmap.ic_candy_award_type1 : R.mipmap.ic_candy_award_type2
                ,getString(R.string.package_detail_desc1_text)
        ));
        mDescData.add(new PackageDetailDescBean(
                null
                ,accumulationDetailBean.getType() == 0 ? R.mipmap.ic_vocabulary_type1 : R.mipmap.ic_vocabulary_type2
                ,getString(R.string.package_detail_desc2_text)
        ));
        mDescData.add(new PackageDetailDescBean(
                null
                ,accumulationDetailBean.getType() == 0 ? R.mipmap.ic_habit_type1 : R.mipmap.ic_habit_type2
                ,getString(R.string.package_detail_desc3_text)
        ));
        mDescData.add(new PackageDetailDescBean(
                null
                ,accumulationDetailBean.getType() == 0 ? R.mipmap.ic_language_type1 : R.mipmap.ic_language_type2
                ,getString(R.string.package_detail_desc4_text)
        ));
        mDescAdapter.notifyDataSetChanged();



        // Study rows come straight from the detail's study list and replace any rows from a
        // previous response.
        mStudyData.clear();
        mStudyData.addAll(accumulationDetailBean.getStudyList());
        mStudyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStudentDayStudy(List<DailyAccBannerBean> list) {
        // A null list is treated as empty. With no items, the recommendation image, list and
        // divider are all hidden; with at least one item, all three show.
        mRecommendData.clear();
        if (list != null) {
            mRecommendData.addAll(list);
        }
        recommendIv.setVisibility(mRecommendData.size() > 0 ? View.VISIBLE : View.GONE);
        mRecommendRecyclerView.setVisibility(mRecommendData.size() > 0 ? View.VISIBLE : View.GONE);
        dividerV3.setVisibility(mRecommendData.size() > 0 ? View.VISIBLE : View.GONE);
        mRecommendAdapter.notifyDataSetChanged();
    }


}
