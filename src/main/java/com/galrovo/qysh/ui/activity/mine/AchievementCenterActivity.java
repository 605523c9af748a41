/*
 * Shows a user's medal summary and a three-column grid of achievements for one grade and volume,
 * with tabs for all, permanent and semester medals. initData creates the presenter; initView then
 * reads the logged-in user's grade and volume and sends three presenter requests. The presenter
 * answers through the show* callbacks, which fill the header, the grid and the grade list for the
 * semester dialog. gradeName, volume and type are shared state that every later summary or list
 * request reuses, so tab clicks and semester picks combine instead of resetting each other.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AchievementCenterAdapter;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.AchievementListBean;
import com.galrovo.qysh.bean.AllAchievementBean;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.dialog.SemesterSelectDialog;
import com.galrovo.qysh.ui.iView.mine.IAchievementCenterView;
import com.galrovo.qysh.ui.presenter.mine.AchievementCenterPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.MRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：成就中心
 */
public class AchievementCenterActivity extends BaseActivity<AchievementCenterPresenter> implements IAchievementCenterView {

    /**
     * Created in initData; initView and every click handler call through it, so it must exist
     * before initView runs.
     */
    public AchievementCenterPresenter presenter;

    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.medal_iv)
    public ImageView medalIv;
    @BindView(R.id.medal_name_tv)
    public TextView medalNameTv;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.label_all_tv)
    public TextView labelAllTv;
    @BindView(R.id.label_permanent_medal_tv)
    public TextView labelPermanentMedalTv;
    @BindView(R.id.label_semester_medal_tv)
    public TextView labelSemesterMedalTv;
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    public AchievementCenterAdapter achievementCenterAdapter;

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.permanent_medal_count_tv)
    public TextView permanentMedalCountTv;
    @BindView(R.id.semester_medal_count_tv)
    public TextView semesterMedalCountTv;
    @BindView(R.id.level_bar)
    public MRatingBar levelBar;
    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;
    @BindView(R.id.date_tv)
    public TextView dateTv;

    /**
     * Grade and volume currently shown. They start from the logged-in user, are replaced when an
     * entry is picked in the semester dialog, and are passed to every request and to the detail
     * screen.
     */
    public String gradeName;
    public String volume;

    /**
     * Tab filter sent with each list request: null for the all tab, 1 for the permanent tab, 2 for
     * the semester tab. It starts null, so the first load in initView asks for all.
     */
    public Integer type;

    public SemesterSelectDialog semesterSelectDialog;
    /**
     * Starts empty and is replaced by showGradeList. The semester dialog receives whatever list is
     * held when it opens, so it gets the empty list if the grade answer has not arrived yet.
     */
    public List<GradeListBean> gradeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_achievement_center;
    }

    @Override
    public void initData() {
        presenter = new AchievementCenterPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Three items per row; the adapter starts with an empty list and is filled later by
        // showAchievementList.
        GridLayoutManager layoutZoo = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutZoo);
        achievementCenterAdapter = new AchievementCenterAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(achievementCenterAdapter);

        // The listener reads gradeName and volume when the item is tapped, so the detail screen
        // gets the semester chosen at that moment. The item's id is turned into a string before it
        // is passed along.
        achievementCenterAdapter.setOnItemClick(new AchievementCenterAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, AchievementListBean data, int positions, int tag) {
                AchievementCenterDetailActivity.startThis(AchievementCenterActivity.this, data.getType(), gradeName, volume, data.getId() + "");
            }
        });


        gradeName = UserManager.getIns().getUser().getGradeName();
        volume = UserManager.getIns().getUser().getVolume();
        // Grade and volume are joined with no separator to form the title.
        titleTv.setText(gradeName + volume);

        // The three requests are independent; their answers may arrive in any order because each
        // one lands in its own show method.
        presenter.getAllAchievement(gradeName, volume);
        presenter.getAchievementList(type, gradeName, volume);
        presenter.getAchievementGrade();
    }

    @OnClick({R.id.back_iv, R.id.right_tv, R.id.label_all_tv, R.id.label_permanent_medal_tv, R.id.label_semester_medal_tv})
    public void onClick(View view) {
        // Each tab case darkens its own label, greys the other two, gives only its own label a
        // background, stores the new type and reloads the list with the current grade and volume.
        // The header summary is not reloaded when the tab changes.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.label_all_tv:
                labelAllTv.setTextColor(getResources().getColor(R.color.color_36363A));
                labelPermanentMedalTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                labelSemesterMedalTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                labelAllTv.setBackgroundResource(R.mipmap.achievement_center_l);
                labelPermanentMedalTv.setBackground(null);
                labelSemesterMedalTv.setBackground(null);
                type = null;
                presenter.getAchievementList(type, gradeName, volume);
                break;
            case R.id.label_permanent_medal_tv:
                labelAllTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                labelPermanentMedalTv.setTextColor(getResources().getColor(R.color.color_36363A));
                labelSemesterMedalTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                labelAllTv.setBackground(null);
                labelPermanentMedalTv.setBackgroundResource(R.mipmap.achievement_center_c);
                labelSemesterMedalTv.setBackground(null);
                type = 1;
                presenter.getAchievementList(type, gradeName, volume);
                break;
            case R.id.label_semester_medal_tv:
                labelAllTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                labelPermanentMedalTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                labelSemesterMedalTv.setTextColor(getResources().getColor(R.color.color_36363A));
                labelAllTv.setBackground(null);
                labelPermanentMedalTv.setBackground(null);
                labelSemesterMedalTv.setBackgroundResource(R.mipmap.achievement_center_c);
                type = 2;
                presenter.getAchievementList(type, gradeName, volume);
                break;
            case R.id.right_tv:
                // A new dialog is built on each click. Picking an entry updates grade, volume and
                // title, then reloads both the summary and the list with the current tab type
                // kept; the grade list itself is not fetched again.
                semesterSelectDialog = new SemesterSelectDialog(this, getWindowManager(), gradeList, gradeName, volume);
                semesterSelectDialog.show();
                semesterSelectDialog.setClickListener(new SemesterSelectDialog.ClickListenerInterface() {
                    @Override
                    public void onDialogClick(View view, GradeListBean data) {
                        gradeName = data.getGrade();
                        volume = data.getVolume();
                        titleTv.setText(gradeName + volume);
                        presenter.getAllAchievement(gradeName, volume);
                        presenter.getAchievementList(type, gradeName, volume);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showAchievementList(List<AchievementListBean> data) {
        // Refills the adapter's own list in place rather than setting a new adapter, so the click
        // listener set in initView stays attached; an empty result clears the grid.
        achievementCenterAdapter.getMyResults().clear();
        achievementCenterAdapter.getMyResults().addAll(data);
        achievementCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllAchievementData(AllAchievementBean data) {
        // Transparent colour is used for the image while it loads. A blank or null name shows a
        // fixed placeholder text instead.
        LoadImageUtils.loadImage(this, data.getImage(), medalIv, R.color.transparent);
        if (!TextUtils.isEmpty(data.getName())) {
            medalNameTv.setText(data.getName());
        } else {
            medalNameTv.setText("暂未获得勋章");
        }
        // Counts are appended to fixed labels as returned, e.g. a permanent count of 3 reads
        // 永久勋章：3.
        permanentMedalCountTv.setText("永久勋章：" + data.getPermanent());
        semesterMedalCountTv.setText("学期勋章：" + data.getBeOverdue());
        dateTv.setText(data.getSemester());
        // bestLevel picks the header state: true hides the bar and the tip and uses the gradient
        // drawable, false shows both with the plain colour, and null hides both with the plain
        // colour.
        if (data.getBestLevel() != null) {
            if (data.getBestLevel()) {
                levelBar.setVisibility(View.GONE);
                tipTv.setVisibility(View.GONE);
                contentLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_d45d1a_f9a526_bg));
            } else {
                levelBar.setVisibility(View.VISIBLE);
                // The bar is given getLevel() as its first number and getLevel() minus
                // getGetLevel() as a float; for example, level 5 and getGetLevel 2 pass 5 and 3.0.
                // The tip shows getGetLevel() as the number of medals still needed.
                levelBar.setStarCount(this, data.getLevel(), Float.valueOf(data.getLevel() - data.getGetLevel()));
                tipTv.setVisibility(View.VISIBLE);
                tipTv.setText("还差" + data.getGetLevel() + "个勋章升级");
                contentLayout.setBackgroundColor(getResources().getColor(R.color.color_203B63));
            }
        } else {
            levelBar.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_203B63));
        }
    }

    @Override
    public void showGradeList(List<GradeListBean> data) {
        // Only a reference to the list is kept. Just the next dialog opened sees it, not one
        // already on screen.
        gradeList = data;
    }
}
