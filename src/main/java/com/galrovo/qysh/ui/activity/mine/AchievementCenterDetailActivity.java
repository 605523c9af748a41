/*
 * Shows a horizontal carousel of achievement medals and keeps the header text, background colour
 * and hidden share card in step with whichever medal is selected. startThis packs the type, grade
 * name, volume and medal id into the intent, and initView reads them back to ask the presenter for
 * the list. The presenter returns the list through showAchievementDetail, which builds the pager
 * and opens it on the medal whose id matches. Tapping share asks for storage permissions, then
 * captures the share card as a bitmap and passes it to a share dialog.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AchievementCenterDetailBannerAdapter;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.AchievementDetailBean;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.iView.mine.IAchievementCenterDetailView;
import com.galrovo.qysh.ui.presenter.mine.AchievementCenterDetailPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.ScreenShotUtils;
import com.galrovo.qysh.widget.MLImageView;
import com.galrovo.qysh.widget.ViewPagerScroller;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class AchievementCenterDetailActivity extends BaseActivity<AchievementCenterDetailPresenter> implements IAchievementCenterDetailView {

    /**
     * Intent extra keys that startThis writes and initView reads, so both sides must use the same
     * constants.
     */
    public static final String ACHIEVEMENT_DETAIL_DATA_TYPE = "ACHIEVEMENT_DETAIL_DATA_TYPE";
    public static final String ACHIEVEMENT_DETAIL_DATA_GRADE_NAME = "ACHIEVEMENT_DETAIL_DATA_GRADE_NAME";
    public static final String ACHIEVEMENT_DETAIL_DATA_VOLUME = "ACHIEVEMENT_DETAIL_DATA_VOLUME";
    public static final String ACHIEVEMENT_DETAIL_DATA_ID = "ACHIEVEMENT_DETAIL_DATA_ID";
    @BindView(R.id.top_bg_iv)
    public ImageView topBgIv;
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.m_ultra_ViewPager)
    public UltraViewPager mUltraViewPager;
    @BindView(R.id.share_tv)
    public TextView shareTv;
    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.advertising_iv)
    public MLImageView advertisingIv;
    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;
    @BindView(R.id.share_layout)
    public LinearLayout shareLayout;
    @BindView(R.id.share_medal_iv)
    public ImageView shareMedalIv;
    @BindView(R.id.share_medal_name_tv)
    public TextView shareMedalNameTv;
    @BindView(R.id.share_tip_tv)
    public TextView shareTipTv;
    @BindView(R.id.share_content_layout)
    public RelativeLayout shareContentLayout;
    public AchievementCenterDetailBannerAdapter achievementCenterDetailBannerAdapter;
    /**
     * Filled from the intent in initView; type, gradeName and volume are passed to the presenter,
     * while id only chooses which medal the carousel opens on.
     */
    public int type;
    public String gradeName, volume, id;
    public AchievementCenterDetailPresenter presenter;

    /**
     * The id is carried as a String and later compared with the string form of each bean's id, so
     * it must be written the same way, e.g. "12" rather than "012".
     */
    public static void startThis(Context context, int type, String gradeName, String volume, String id) {
        Intent intent = new Intent(context, AchievementCenterDetailActivity.class);
        intent.putExtra(ACHIEVEMENT_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACHIEVEMENT_DETAIL_DATA_GRADE_NAME, gradeName);
        intent.putExtra(ACHIEVEMENT_DETAIL_DATA_VOLUME, volume);
        intent.putExtra(ACHIEVEMENT_DETAIL_DATA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // initView calls the presenter created here, so this must run before initView or that call
        // fails on a null presenter.
        presenter = new AchievementCenterDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing type extra becomes 0, and missing string extras become null.
        type = getIntent().getIntExtra(ACHIEVEMENT_DETAIL_DATA_TYPE, 0);
        gradeName = getIntent().getStringExtra(ACHIEVEMENT_DETAIL_DATA_GRADE_NAME);
        volume = getIntent().getStringExtra(ACHIEVEMENT_DETAIL_DATA_VOLUME);
        id = getIntent().getStringExtra(ACHIEVEMENT_DETAIL_DATA_ID);

        // The list arrives later through showAchievementDetail.
        presenter.getAchievementDetail(type, gradeName, volume);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_achievement_center_detail;
    }

    @Override
    public void showAchievementDetail(List<AchievementDetailBean> data) {
        showBanner(data);
    }

    private void showBanner(List<AchievementDetailBean> data) {
        // Stays 0 when no bean matches id, so the pager then opens on the first medal.
        int dataId = 0;
        for (int i = 0; i < data.size(); i++) {
            // An int id of 12 becomes "12" and matches an id extra of "12". A null id never
            // matches. If several beans match, the last one decides dataId and the header.
            if ((data.get(i).getId() + "").equals(id)) {
                dataId = i;
                AchievementDetailBean achievementDetailBean = data.get(i);
                // Owned medals show the share button and fill the share card, because the card is
                // what gets captured for sharing. Unowned medals hide the button and leave the
                // card as it was.
                if (achievementDetailBean.getObtain() == 1) {
                    shareTv.setVisibility(View.VISIBLE);
                    dateTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                    dateTv.setText(achievementDetailBean.getObtainDate() + "获得");
                    countTv.setText(achievementDetailBean.getObtainCount() + "人获得");
                    contentLayout.setBackgroundColor(getResources().getColor(R.color.color_203B63));

                    LoadImageUtils.loadCenterCropImage(this, achievementDetailBean.getImage(), shareMedalIv);
                    shareMedalNameTv.setText(achievementDetailBean.getName());
                    shareTipTv.setText(achievementDetailBean.getConditionDescribe());

                } else {
                    shareTv.setVisibility(View.GONE);
                    dateTv.setTextColor(getResources().getColor(R.color.color_FF9114));
                    dateTv.setText("未获得");
                    countTv.setText(achievementDetailBean.getObtainCount() + "人获得");
                    contentLayout.setBackgroundColor(getResources().getColor(R.color.color_202B3C));
                }
            }
        }
        // With no id passed, the share card is filled from the first medal, but the date, count
        // and background stay as the layout set them.
        if (TextUtils.isEmpty(id) && data.size() > 0) {
            LoadImageUtils.loadCenterCropImage(this, data.get(0).getImage(), shareMedalIv);
            shareMedalNameTv.setText(data.get(0).getName());
            shareTipTv.setText(data.get(0).getConditionDescribe());
        }

        // A new adapter is built on each call, replacing any earlier one on the pager.
        achievementCenterDetailBannerAdapter = new AchievementCenterDetailBannerAdapter(this, data);
        mUltraViewPager.setAdapter(achievementCenterDetailBannerAdapter);

        // Repeats the owned and unowned styling from the matching loop for each newly selected
        // page, so the header and share card follow the centred medal.
        mUltraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(className, "onPageSelected: " + position);
                //0未拥有
                //1已拥有
                AchievementDetailBean achievementDetailBean = data.get(position);
                if (achievementDetailBean.getObtain() == 1) {
                    shareTv.setVisibility(View.VISIBLE);
                    dateTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                    dateTv.setText(achievementDetailBean.getObtainDate() + "获得");
                    countTv.setText(achievementDetailBean.getObtainCount() + "人获得");
                    contentLayout.setBackgroundColor(getResources().getColor(R.color.color_203B63));

                    LoadImageUtils.loadCenterCropImage(AchievementCenterDetailActivity.this, achievementDetailBean.getImage(), shareMedalIv);
                    shareMedalNameTv.setText(achievementDetailBean.getName());
                    shareTipTv.setText(achievementDetailBean.getConditionDescribe());
                } else {
                    shareTv.setVisibility(View.GONE);
                    dateTv.setTextColor(getResources().getColor(R.color.color_FF9114));
                    dateTv.setText("未获得");
                    countTv.setText(achievementDetailBean.getObtainCount() + "人获得");
                    contentLayout.setBackgroundColor(getResources().getColor(R.color.color_202B3C));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page indicator uses white and grey dot images and sits centred along the bottom;
        // build must come after the orientation, images and gravity are set.
        mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        mUltraViewPager.initIndicator();
        //indicator 设置方向和选中、未选中图片
        mUltraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.mipmap.banner_focus_white_point)
                .setNormalResId(R.mipmap.banner_normal_gary_point);
        //设置indicator 对齐方式
        mUltraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        //构造indicator,效果显示
        mUltraViewPager.getIndicator().build();

        // Each page takes a fraction of the pager width, so neighbouring medals show beside the
        // selected one.
        mUltraViewPager.setMultiScreen(0.5f);
        mUltraViewPager.setItemRatio(0.4f);
        mUltraViewPager.setAutoMeasureHeight(false);
        // Without infinite loop, positions run from 0 to size minus 1, which both onPageSelected
        // and setCurrentItem rely on.
        mUltraViewPager.setInfiniteLoop(false);

        //set viewPagerScroller
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(2000);
        scroller.initViewPagerScroll(mUltraViewPager.getViewPager());

        achievementCenterDetailBannerAdapter.notifyDataSetChanged();
        // Moves to the medal matched earlier. This runs after the adapter is set and refreshed, so
        // the index exists.
        mUltraViewPager.setCurrentItem(dataId);
    }

    /**
     * A single handler serves the three clickable views bound in the binding class.
     */
    @OnClick({R.id.back_iv, R.id.share_tv, R.id.advertising_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.share_tv:
                // Both storage permissions are requested, and the listener gets one agree flag for
                // the whole request.
                PermissionsHelper.getPermissions(this, this, "获取文件读取权限", "以便截图保存分享勋章",
                        new PermissionsHelper.MyClickListener() {
                            @Override
                            public void onClick(boolean agree) {
                                // 申请成功，进行相应操作
                                if (agree) {
                                    // Captures the share card as a bitmap, so it shows whatever
                                    // medal was last written to that card. A null bitmap ends the
                                    // share with a toast.
                                    Bitmap mBitmap = ScreenShotUtils.shotScreenLayoutBitmap(AchievementCenterDetailActivity.this, shareContentLayout);
                                    if (mBitmap == null) {
                                        showToast("分享失败");
                                        Log.e(className, "getShareBitmap: null");
                                        return;
                                    }
                                    ShareDialog shareDialog = new ShareDialog();
                                    shareDialog.showThisImage(getSupportFragmentManager(), ShareDialog.class.getSimpleName(), null,
                                            mBitmap, true);
                                } else {
                                    showToast(getString(R.string.permission_request_denied));
                                }

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;

        }
    }


}
