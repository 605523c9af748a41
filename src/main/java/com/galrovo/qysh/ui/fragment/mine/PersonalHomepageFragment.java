/*
 * Shows one user's personal homepage: achievements, accumulations, points and rankings, a
 * four-axis language-competence radar chart with its scores, and habit counts. The user id travels
 * in the fragment arguments set by newInstance. initView reads the id, sets up three grids and the
 * chart, and asks the presenter for language and habit data, which come back through
 * showGrowthTrackLanguageCompetenceData and showGrowthTrackHabitData. Homepage info arrives on its
 * own through showHomepageInfoData, which may be called while the views are unbound, so the info
 * is kept in pendingInfo and replayed at the end of initView. initData must create the presenter
 * before initView runs, because initView calls the presenter straight away.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.RadarChart;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AchievementCenterAdapter;
import com.galrovo.qysh.adapter.GrowthTrackHabitLabelAdapter;
import com.galrovo.qysh.adapter.PersonalHomepageAccumulateAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.GrowthTrackHabitBean;
import com.galrovo.qysh.bean.GrowthTrackHabitLabelBean;
import com.galrovo.qysh.bean.GrowthTrackLanguageCompetenceBean;
import com.galrovo.qysh.bean.HomepageInfoBean;
import com.galrovo.qysh.bean.TrailLanguageRadarBean;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.iView.mine.IPersonalHomepageFView;
import com.galrovo.qysh.ui.presenter.mine.PersonalHomepageFPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepageFragment extends BaseFragment<PersonalHomepageFPresenter> implements IPersonalHomepageFView {
    /**
     * Bundle key under which newInstance stores the user id and initView reads it back.
     */
    public static final String HOMEPAGE_DATA_USER_ID="HOMEPAGE_DATA_USER_ID";
    @BindView(R.id.dress_up_iv)
    public ImageView dressUpIv;
    @BindView(R.id.yaoayo_collect_points_tv)
    public TextView yaoayoCollectPointsTv;
    @BindView(R.id.individual_ranking_tv)
    public TextView individualRankingTv;
    @BindView(R.id.class_collect_points_tv)
    public TextView classCollectPointsTv;
    @BindView(R.id.class_ranking_tv)
    public TextView classRankingTv;
    @BindView(R.id.achievement_RcyclerView)
    public RecyclerView achievementRcyclerView;
    @BindView(R.id.accumulate_RecyclerView)
    public RecyclerView accumulateRecyclerView;
    @BindView(R.id.score_tv)
    public TextView scoreTv;
    @BindView(R.id.score_title_tv)
    public TextView scoreTitleTv;
    @BindView(R.id.level_tv)
    public TextView levelTv;
    @BindView(R.id.score_percent_tv)
    public SingleLineZoomTextView scorePercentTv;
    @BindView(R.id.triangle_view)
    public View triangleView;
    @BindView(R.id.memorize_tv)
    public SingleLineZoomTextView memorizeTv;
    @BindView(R.id.comprehend_tv)
    public SingleLineZoomTextView comprehendTv;
    @BindView(R.id.apply_tv)
    public SingleLineZoomTextView applyTv;
    @BindView(R.id.analyse_tv)
    public SingleLineZoomTextView analyseTv;
    @BindView(R.id.mChart)
    public RadarChart mChart;
    @BindView(R.id.habit_score_tv)
    public TextView habitScoreTv;
    @BindView(R.id.habit_score_title_tv)
    public TextView habitScoreTitleTv;
    @BindView(R.id.habit_score_percent_tv)
    public SingleLineZoomTextView habitScorePercentTv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.habit_RecyclerView)
    public RecyclerView habitRecyclerView;
    
    /**
     * Null when the fragment has no arguments; it is passed as is to both presenter data requests.
     */
    public String userId;
    /**
     * Radar axis labels, matched by position to the four entries added to mFormData: memorize,
     * understand, use, analyze.
     */
    public String[] xValues;
    /**
     * Reused list, cleared and refilled with exactly four entries on each language result.
     */
    public List<TrailLanguageRadarBean> mFormData =new ArrayList<>();
    public AchievementCenterAdapter achievementCenterAdapter;
    public PersonalHomepageAccumulateAdapter personalHomepageAccumulateAdapter;
    public GrowthTrackHabitLabelAdapter growthTrackHabitLabelAdapter;
    public PersonalHomepageFPresenter presenter;
    /** Data that came before this page's views were bound; initView shows it. */
    public HomepageInfoBean pendingInfo;

    /**
     * The user id goes into the fragment arguments rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static PersonalHomepageFragment newInstance(String userId){
        Bundle bundle =new Bundle();
        PersonalHomepageFragment fragment = new PersonalHomepageFragment();
        bundle.putString(HOMEPAGE_DATA_USER_ID,userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initView uses this presenter at once, so if initView ran first the presenter would still be
     * null there.
     */
    @Override
    public void initData() {
        presenter =new PersonalHomepageFPresenter(getActivity(),this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle =getArguments();
        if (bundle!=null){
            userId=bundle.getString(HOMEPAGE_DATA_USER_ID);
        }
        // This fragment listens for both refresh and load more, but load more is switched off just
        // below, so only pull to refresh is in use.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
  
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        achievementRcyclerView.setLayoutManager(gridLayoutManager);
        achievementCenterAdapter =new AchievementCenterAdapter(getActivity(),new ArrayList<>());
        achievementRcyclerView.setAdapter(achievementCenterAdapter);
    
       // Vertical scrolling is turned off for the accumulation and habit grids so they do not
       // scroll on their own inside the page.
       GridLayoutManager gridLayoutManager1 =new GridLayoutManager(getActivity(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        accumulateRecyclerView.setLayoutManager(gridLayoutManager1);
        // A 15 dp gap, converted to pixels, drawn in white between cells.
        GridDividerItemDecoration gridDividerItemDecoration =new GridDividerItemDecoration(CommonUtils.dip2px(getActivity(),15),getActivity().getResources().getColor(R.color.color_white));
        accumulateRecyclerView.addItemDecoration(gridDividerItemDecoration);
        personalHomepageAccumulateAdapter =new PersonalHomepageAccumulateAdapter(getActivity(),new ArrayList<>());
        accumulateRecyclerView.setAdapter(personalHomepageAccumulateAdapter);

        xValues =new String[]{"识记","理解","运用","分析"};
        // The chart is configured once here; setFormData supplies its data on each language
        // result.
        presenter.initChart(mChart);
  
        GridLayoutManager gridLayoutManager2 =new GridLayoutManager(getActivity(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        habitRecyclerView.setLayoutManager(gridLayoutManager2);
        growthTrackHabitLabelAdapter =new GrowthTrackHabitLabelAdapter(getActivity(),new ArrayList<>());
        habitRecyclerView.setAdapter(growthTrackHabitLabelAdapter);
    
        // Language and habit data are requested separately, and each answer updates only its own
        // section.
        presenter.growOtherLanguage(userId);
        presenter.growOtherHabit(userId);
        // Shows homepage info that arrived while the views were unbound, or the last info shown
        // before the views were rebuilt.
        if (pendingInfo != null) {
            showHomepageInfoData(pendingInfo);
        }
    }
    
    /**
     * A refresh also asks the hosting activity to reload, so the host must be a
     * PersonalHomepageActivity or the cast fails. Only showHomepageInfoData stops the refresh
     * spinner; the language and habit results do not.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        ((PersonalHomepageActivity)getActivity()).onRefresh();
        presenter.growOtherLanguage(userId);
        presenter.growOtherHabit(userId);
    }
    
    @Override
    public void showGrowthTrackHabitData(GrowthTrackHabitBean bean) {
        habitScoreTv.setText(bean.getHabit().getAllNum()+"");
        
        // Nine labels in a fixed order, so the three-column grid fills three rows. Each label
        // pairs one count from the habit bean with its caption.
        List<GrowthTrackHabitLabelBean> labelBeans =new ArrayList<>();
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getTask(),"任务"));
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getTrain(),"练习本"));
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getCard(),"打卡"));
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getAccumulation(),"积累"));
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getDay(),"每日积累"));
        
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getAudio(),"有声读物"));
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getActivity(),"活动"));
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getShow(),"挑战"));
        labelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getTerrace(),"登录天数"));
        // The adapter's own list is emptied and refilled in place, then the whole grid is redrawn.
        growthTrackHabitLabelAdapter.getMyResults().clear();
        growthTrackHabitLabelAdapter.getMyResults().addAll(labelBeans);
        growthTrackHabitLabelAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void showGrowthTrackLanguageCompetenceData(GrowthTrackLanguageCompetenceBean bean) {
        scoreTv.setText(bean.getAll()+"");
        // Three string resources are joined, with the exceed value formatted into the first. The
        // result is parsed as HTML so its markup styles the text.
        String s =getString(R.string.trail_habit_over_percent_text,bean.getAllExceed()+"")+getString(R.string.trail_habit_over_percent_text1)+getString(R.string.trail_habit_over_percent_text2);
        scorePercentTv.setText(Html.fromHtml(s,Html.FROM_HTML_MODE_LEGACY));
        
        mFormData.clear();
        mFormData.add(new TrailLanguageRadarBean(bean.getMemorize()));
        mFormData.add(new TrailLanguageRadarBean(bean.getUnderstand()));
        mFormData.add(new TrailLanguageRadarBean(bean.getUse()));
        mFormData.add(new TrailLanguageRadarBean(bean.getAnalyze()));
    
        // When all four scores are 0, the first entry is replaced by 1 and isNoData is set,
        // leaving it to the presenter how to show this. For example, scores 0,0,0,0 give chart
        // data 1,0,0,0 with isNoData true.
        boolean isNoData=false;
        if (mFormData.get(0).getNum()==0&& mFormData.get(1).getNum()==0 && mFormData.get(2).getNum()==0 && mFormData.get(3).getNum()==0){
            isNoData=true;
            mFormData.set(0,new TrailLanguageRadarBean(1));
        }
        
        presenter.setFormData(mChart,xValues,mFormData,isNoData);
        
        // The labels show the bean's real values, so an all-zero result still reads 0 even though
        // the chart received a 1.
        memorizeTv.setText(bean.getMemorize()+"");
        comprehendTv.setText(bean.getUnderstand()+"");
        applyTv.setText(bean.getUse()+"");
        analyseTv.setText(bean.getAnalyze()+"");
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_homepage;
    }

    /**
     * The info is stored before anything else so it is never lost. If refreshLayout is null (views
     * not yet bound, or cleared by unbind), nothing is drawn now and initView shows it later.
     */
    public void showHomepageInfoData(HomepageInfoBean homepageInfoBean) {
        // The activity's request can answer before this page's views are bound: kept for initView.
        pendingInfo = homepageInfoBean;
        if (refreshLayout == null) {
            return;
        }
        // Ends a pending pull to refresh.
        refreshLayout.finishRefresh();
        // A null list leaves the previous items in place, while a non-null list, even an empty
        // one, replaces them.
        if (homepageInfoBean.getAchievementAllVoList()!=null){
            achievementCenterAdapter.getMyResults().clear();
            achievementCenterAdapter.getMyResults().addAll(homepageInfoBean.getAchievementAllVoList());
            achievementCenterAdapter.notifyDataSetChanged();
        }
        
        if (homepageInfoBean.getAccumulationVoList()!=null){
            personalHomepageAccumulateAdapter.getMyResults().clear();
            personalHomepageAccumulateAdapter.getMyResults().addAll(homepageInfoBean.getAccumulationVoList());
            personalHomepageAccumulateAdapter.notifyDataSetChanged();
        }
        
        // A null or empty image leaves the current picture unchanged.
        if (homepageInfoBean.getHomeVo()!=null){
            yaoayoCollectPointsTv.setText(homepageInfoBean.getHomeVo().getAllCharm()+"");
            individualRankingTv.setText(homepageInfoBean.getHomeVo().getClassRank()+"");
            classCollectPointsTv.setText(homepageInfoBean.getHomeVo().getClassAllCharm()+"");
            classRankingTv.setText(homepageInfoBean.getHomeVo().getClassRank()+"");
            if (!TextUtils.isEmpty(homepageInfoBean.getHomeVo().getImage())){
                LoadImageUtils.loadImage(getActivity(),homepageInfoBean.getHomeVo().getImage(),dressUpIv);
            }
        }
    }
}
