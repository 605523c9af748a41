/*
 * Shows the dress-up ranking as four pages, each a DressUpRankingListFragment for one list type,
 * with a bottom bar for the current user's own entry. The tab strip and the ViewPager drive each
 * other: a tab click moves the pager, and a page change selects the tab, recolours the bottom bar,
 * records the page's list type in type and calls setLabel on that page's fragment. getRankData
 * then fills the bottom bar, but only for data whose list type matches type. A presenter is
 * created and started in initData.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PagerAdapterHome;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.DressUpRankListBean;
import com.galrovo.qysh.ui.fragment.mine.DressUpRankingListFragment;
import com.galrovo.qysh.ui.iView.mine.IDressUpRankingView;
import com.galrovo.qysh.ui.presenter.mine.DressUpRankingPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 装扮排行
 */
public class DressUpRankingActivity extends BaseActivity<DressUpRankingPresenter> implements IDressUpRankingView, XTabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * The view fields below are assigned by DressUpRankingActivity_ViewBinding and set back to
     * null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.mTabLayout)
    public XTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.status_tv)
    public TextView statusTv;
    @BindView(R.id.status_iv)
    public ImageView statusIv;
    @BindView(R.id.m_avatar_iv)
    public CircleImageView mAvatarIv;
    @BindView(R.id.m_name_tv)
    public TextView mNameTv;
    @BindView(R.id.points_tv)
    public TextView pointsTv;
    @BindView(R.id.bottom_layout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.gather_title_tv)
    public TextView gatherTitleTv;

    /**
     * tabStr and listType are parallel arrays: index i of each gives the title and the fragment
     * list type of page i, so they must keep the same length and order.
     */
    public String[] tabStr = {"全国榜", "区域榜", "学校榜", "班级榜"};
    public int[] listType = {DressUpRankingListFragment.DRESS_UP_RANK_DATA_TYPE_COUNTRY, DressUpRankingListFragment.DRESS_UP_RANK_DATA_TYPE_AREA,
            DressUpRankingListFragment.DRESS_UP_RANK_DATA_TYPE_SCHOOL, DressUpRankingListFragment.DRESS_UP_RANK_DATA_TYPE_CLASS};
    public DressUpRankingPresenter presenter;

    /**
     * Holds the pages in tab order; onPageSelected casts each entry back to
     * DressUpRankingListFragment.
     */
    public ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * List type of the page now shown, compared by getRankData; it starts at 0 and is rewritten on
     * each page selection.
     */
    public int type = 0;

    @Override
    public void initData() {
        presenter = new DressUpRankingPresenter(this, this);
        presenter.init();
    }


    /**
     * Data whose rankType differs from the current type is dropped, so a late reply for a tab the
     * user has left cannot overwrite the bar.
     */
    public void getRankData(DressUpRankListBean bean, int rankType) {
        if(type==rankType){
            // An empty or null avatar is passed on as an empty string rather than null.
            LoadImageUtils.loadCircleImage(this,TextUtils.isEmpty(bean.getAvatar())?"":bean.getAvatar(),mAvatarIv);
            pointsTv.setText(""+bean.getAllCharm());
            // Ranks 1 to 3 swap the text for a medal image; any higher rank shows the number, so
            // rank 5 displays "5".
            if(bean.getRank()>0){
                if(bean.getRank()==1){
                    statusTv.setVisibility(View.GONE);
                    statusIv.setVisibility(View.VISIBLE);
                    statusIv.setImageResource(R.mipmap.ranking_label_1);
                }else if(bean.getRank()==2){
                    statusTv.setVisibility(View.GONE);
                    statusIv.setVisibility(View.VISIBLE);
                    statusIv.setImageResource(R.mipmap.ranking_label_2);
                }else if(bean.getRank()==3){
                    statusTv.setVisibility(View.GONE);
                    statusIv.setVisibility(View.VISIBLE);
                    statusIv.setImageResource(R.mipmap.ranking_label_3);
                }else{
                    statusTv.setVisibility(View.VISIBLE);
                    statusIv.setVisibility(View.GONE);
                    statusTv.setText(""+bean.getRank());
                }
            }else{
                // A rank of 0 or below counts as not ranked and shows the "未上榜" text.
                statusTv.setVisibility(View.VISIBLE);
                statusIv.setVisibility(View.GONE);
                statusTv.setText("未上榜");
            }
        }
    }


    @Override
    public void initView() {

        // Each pass adds the tab and the fragment for the same index, so tab position i and pager
        // page i always refer to the same list type.
        for (int i = 0; i < tabStr.length; i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(tabStr[i]);
            mTabLayout.addTab(tab);
            DressUpRankingListFragment fragment = DressUpRankingListFragment.newInstance(listType[i]);
            fragmentList.add(fragment);
        }

        // A tab click only moves the pager; onPageSelected then does the rest of the page switch.
        mTabLayout.setOnTabSelectedListener(this);

        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up_ranking;
    }


    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page 2 (the school list) uses a pink bar with white text; every other page uses a white
        // bar with grey text.
        if (i == 2) {
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_D9FF9AB2));
            statusTv.setTextColor(getResources().getColor(R.color.color_white));
            mNameTv.setTextColor(getResources().getColor(R.color.color_white));
            gatherTitleTv.setTextColor(getResources().getColor(R.color.color_white));
            pointsTv.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.color_D9FFFFFF));
            statusTv.setTextColor(getResources().getColor(R.color.color_9899A1));
            mNameTv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
            gatherTitleTv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
            pointsTv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
        }
        // Pages 0 to 2 store their index as the type, while page 3 stores the class list constant,
        // so getRankData matches against these values.
        if(i==3){
            type = DressUpRankingListFragment.DRESS_UP_RANK_DATA_TYPE_CLASS;
        }else{
            type = i;
        }

    ((DressUpRankingListFragment)fragmentList.get(i)).setLabel();
        // Keeps the tab strip in step after a swipe; the resulting onTabSelected asks for the page
        // already shown, which ViewPager does not dispatch again, so the two listeners do not
        // loop.
        mTabLayout.getTabAt(i).select();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
