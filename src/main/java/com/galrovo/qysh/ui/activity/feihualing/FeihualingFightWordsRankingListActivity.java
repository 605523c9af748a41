/*
 * Shows the leaderboard for one feihualing word and the signed-in user's own standing for it. The
 * static launcher packs type, word and word ID into intent extras, initView reads them back, sets
 * the title and list, and asks the presenter for the ranking at the current scope. Tapping one of
 * four tabs changes the scope held in ranking and fetches again. The presenter hands the result to
 * showGameRankingData, which fills the user's summary row and replaces the list contents, showing
 * an empty-state layout when there are no rows.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.RankingListWordsAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameRankingBean;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingFightWordsRankingListView;
import com.galrovo.qysh.ui.presenter.feihualing.FeihualingFightWordsRankingListPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FeihualingFightWordsRankingListActivity extends BaseHeaderActivity<FeihualingFightWordsRankingListPresenter> implements IFeihualingFightWordsRankingListView {
    /**
     * Extra keys shared by the launcher and initView; both sides must use these same constants or
     * the values read back as defaults.
     */
    public static final String FEIHUALING_FIGHT_TYPE = "FEIHUALING_FIGHT_TYPE";
    public static final String FEIHUALING_FIGHT_WORD = "FEIHUALING_FIGHT_WORD";
    public static final String FEIHUALING_FIGHT_WORD_ID = "FEIHUALING_FIGHT_WORD_ID";
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.top_bg_iv)
    public ImageView topBgIv;
    @BindView(R.id.tab_class_tv)
    public TextView tabClassTv;
    @BindView(R.id.tab_school_tv)
    public TextView tabSchoolTv;
    @BindView(R.id.tab_area_tv)
    public TextView tabAreaTv;
    @BindView(R.id.tab_countrywide_tv)
    public TextView tabCountrywideTv;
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
    @BindView(R.id.duration_tv)
    public TextView durationTv;
    @BindView(R.id.count_tv)
    public TextView countTv;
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
    public FeihualingFightWordsRankingListPresenter presenter;
    public int type;
    /**
     * Scope code sent with each fetch: 0 class, 1 school, 2 area, 3 countrywide, as set by the tab
     * handler; it starts at 3, so the first request is countrywide.
     */
    public int ranking = 3;
    public String word; //飞花令字
    public String wordId; //飞花令字id
    public RankingListWordsAdapter rankingListWordsAdapter;

    /**
     * Launcher that writes the three extras initView expects.
     */
    public static void startFeihualingFightWordsRankingListActivity(Context context, Integer type, String word, String wordId) {
        Intent intent = new Intent(context, FeihualingFightWordsRankingListActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_TYPE, type);
        intent.putExtra(FEIHUALING_FIGHT_WORD, word);
        intent.putExtra(FEIHUALING_FIGHT_WORD_ID, wordId);
        context.startActivity(intent);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void initData() {
        presenter = new FeihualingFightWordsRankingListPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing type extra reads as 0; a missing word reaches the title through string
        // concatenation as "[null]".
        type = getIntent().getIntExtra(FEIHUALING_FIGHT_TYPE, 0);
        word = getIntent().getStringExtra(FEIHUALING_FIGHT_WORD);
        wordId = getIntent().getStringExtra(FEIHUALING_FIGHT_WORD_ID);
        headerView.setTitleLabelText("[" + word + "]排行榜");
        noDataTv.setTextColor(getResources().getColor(R.color.color_white));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list that showGameRankingData later clears and refills
        // in place.
        rankingListWordsAdapter = new RankingListWordsAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(rankingListWordsAdapter);
        rankingListWordsAdapter.setOnItemClick(new RankingListWordsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, GameRankingBean gameRankingBean, int position) {
                // Tapping a row opens that student's personal page, with the student ID turned
                // into a string.
                PersonalHomepageActivity.startThis(FeihualingFightWordsRankingListActivity.this, gameRankingBean.getStudentId() + "");
            }
        });
        // First fetch uses the default countrywide scope already held in ranking.
        presenter.getGameLevelRanking(type, ranking, wordId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feihualing_fight_words_ranking_list;
    }


    @OnClick({R.id.tab_class_tv, R.id.tab_school_tv, R.id.tab_area_tv, R.id.tab_countrywide_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_area_tv:
                ranking = 2;
                presenter.getGameLevelRanking(type, ranking, wordId);
                tabClassTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabSchoolTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabAreaTv.setTextColor(getResources().getColor(R.color.color_white));
                tabCountrywideTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                break;
            case R.id.tab_class_tv:
                ranking = 0;
                presenter.getGameLevelRanking(type, ranking, wordId);
                tabClassTv.setTextColor(getResources().getColor(R.color.color_white));
                tabSchoolTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabAreaTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabCountrywideTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                break;
            case R.id.tab_countrywide_tv:
                ranking = 3;
                presenter.getGameLevelRanking(type, ranking, wordId);
                tabClassTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabSchoolTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabAreaTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabCountrywideTv.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case R.id.tab_school_tv:
                ranking = 1;
                presenter.getGameLevelRanking(type, ranking, wordId);
                tabClassTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabSchoolTv.setTextColor(getResources().getColor(R.color.color_white));
                tabAreaTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                tabCountrywideTv.setTextColor(getResources().getColor(R.color.colorA6FFFFFF));
                break;
        }
    }

    @Override
    public void showGameRankingData(GameRankingBean rankingData) {
        // Ranks 1 to 3 show a badge image and hide the text; any other positive rank shows as
        // text, so rank 7 sets statusTv to "7"; zero or below shows "未上榜" instead.
        if (rankingData.getRanking() > 0) {
            if (rankingData.getRanking() == 1) {
                statusTv.setVisibility(View.GONE);
                statusIv.setVisibility(View.VISIBLE);
                statusIv.setImageResource(R.mipmap.ranking_label_1);
            } else if (rankingData.getRanking() == 2) {
                statusTv.setVisibility(View.GONE);
                statusIv.setVisibility(View.VISIBLE);
                statusIv.setImageResource(R.mipmap.ranking_label_2);
            } else if (rankingData.getRanking() == 3) {
                statusTv.setVisibility(View.GONE);
                statusIv.setVisibility(View.VISIBLE);
                statusIv.setImageResource(R.mipmap.ranking_label_3);
            } else {
                statusTv.setVisibility(View.VISIBLE);
                statusIv.setVisibility(View.GONE);
                statusTv.setText(rankingData.getRanking() + "");
            }
        } else {
            statusTv.setVisibility(View.VISIBLE);
            statusIv.setVisibility(View.GONE);
            statusTv.setText("未上榜");
        }
        mLevelsTv.setText("LV." + rankingData.getGameLevel());
        // The avatar comes from the signed-in user held by UserManager, not from the ranking data.
        LoadImageUtils.loadCircleImage(this, UserManager.getIns().getUser().getAvatar(), mAvatarIv);
        durationTv.setText(CommonUtils.timeCount(rankingData.getUseTime()));
        // Shows the correct-answer count followed by "句".
        countTv.setText(rankingData.getCorrectCount() + "句");

        //列表数据
        rankingListWordsAdapter.getMyResults().clear();
        if (rankingData.getGameLevelRankingListVos() != null) {
            rankingListWordsAdapter.getMyResults().addAll(rankingData.getGameLevelRankingListVos());
        }
        rankingListWordsAdapter.notifyDataSetChanged();
        // The empty-state layout shows when the list is null or has no entries and is hidden
        // otherwise; the summary row above is filled either way.
        if (rankingData.getGameLevelRankingListVos() != null && rankingData.getGameLevelRankingListVos().size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        } else {
            mNoDataLt.setVisibility(View.VISIBLE);
        }
    }

}
