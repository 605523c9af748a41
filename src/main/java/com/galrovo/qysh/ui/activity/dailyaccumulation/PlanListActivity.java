/*
 * Shows the daily-accumulation plan list as three fixed tabs (hot, idiom and poem plans), each
 * over a PlanListFragment page in a ViewPager, with a grade picker that works per page. The
 * presenter fetches the student's grades, and showStudentGrade builds the tabs, the pages and one
 * grade entry per page in pageGradeList. Tab clicks, page swipes and grade picks keep mData's
 * selection flags, mGradeData's selection flags, currentGradePos and the grade label in step. A
 * grade change is stored for the current page and posted on RxBus through changeGradeEvent,
 * carrying the page's plan id and the new grade id.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PagerAdapterHome;
import com.galrovo.qysh.adapter.PlanTabAdapter;
import com.galrovo.qysh.base.BaseDialog;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.bean.PlanTabBean;
import com.galrovo.qysh.bean.base.SelectHelper;
import com.galrovo.qysh.dialog.GradeSelectDialog;
import com.galrovo.qysh.popupWindow.GradeSelectPopupWindow;
import com.galrovo.qysh.ui.fragment.dailyaccumulation.PlanListFragment;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IPlanListView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.PlanListPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.CenterLayoutManager;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日积累计划列表页
 */
public class PlanListActivity extends BaseHeaderActivity<PlanListPresenter> implements IPlanListView, PlanTabAdapter.OnItemClickListener, ViewPager.OnPageChangeListener, GradeSelectPopupWindow.OnItemSelectListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.grade_tv)
    public TextView gradeTv;
    @BindView(R.id.arrow_iv)
    public ImageView arrowIv;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.shadow_v)
    public View shadowV;
    public PlanTabAdapter mAdapter;
    public CenterLayoutManager tabManager;
    public PlanListPresenter presenter;
    /**
     * Pages in tab order. Index i here matches index i in mData and index i in pageGradeList.
     */
    public ArrayList<Fragment> fragmentList = new ArrayList<>();
    public List<PlanTabBean> mData = new ArrayList<>();
    public List<GradeSelectBean> mGradeData = new ArrayList<>();
    public GradeSelectDialog gradeSelectDialog;
    /**
     * The grade chosen for each page, indexed by pager position. showStudentGrade fills it with
     * one entry per fragment, and every entry starts as the same grade object.
     */
    public List<GradeSelectBean> pageGradeList = new ArrayList<>();
    /**
     * One event object is reused for every grade change, and each post overwrites its two keys
     * before sending.
     */
    public MessageEvent changeGradeEvent = new MessageEvent("PLAN_LIST_GRADE_CHANGED");
    /**
     * 当前选中年级在年级列表中的位置
     */
    public int currentGradePos = 0;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context, PlanListActivity.class));
    }

    @Override
    public void initView() {
        // Relies on presenter, which initData assigns. The reply arrives in showStudentGrade,
        // where the tabs and pages are built.
        presenter.getStudentGrade();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText(getString(R.string.plan_list_title_text));
        return headerView;
    }

    @Override
    public void initData() {
        presenter = new PlanListPresenter(this, this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_list;
    }


    @Override
    public void onItemClicked(PlanTabBean bean, int position) {
        // Moves both the tab strip and the pager. The label comes from this page's own entry, so
        // each tab shows the grade last picked for it.
        tabManager.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position);
        mViewPager.setCurrentItem(position);
        gradeTv.setText(pageGradeList.get(position).getGradeName());
    }

    @Override
    public void onItemSelected(GradeSelectBean bean, int position) {
        // The picked grade replaces the entry for the page now showing in the pager.
        pageGradeList.set(mViewPager.getCurrentItem(), bean);
        gradeTv.setText(bean.getGradeName());
        changeGradeEvent.put("EVENT_DATA_ID", mData.get(position).getId());
        changeGradeEvent.put("EVENT_DATA_GRADE_ID", bean.getId());
        RxBus.getInstance().post(changeGradeEvent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Finds this page's stored grade in mGradeData, marks it selected and points
        // currentGradePos at it, so the picker opens on that row. If no id matches,
        // currentGradePos keeps its previous value.
        String gradeId = pageGradeList.get(position).getId();
        SelectHelper.selectAllSelectBeans(mGradeData, false);
        for (int i = 0; i < mGradeData.size(); i++) {
            if (mGradeData.get(i).getId().equals(gradeId)) {
                GradeSelectBean bean = mGradeData.get(i);
                bean.setSelect(true);
                mGradeData.set(i, bean);
                currentGradePos = i;
                break;
            }
        }


        // After this step only the tab at position is marked selected, and notifyDataSetChanged
        // redraws the strip.
        SelectHelper.selectAllSelectBeans(mData, false);
        PlanTabBean bean = mData.get(position);
        bean.setSelect(true);
        mData.set(position, bean);
        mAdapter.notifyDataSetChanged();
        tabManager.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position);
        gradeTv.setText(pageGradeList.get(position).getGradeName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.grade_layout})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this id, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.grade_layout:
                arrowIv.setImageResource(R.mipmap.ic_small_arrow_up);
                // Any earlier dialog is dismissed first, so a new one does not stack on top of it.
                if (gradeSelectDialog != null) {
                    gradeSelectDialog.dismiss();
                }
                gradeSelectDialog = new GradeSelectDialog();
                gradeSelectDialog.setOnGradeSelectListener(new GradeSelectDialog.OnGradeSelectListener() {

                    @Override
                    public void onGradeSelect(GradeSelectBean bean, int position) {
                        gradeSelectDialog.dismiss();
                        // The pick is stored for the current page only, and other pages keep their
                        // own grade. Example: on page 2, choosing the grade at row 3 sets
                        // pageGradeList[2], posts plan id "2" with that grade's id, and sets
                        // currentGradePos to 3.
                        pageGradeList.set(mViewPager.getCurrentItem(), bean);
                        gradeTv.setText(bean.getGradeName());
                        changeGradeEvent.put("EVENT_DATA_ID", mData.get(mViewPager.getCurrentItem()).getId());
                        changeGradeEvent.put("EVENT_DATA_GRADE_ID", bean.getId());
                        RxBus.getInstance().post(changeGradeEvent);
                        currentGradePos = position;
                    }
                });
                // The arrow points up while the dialog is open and turns back down whenever it is
                // dismissed, whether by a pick or otherwise.
                gradeSelectDialog.setDismissListanner(new BaseDialog.DismissListanner() {
                    @Override
                    public void onDialogMiss() {
                        arrowIv.setImageResource(R.mipmap.ic_small_arrow_down_green);
                    }
                });
                // mGradeData supplies the rows and currentGradePos the preselected row.
                gradeSelectDialog.showThis(getSupportFragmentManager(), GradeSelectDialog.class.getSimpleName(), mGradeData, currentGradePos);
                break;
        }
    }

    @Override
    public void showStudentGrade(List<GradeSelectBean> list) {
        // Copies the reply. A null or empty reply leaves a single placeholder grade, so index 0
        // used below always exists.
        mGradeData.clear();
        if (list != null) {
            mGradeData.addAll(list);
        }
        if (mGradeData.size() == 0) {
            mGradeData.add(new GradeSelectBean("", "全部", ""));
        }
        mData.add(new PlanTabBean("0", "热门计划"));
        // Every page starts on the user's grade id, or on the first grade's id when the user has
        // none.
        String gradeId = UserManager.getIns().getUser().getGradeId();
        gradeId = gradeId == null ? mGradeData.get(0).getId() : gradeId;
        fragmentList.add(PlanListFragment.newInstance("0", gradeId));
        mData.add(new PlanTabBean("1", "成语计划"));
        fragmentList.add(PlanListFragment.newInstance("1", gradeId));
        mData.add(new PlanTabBean("2", "古诗计划"));
        fragmentList.add(PlanListFragment.newInstance("2", gradeId));




        // The first tab starts selected to match pager item 0.
        PlanTabBean bean1 = mData.get(0);
        bean1.setSelect(true);
        mData.set(0, bean1);
        // Looks for the starting grade to mark it selected, set currentGradePos and fill the
        // label. With no match, currentGradePos keeps its current value (0 on first load) and the
        // label is left as it was.
        for (int i = 0; i < mGradeData.size(); i++) {
            if (mGradeData.get(i).getId().equals(gradeId)) {
                currentGradePos = i;
                GradeSelectBean bean = mGradeData.get(i);
                bean.setSelect(true);
                mGradeData.set(i, bean);
                gradeTv.setText(mGradeData.size() > i ? mGradeData.get(i).getGradeName() : "");
                break;
            }
        }

        // Three fragments give three entries, all the same grade bean, so pageGradeList lines up
        // with pager positions.
        for (int i = 0; i < fragmentList.size(); i++) {
            pageGradeList.add(mGradeData.get(currentGradePos));
        }
        tabManager = new CenterLayoutManager(this);
        tabManager.setOrientation(CenterLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(tabManager);
        mAdapter = new PlanTabAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(this);
        // A limit of 1000 is far above the three pages, so every page stays in memory while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(1000);
        mViewPager.setCurrentItem(0);

    }
}
