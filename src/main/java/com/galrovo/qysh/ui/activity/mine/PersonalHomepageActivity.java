/*
 * Shows another user's profile: a header with avatar, name, school and class line, follow and fan
 * counts and bean total, plus a two-page ViewPager holding a homepage fragment and a dynamic
 * fragment. initData creates the presenter and initView reads the user id from the launch intent,
 * builds the pages and asks the presenter for profile data, so initData must run first. The
 * presenter's answer arrives in showHomepageInfoData, which fills the header, sets up the follow
 * button and forwards the same data to the homepage fragment. Tab taps and swipes both end in
 * setLabelView through onPageSelected.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MyViewPagerAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.HomepageInfoBean;
import com.galrovo.qysh.ui.fragment.mine.PersonalHomepageDynamicFragment;
import com.galrovo.qysh.ui.fragment.mine.PersonalHomepageFragment;
import com.galrovo.qysh.ui.iView.mine.IPersonalHomepageView;
import com.galrovo.qysh.ui.presenter.mine.PersonalHomepagePresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/***************************************************************************
 *
 *@Descrip:个人主页
 *
 *
 ***************************************************************************/
public class PersonalHomepageActivity extends BaseHeaderActivity<PersonalHomepagePresenter> implements IPersonalHomepageView, ViewPager.OnPageChangeListener {
    /**
     * Intent extra key that startThis writes and initView reads back; both sides must use this
     * constant or the id arrives as null.
     */
    public static final String MINE_INTENT_PERSON_ID = "MINE_INTENT_PERSON_ID";

    @BindView(R.id.header_view)
    public HeaderView headerView;

    @BindView(R.id.mImageView)            //头像
    public ShapedImageView mImageView;

    @BindView(R.id.sex_tv)                 //性别图标
    public ImageView sexTv;

    @BindView(R.id.name_tv)                //姓名
    public TextView nameTv;

    @BindView(R.id.class_tv)                //班级
    public TextView classTv;

    @BindView(R.id.attention_tv)             //关注
    public TextView attentionTv;

    @BindView(R.id.attention_num_tv)         //关注数
    public TextView attentionNumTv;

    @BindView(R.id.fans_num_tv)              //粉丝数
    public TextView fansNumTv;

    @BindView(R.id.jelly_bean_num_tv)       //果冻豆数
    public TextView jellyBeanNumTv;

    @BindView(R.id.homepage_tab_tv)
    public TextView homepageTabTv;

    @BindView(R.id.homepage_tab_iv)
    public ImageView homepageTabIv;                  //底部游标

    @BindView(R.id.homepage_tab_layout)
    public LinearLayout homepageTabLayout;

    @BindView(R.id.dynamic_tab_tv)
    public TextView dynamicTabTv;

    @BindView(R.id.dynamic_tab_iv)
    public ImageView dynamicTabIv;

    @BindView(R.id.dynamic_tab_layout)           //动态选项卡
    public LinearLayout dynamicTabLayout;

    @BindView(R.id.m_ViewPager)                    //viewpager
    public ViewPager mViewPager;

    @BindView(R.id.attention_iv)
    public ImageView attentionIv;

    @BindView(R.id.attention_layout)                  //关注按钮
    public LinearLayout attentionLayout;


    /**
     * The order of this list fixes the pager indexes: 0 is the homepage fragment and 1 the dynamic
     * fragment, which onClick and setLabelView both rely on.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept apart from the list so showHomepageInfoData can hand the fetched profile to the
     * homepage page; the dynamic fragment gets no such data here.
     */
    public PersonalHomepageFragment personalHomepageFragment;
    public MyViewPagerAdapter pagerAdapter;

    /**
     * Created in initData; the profile load, the follow action and refresh all go through it.
     */
    public PersonalHomepagePresenter presenter;
    /**
     * Id of the profile being shown, taken from the launch intent; null when the extra was not
     * set.
     */
    public String userId;//用户id

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    /**
     * Any Context can call this; the id travels as a string extra under MINE_INTENT_PERSON_ID.
     */
    public static void startThis(Context mContext, String userId) {
        Intent intent = new Intent(mContext, PersonalHomepageActivity.class);
        intent.putExtra(MINE_INTENT_PERSON_ID, userId);
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        // This has to happen before initView, which sends the first profile request through the
        // presenter.
        presenter = new PersonalHomepagePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra(MINE_INTENT_PERSON_ID);

        // Both pages get the same user id, so they show the same person as the header.
        personalHomepageFragment = PersonalHomepageFragment.newInstance(userId);
        fragmentList.add(personalHomepageFragment);//主页
        fragmentList.add(PersonalHomepageDynamicFragment.newInstance(userId));//动态

        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        // With this activity as page listener, a swipe recolours the tabs the same way a tap does.
        mViewPager.addOnPageChangeListener(this);

        //获取首页数据
        presenter.homepageInfo(userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_homepage;
    }

    @OnClick({R.id.attention_layout, R.id.dynamic_tab_layout, R.id.homepage_tab_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attention_layout://关注
                // The follow request sends userId; this method does not change the button text
                // itself.
                presenter.addFollow(userId);
                break;

            case R.id.dynamic_tab_layout://动态
                // When the page actually changes, setCurrentItem leads to onPageSelected, and that
                // updates the tab colours and markers.
                mViewPager.setCurrentItem(1);
                break;

            case R.id.homepage_tab_layout://主页
                mViewPager.setCurrentItem(0);
                break;

        }
    }

    //主页和动态tab切换
    private void setLabelView(int position) {
        // The selected tab gets dark text and a visible marker, the other gets grey text and an
        // INVISIBLE marker, which still takes up its space so the tab row keeps its layout;
        // positions other than 0 or 1 leave both tabs as they are.
        if (position == 0) {
            homepageTabTv.setTextColor(getResources().getColor(R.color.color_36363A));
            dynamicTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
            homepageTabIv.setVisibility(View.VISIBLE);
            dynamicTabIv.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            homepageTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
            dynamicTabTv.setTextColor(getResources().getColor(R.color.color_36363A));
            homepageTabIv.setVisibility(View.INVISIBLE);
            dynamicTabIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setLabelView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 展示个人主页返回数据
     *
     * @param data
     */
    @Override
    public void showHomepageInfoData(HomepageInfoBean data) {
        // Avatar, name and every count are replaced on each call, so a refresh overwrites the
        // whole header.
        LoadImageUtils.loadCircleImage(this,data.getAvatar(),mImageView);
        nameTv.setText(data.getName());//名字

        //班级
        StringBuilder classNameBuilder = new StringBuilder();
        // Empty pieces are skipped, the "·" follows only the school name, and grade and class are
        // joined with no separator; for example school "A", grade "B", class "C", session "9"
        // gives "A·BC（9届）", and with no school it gives "BC（9届）".
        classNameBuilder.append(TextUtils.isEmpty(data.getSchoolName()) ? "" : (data.getSchoolName() + "·"));
        classNameBuilder.append(TextUtils.isEmpty(data.getGradeName()) ? "" : (data.getGradeName()));
        classNameBuilder.append(TextUtils.isEmpty(data.getClassName()) ? "" : (data.getClassName()));
        classNameBuilder.append(TextUtils.isEmpty(data.getSession()) ? "" : ("（" + data.getSession() + "届）"));
        classTv.setText(classNameBuilder.toString());

        //关注人数
        attentionNumTv.setText("" + data.getFollowCount());
        //粉丝数
        fansNumTv.setText("" + data.getFansCount());
        //果冻豆数
        jellyBeanNumTv.setText("" + data.getBeans());
        //性别图标显示
        if (data.getSex() == 1) {
            // Only the value 1 selects the male icon; every other value, unknown ones included,
            // shows the female icon.
            sexTv.setImageResource(R.mipmap.ic_male);
        } else {
            sexTv.setImageResource(R.mipmap.icon_famale);
        }
        //关注按钮
        //判断id是否是自己
        if (("" + userId).equals(UserManager.getIns().getUser().getId())) {//是自己
            attentionLayout.setVisibility(View.GONE);
        }else{
            attentionLayout.setVisibility(View.VISIBLE);
            // A followed user gets no plus icon and the label "已关注"; otherwise the icon shows with
            // "关注".
            if (data.isFollow()) {//已关注
                attentionIv.setVisibility(View.GONE);
                attentionTv.setText("已关注");
            } else {
                attentionIv.setVisibility(View.VISIBLE);
                attentionTv.setText("关注");
            }
        }

        //传输数据给个人主页fragment
        if(personalHomepageFragment != null){
            // Checked for null so a profile that arrives while no homepage fragment exists is
            // shown only in the header.
            personalHomepageFragment.showHomepageInfoData(data);
        }
    }

    /**
     * Sends the same profile request again; the reply goes back through showHomepageInfoData and
     * refreshes both the header and the homepage fragment.
     */
    public void onRefresh() {
        presenter.homepageInfo(userId);
    }
}
