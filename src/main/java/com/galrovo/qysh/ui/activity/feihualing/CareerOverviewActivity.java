/*
 * Shows one person's career summary from an id passed in the launch intent. initData creates the
 * presenter, and initView then reads the id, sets up the list and asks that presenter for the
 * data, so initView depends on initData having run first. The presenter answers through
 * showCareerOverviewData, which fills the stat labels and swaps the adapter's rows or shows the
 * empty-state layout. After the first layout pass, a scroll listener shows a pinned copy of the
 * rank title once the page has scrolled as far as the inline title.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.CareerOverviewAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CareerOverviewBean;
import com.galrovo.qysh.ui.iView.feihualing.ICareerOverviewView;
import com.galrovo.qysh.ui.presenter.feihualing.CareerOverviewPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.GradationScrollView;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.Locale;

public class CareerOverviewActivity extends BaseHeaderActivity<CareerOverviewPresenter> implements ICareerOverviewView, HeaderView.OnHeaderClickListener {

    /**
     * Intent extra key that startThis writes and initView reads; the two must match or userId ends
     * up null.
     */
    public static final String INTENT_PERSON_ID = "INTENT_PERSON_ID";

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.standings_iv)
    public ImageView standingsIv;
    @BindView(R.id.standings_tv)
    public TextView standingsTv;
    @BindView(R.id.number_tv)
    public TextView numberTv;
    @BindView(R.id.win_rate_tv)
    public TextView winRateTv;
    @BindView(R.id.average_number_words_tv)
    public TextView averageNumberWordsTv;
    @BindView(R.id.victory_points_tv)
    public TextView victoryPointsTv;
    @BindView(R.id.levels_count_tv)
    public TextView levelsCountTv;
    @BindView(R.id.train_duration_tv)
    public TextView trainDurationTv;
    @BindView(R.id.rank_title_layout)
    public LinearLayout rankTitleLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.gradation_ScrollView)
    public GradationScrollView gradationScrollView;
    @BindView(R.id.rank_title_view_layout)
    public LinearLayout rankTitleViewLayout;

    /**
     * Taken from the intent in initView; getStringExtra gives null when the extra is absent, and
     * that null is passed on to getCareer.
     */
    public String userId;
    public CareerOverviewAdapter careerOverviewAdapter;
    /**
     * Measured height of rankTitleLayout, set once inside the first global-layout callback.
     */
    public int height;


    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    public TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    public TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    public LinearLayout mNoDataLt;

    public CareerOverviewPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_career_overview;
    }

    @Override
    public void initData() {
        presenter = new CareerOverviewPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra(INTENT_PERSON_ID);

        noDataTv.setTextColor(getResources().getColor(R.color.color_white));


        // Vertical scrolling is turned off here, so this list does not scroll on its own; the
        // enclosing GradationScrollView scrolls the whole page.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Starts empty; showCareerOverviewData later clears and refills this same list in place,
        // so the adapter instance never changes.
        careerOverviewAdapter = new CareerOverviewAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(careerOverviewAdapter);

        initListeners();

        // Called last, after the adapter is attached, so a result that arrives at once still has a
        // list to fill.
        presenter.getCareer(userId);
    }


    private void initListeners() {
        // getTop() of the title is only meaningful after layout, so the scroll listener is
        // installed from the first layout callback and not directly.
        ViewTreeObserver vto = rankTitleLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so later layouts do not install
                // the scroll listener again.
                rankTitleLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = rankTitleLayout.getHeight();

                gradationScrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {

                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // We take the last son in the scrollview
                        scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
                        scrollView.getHeight();
                        scrollView.getScrollY();

                        // Show the pinned rank title once the original title has scrolled past
                        if (y <= 0) {
                            rankTitleViewLayout.setVisibility(View.INVISIBLE);
                        } else if (y >= rankTitleLayout.getTop()) {
                            rankTitleViewLayout.setVisibility(View.VISIBLE);
                        } else {
                            rankTitleViewLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("生涯总览");
        headerView.setRightImageView(R.mipmap.ic_share);
        return headerView;
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {

    }

    /**
     * Entry point for other screens; userId may be null, in which case initView reads null.
     */
    public static void startThis(Context context, String userId) {
        Intent intent = new Intent(context, CareerOverviewActivity.class);
        intent.putExtra(INTENT_PERSON_ID, userId);
        context.startActivity(intent);
    }

    /**
     * 显示生涯总览data
     *
     * @param bean
     */
    @Override
    public void showCareerOverviewData(CareerOverviewBean bean) {
        standingsTv.setText(bean.getTitleName());
        LoadImageUtils.loadCenterCropImage(this, bean.getTitleImage(), standingsIv, R.mipmap.default_image);
        // A seasonCount of 12 shows as "12场".
        numberTv.setText(bean.getSeasonCount() + "场");
        // A rate of 0.75 shows as "胜率75.0%". Multiplying by 100.0 makes the product a double,
        // which is formatted with exactly one decimal place.
        winRateTv.setText("胜率" + String.format(Locale.US, "%.1f", bean.getWiningRate() * 100.0) + "%");
        // The average is concatenated as is, with no rounding applied here.
        averageNumberWordsTv.setText("场均句数" + bean.getAverageCount());
        victoryPointsTv.setText(bean.getIntegral() + "胜点");

        // A null or empty list both take the else branch: the adapter is emptied and the no-data
        // layout is shown, so old rows never remain.
        if (bean.getFlyingCareerListVoList() != null && bean.getFlyingCareerListVoList().size() > 0) {
            // The adapter's own list is cleared and refilled rather than replaced, and
            // notifyDataSetChanged makes the RecyclerView redraw from it.
            careerOverviewAdapter.getMyResults().clear();
            careerOverviewAdapter.getMyResults().addAll(bean.getFlyingCareerListVoList());
            careerOverviewAdapter.notifyDataSetChanged();

            mNoDataLt.setVisibility(View.GONE);
        } else {
            careerOverviewAdapter.getMyResults().clear();
            careerOverviewAdapter.getMyResults().addAll(new ArrayList<>());
            careerOverviewAdapter.notifyDataSetChanged();

            mNoDataLt.setVisibility(View.VISIBLE);
        }
    }
}
