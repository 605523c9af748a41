/*
 * Shows the poems for one flying-words entry, passed in by intent, on two ViewPager pages: a
 * base-poem fragment and an expanded-poem fragment, both built from the same bean. Two text tabs
 * above the pager follow its state. Tapping a tab moves the pager through onViewClicked, and each
 * page change comes back through onPageSelected, which restyles the tabs. The presenter is created
 * in initData, while the bean, the title and the pages are set up in initView.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MyViewPagerAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.FlyingWordsVoListBean;
import com.galrovo.qysh.ui.fragment.feihualing.BasePoemFragment;
import com.galrovo.qysh.ui.fragment.feihualing.ExpandPoemFragment;
import com.galrovo.qysh.ui.iView.feihualing.IWordsTokenView;
import com.galrovo.qysh.ui.presenter.feihualing.WordsTokenPresenter;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 字令牌
 */
public class WordsTokenActivity extends BaseHeaderActivity<WordsTokenPresenter> implements IWordsTokenView, ViewPager.OnPageChangeListener {


    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.base_poem_tv)
    public TextView basePoemTv;
    @BindView(R.id.expand_poem_tv)
    public TextView expandPoemTv;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.m_ViewPager)
    public ViewPager mViewPager;

    /**
     * The order of pages in this list fixes indexes 0 and 1, which onPageSelected and
     * onViewClicked both rely on, so adding a page means extending both methods.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public MyViewPagerAdapter pagerAdapter;
    public FlyingWordsVoListBean wordsVoListBean;
    public WordsTokenPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_words_token;
    }


    @Override
    public void initData() {
        presenter = new WordsTokenPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The bean arrives as a Serializable extra under the key "wordsVoListBean", and its word
        // sets the header title; the same bean is passed to both fragments.
        wordsVoListBean = (FlyingWordsVoListBean) getIntent().getSerializableExtra("wordsVoListBean");
        headerView.setTitleLabelText(wordsVoListBean.getWord() + "字令牌");
        // Index 0 is the base-poem page and index 1 is the expanded-poem page.
        fragmentList.add(BasePoemFragment.newInstance(wordsVoListBean));
        fragmentList.add(ExpandPoemFragment.newInstance(wordsVoListBean));
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        // Registering the activity as listener keeps the tabs in step with swipes as well as with
        // tab taps.
        mViewPager.addOnPageChangeListener(this);

    }


    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets the red text and the outlined background, and the other tab gets
        // translucent white text and no background; any position other than 0 or 1 leaves both
        // tabs unchanged.
        if (position == 0) {
            basePoemTv.setTextColor(getResources().getColor(R.color.color_D74741));
            basePoemTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_solid_cffbfa4_r10_bg));
            expandPoemTv.setTextColor(getResources().getColor(R.color.color_A6FFFFFF));
            expandPoemTv.setBackground(null);
        } else if (position == 1) {
            basePoemTv.setTextColor(getResources().getColor(R.color.color_A6FFFFFF));
            basePoemTv.setBackground(null);
            expandPoemTv.setTextColor(getResources().getColor(R.color.color_D74741));
            expandPoemTv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_solid_cffbfa4_r10_bg));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @OnClick({R.id.base_poem_tv, R.id.expand_poem_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_poem_tv:
                // setCurrentItem fires onPageSelected when the page actually changes, so the tab
                // styling is done there rather than here.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.expand_poem_tv:
                mViewPager.setCurrentItem(1);
                break;
        }

    }
}
