/*
 * Shows a game-level ranking board with four scope tabs and a personal summary row. initView sets
 * up the list, highlights the tab at index ranking (3 by default) and asks the presenter for data
 * using the fixed type and that scope. Each tab click changes ranking, requests again and restyles
 * the tabs. showGameRankingData fills in the user's rank badge or rank text, level, title and
 * points, replaces the list contents and toggles the empty-state layout. Tapping a list row opens
 * that student's homepage.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.RankingListAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameRankingBean;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.iView.feihualing.IRankingListView;
import com.galrovo.qysh.ui.presenter.feihualing.RankingListPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankingListActivity extends BaseHeaderActivity<RankingListPresenter> implements IRankingListView {
  @BindView(R.id.header_view)
  public HeaderView headerView;
  @BindView(R.id.tab_class_tv)
  public TextView tabClassTv;
  @BindView(R.id.tab_school_tv)
  public TextView tabSchoolTv;
  @BindView(R.id.tab_area_tv)
  public TextView tabAreaTv;
  @BindView(R.id.tab_countrywide_tv)
  public TextView tabCountrywideTv;
  @BindView(R.id.tab_layout)
  public LinearLayout tabLayout;
  @BindView(R.id.m_recyclerView)
  public RecyclerView mRecyclerView;
  @BindView(R.id.status_tv)
  public TextView statusTv;
  @BindView(R.id.m_avatar_iv)
  public CircleImageView mAvatarIv;
  @BindView(R.id.m_name_tv)
  public TextView mNameTv;
  @BindView(R.id.m_levels_tv)
  public TextView mLevelsTv;
  @BindView(R.id.medal_tv)
  public TextView medalTv;
  @BindView(R.id.points_tv)
  public TextView pointsTv;
  @BindView(R.id.no_data_iv)
  public ImageView noDataIv;
  @BindView(R.id.no_data_tv)
  public TextView noDataTv;
  @BindView(R.id.no_data_tv2)
  public TextView noDataTv2;
  @BindView(R.id.no_data_refresh_tv)
  public TextView noDataRefreshTv;
  @BindView(R.id.m_no_data_lt)
  public RelativeLayout mNoDataLt;
  @BindView(R.id.status_iv)
  public ImageView statusIv;
  public RankingListPresenter presenter;
  /**
   * Tab views indexed by scope code, so a ranking value doubles as an index into this list.
   */
  public List<TextView> tabList = new ArrayList<>();
  public RankingListAdapter rankingListAdapter;
  /**
   * Current scope code, 0 to 3 as noted in initView; it must stay in tabList's bounds because
   * setSelctTab indexes with it directly.
   */
  public int ranking = 3;
  /**
   * Sent unchanged with every ranking request; nothing in this activity changes it.
   */
  public  int type = 1;

  @Override
  public void initView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建线性布局
    mRecyclerView.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器

    rankingListAdapter = new RankingListAdapter(this, new ArrayList<GameRankingBean>());
    mRecyclerView.setAdapter(rankingListAdapter);//给RecyclerView设置适配器

    rankingListAdapter.setOnItemClick(new RankingListAdapter.MyItemClickListener() {
      @Override
      public void onItemClick(View view, GameRankingBean data, int position) {
        PersonalHomepageActivity.startThis(RankingListActivity.this,data.getStudentId()+"");
      }
    });

    noDataTv.setTextColor(getResources().getColor(R.color.color_white));

    // The add order must match the scope codes: index 0 class, 1 school, 2 area, 3 countrywide.
    tabList.add(tabClassTv);
    tabList.add(tabSchoolTv);
    tabList.add(tabAreaTv);
    tabList.add(tabCountrywideTv);
    // Styling is applied before the request, so the countrywide tab already shows as selected
    // while the first result loads.
    setSelctTab(ranking);

    //班级,学校,区域,全国	0,1,2,3
    presenter.getGameLevelRanking(type,ranking);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_ranking_list;
  }

  @Override
  public HeaderView createHeaderView() {
    headerView.setTitleTextColor(R.color.color_white);
    headerView.setTitleLabelText("排行榜");
    return headerView;
  }

  @Override
  public void initData() {
    presenter = new RankingListPresenter(this,this);
    presenter.init();
  }

  /**
   * Resets every tab to the dimmed colour with no background, then highlights only the tab at
   * index; an index outside 0 to 3 throws IndexOutOfBoundsException.
   */
  private void setSelctTab(int index) {
    for (int i = 0; i<tabList.size();i++){
      tabList.get(i).setTextColor(getResources().getColor(R.color.color_A6FFFFFF));
      tabList.get(i).setBackground(null);
    }
    tabList.get(index).setTextColor(getResources().getColor(R.color.color_D74741));
    tabList.get(index).setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_solid_cffbfa4_r10_bg));
  }

  @OnClick({R.id.tab_class_tv, R.id.tab_area_tv, R.id.tab_countrywide_tv, R.id.tab_school_tv})
  public void onViewClicked(View view) {
    // The cases are not in tab order, but each sets ranking to that tab's position in tabList; for
    // example, the area tab sets 2, which setSelctTab then highlights. The request is sent before
    // the tabs are restyled.
    switch (view.getId()) {
      case R.id.tab_class_tv:
        //班级,学校,区域,全国	0,1,2,3
        ranking = 0;
        presenter.getGameLevelRanking(type,ranking);
        setSelctTab(ranking);
        break;
      case R.id.tab_area_tv:
        //班级,学校,区域,全国	0,1,2,3
        ranking = 2;
        presenter.getGameLevelRanking(type,ranking);
        setSelctTab(ranking);
        break;
      case R.id.tab_countrywide_tv:
        //班级,学校,区域,全国	0,1,2,3
        ranking = 3;
        presenter.getGameLevelRanking(type,ranking);
        setSelctTab(ranking);
        break;
      case R.id.tab_school_tv:
        //班级,学校,区域,全国	0,1,2,3
        ranking = 1;
        presenter.getGameLevelRanking(type,ranking);
        setSelctTab(ranking);
        break;
    }
  }

  @Override
  public void showGameRankingData(GameRankingBean gameRankingBean) {
    // Ranks 1 to 3 show a medal image instead of text; rank 4 and above shows the number, so 7
    // shows "7"; zero or a negative value means not on the board and shows 未上榜.
    if (gameRankingBean.getRanking()>0){
      // Each branch sets the visibility of both views, because a result for another tab may have
      // left either one visible.
      if (gameRankingBean.getRanking() == 1){
        statusTv.setVisibility(View.GONE);
        statusIv.setVisibility(View.VISIBLE);
        statusIv.setImageResource(R.mipmap.ranking_label_1);
      }else if (gameRankingBean.getRanking() == 2){
        statusTv.setVisibility(View.GONE);
        statusIv.setVisibility(View.VISIBLE);
        statusIv.setImageResource(R.mipmap.ranking_label_2);
      }else if (gameRankingBean.getRanking() ==3){
        statusTv.setVisibility(View.GONE);
        statusIv.setVisibility(View.VISIBLE);
        statusIv.setImageResource(R.mipmap.ranking_label_3);
      }else {
        statusTv.setVisibility(View.VISIBLE);
        statusIv.setVisibility(View.GONE);
        statusTv.setText(gameRankingBean.getRanking()+"");
      }
    }else {
      statusTv.setVisibility(View.VISIBLE);
      statusIv.setVisibility(View.GONE);
      statusTv.setText("未上榜");
    }
    mLevelsTv.setText("LV."+gameRankingBean.getGameLevel());
    // An empty or null season title falls back to the 无勋章 text.
    if (!TextUtils.isEmpty(gameRankingBean.getSeasonTitle())){
      medalTv.setText(gameRankingBean.getSeasonTitle());
    }else {
      medalTv.setText("无勋章");
    }
    pointsTv.setText(gameRankingBean.getIntegral()+"");
    // The avatar comes from the logged-in user held by UserManager, not from the ranking result.
    LoadImageUtils.loadCircleImage(this, UserManager.getIns().getUser().getAvatar(), mAvatarIv);

    // The adapter's own list is cleared and refilled in place; a null list in the result leaves
    // the board empty.
    rankingListAdapter.getMyResults().clear();
    if (gameRankingBean.getGameLevelRankingListVos() != null) {
      rankingListAdapter.getMyResults().addAll(gameRankingBean.getGameLevelRankingListVos());
    }
    rankingListAdapter.notifyDataSetChanged();

    // The empty-state layout shows for both a null list and an empty list.
    if (gameRankingBean.getGameLevelRankingListVos()!=null&&gameRankingBean.getGameLevelRankingListVos().size()>0){
      mNoDataLt.setVisibility(View.GONE);
    }else {
      mNoDataLt.setVisibility(View.VISIBLE);
    }
  }
}
