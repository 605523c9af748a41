/*
 * Shows a student's growth record for one grade and semester volume, split into six fragment pages
 * in a ViewPager that a row of six tab labels selects. The grade id, volume text and volume number
 * start from the logged-in user. They are handed to every page fragment at creation and stay as
 * shared state that the semester dialog can later change. The presenter fills the grade list the
 * dialog offers. When a pick differs from the current grade or volume, each fragment gets the new
 * values through setGrade and an RxBus event announces the change, while page changes restyle the
 * labels and tell the voice fragment the index.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MyViewPagerAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.dialog.SemesterSelectDialog;
import com.galrovo.qysh.ui.fragment.mine.GrowthTrackAccumulateFragment;
import com.galrovo.qysh.ui.fragment.mine.GrowthTrackHabitFragment;
import com.galrovo.qysh.ui.fragment.mine.GrowthTrackLanguageCompetenceFragment;
import com.galrovo.qysh.ui.fragment.mine.GrowthTrackTaskFragment;
import com.galrovo.qysh.ui.fragment.mine.GrowthTrackVoiceFragment;
import com.galrovo.qysh.ui.fragment.mine.GrowthTrackWritingFragment;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackView;
import com.galrovo.qysh.ui.presenter.mine.GrowthTrackPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长记录
 */

public class GrowthTrackActivity extends BaseHeaderActivity<GrowthTrackPresenter> implements IGrowthTrackView, ViewPager.OnPageChangeListener, HeaderView.OnHeaderClickListener {

    /**
     * Key under which the chosen GradeListBean is carried in the SELECT_NEW_GRADE event posted to
     * RxBus.
     */
    public static final String EVENT_DATA_CHANGE_GRADE = "EVENT_DATA_CHANGE_GRADE";
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.all_tv)
    public TextView allTv;
    @BindView(R.id.task_tv)
    public TextView taskTv;
    @BindView(R.id.accumulate_tv)
    public TextView accumulateTv;
    @BindView(R.id.habit_tv)
    public TextView habitTv;
    @BindView(R.id.language_competence_tv)
    public TextView languageCompetenceTv;
    @BindView(R.id.voice_tv)
    public TextView voiceTv;
    @BindView(R.id.writing_tv)
    public TextView writingTv;
    @BindView(R.id.m_ViewPager)
    public ViewPager mViewPager;

    public GrowthTrackTaskFragment growthTrackTaskFragment;
    public GrowthTrackAccumulateFragment growthTrackAccumulateFragment;
    public GrowthTrackHabitFragment growthTrackHabitFragment;
    public GrowthTrackLanguageCompetenceFragment growthTrackLanguageCompetenceFragment;
    public GrowthTrackVoiceFragment growthTrackVoiceFragment;
    public GrowthTrackWritingFragment growthTrackWritingFragment;
    public MyViewPagerAdapter pagerAdapter;
    /**
     * Page order here must match textViewList and the indexes 0 to 5 used in onClick, since
     * setLabelView and setCurrentItem both address pages by position.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public List<TextView> textViewList = new ArrayList<>();
    public SemesterSelectDialog semesterSelectDialog;
    /**
     * Empty until showGradeList runs, so a dialog opened before the presenter answers is given no
     * grades.
     */
    public List<GradeListBean> gradeList = new ArrayList<>();
    public GrowthTrackPresenter presenter;
    public String gradeName;
    public String volume;
    public String gradeId;
    /**
     * 0 when the volume text equals 上 and 1 otherwise; compared with a picked bean's volume number
     * to detect a change.
     */
    public int volumeNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_growth_track;
    }

    @Override
    public void initView() {
        gradeName = UserManager.getIns().getUser().getGradeName();
        volume = UserManager.getIns().getUser().getVolume();
        // Concatenation turns the numeric id into its string form, e.g. 3 becomes "3", which is
        // the form compared in the dialog callback and passed to the fragments.
        gradeId = "" + UserManager.getIns().getUser().getGradeId();
        volumeNum = UserManager.getIns().getUser().getVolume().equals("上") ? 0 : 1;
        allTv.setText(gradeName + volume);
        // all_tv is left out of this list, so setLabelView never restyles it.
        textViewList.add(taskTv);
        textViewList.add(accumulateTv);
        textViewList.add(habitTv);
        textViewList.add(languageCompetenceTv);
        textViewList.add(voiceTv);
        textViewList.add(writingTv);
        growthTrackTaskFragment = GrowthTrackTaskFragment.newInstance(gradeId, volumeNum);
        growthTrackAccumulateFragment = GrowthTrackAccumulateFragment.newInstance(gradeId, volumeNum);
        // Only the habit page receives the volume text in addition to the volume number.
        growthTrackHabitFragment = GrowthTrackHabitFragment.newInstance(gradeId, volumeNum, volume);
        growthTrackLanguageCompetenceFragment = GrowthTrackLanguageCompetenceFragment.newInstance(gradeId, volumeNum);
        growthTrackVoiceFragment = GrowthTrackVoiceFragment.newInstance(gradeId, volumeNum);
        growthTrackWritingFragment = GrowthTrackWritingFragment.newInstance(gradeId, volumeNum);
        fragmentList.add(growthTrackTaskFragment);
        fragmentList.add(growthTrackAccumulateFragment);
        fragmentList.add(growthTrackHabitFragment);
        fragmentList.add(growthTrackLanguageCompetenceFragment);
        fragmentList.add(growthTrackVoiceFragment);
        fragmentList.add(growthTrackWritingFragment);
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Relies on presenter already being assigned in initData; the reply arrives through
        // showGradeList.
        presenter.getAchievementGrade();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("成长轨迹");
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

    @OnClick({R.id.task_tv, R.id.accumulate_tv, R.id.habit_tv, R.id.language_competence_tv, R.id.voice_tv, R.id.writing_tv, R.id.all_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_tv:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.accumulate_tv:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.habit_tv:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.language_competence_tv:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.voice_tv:
                mViewPager.setCurrentItem(4);
                break;
            case R.id.writing_tv:
                mViewPager.setCurrentItem(5);
                break;
            case R.id.all_tv:
                // A new dialog is built on every tap, given the current grade list and the current
                // name and volume as its preselection.
                semesterSelectDialog = new SemesterSelectDialog(this, getWindowManager(), gradeList, gradeName, volume);
                semesterSelectDialog.show();
                semesterSelectDialog.setClickListener(new SemesterSelectDialog.ClickListenerInterface() {
                    @Override
                    public void onDialogClick(View popupWindowView, GradeListBean bean) {
                        // The label text always follows the pick, while fragments and other
                        // listeners are told only when the grade id or volume number actually
                        // differ.
                        gradeName = bean.getGrade();
                        volume = bean.getVolume();
                        allTv.setText(gradeName + volume);
                        // Example: with gradeId "3" and volumeNum 0, picking grade 3 volume number
                        // 1 differs in volume, so fields update, fragments reload and the event is
                        // posted; picking grade 3 volume number 0 again stops here.
                        if (bean.getVolumeNum() != volumeNum || !("" + bean.getGradeId()).equals(gradeId)) {
                            volumeNum = bean.getVolumeNum();
                            gradeId = "" + bean.getGradeId();
                            // The fields must be updated before this call, since setGrade reads
                            // gradeId and volumeNum from them.
                            setGrade();
                            MessageEvent messageEvent = new MessageEvent("SELECT_NEW_GRADE");
                            messageEvent.put(EVENT_DATA_CHANGE_GRADE, bean);
                            RxBus.getInstance().post(messageEvent);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Pushes the current selection to each page fragment that exists; the null checks skip any
     * fragment field not yet assigned.
     */
    private void setGrade(){
        if(growthTrackTaskFragment!=null){
            growthTrackTaskFragment.setGradeData(gradeId,volumeNum);
        }
        if(growthTrackAccumulateFragment!=null){
            growthTrackAccumulateFragment.setGradeData(gradeId,volumeNum);
        }
        if(growthTrackHabitFragment!=null){
            growthTrackHabitFragment.setGradeData(gradeId,volumeNum,volume);
        }
        if(growthTrackLanguageCompetenceFragment!=null){
            growthTrackLanguageCompetenceFragment.setGradeData(gradeId,volumeNum);
        }
        if(growthTrackVoiceFragment!=null){
            growthTrackVoiceFragment.setGradeData(gradeId,volumeNum);
        }
        if(growthTrackWritingFragment!=null){
            growthTrackWritingFragment.setGradeData(gradeId,volumeNum);
        }
    }

    /**
     * Highlights the label at position and gives every other label the plain style; a position
     * outside 0 to 5 leaves all labels plain.
     */
    private void setLabelView(final int position) {
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == position) {
                textViewList.get(i).setTextColor(getResources().getColor(R.color.color_1AD67E));
                textViewList.get(i).setBackground(getResources().getDrawable(R.drawable.shape_stroke_c1ad67e_solid_ce61ad67e_r8_bg));
            } else {
                textViewList.get(i).setTextColor(getResources().getColor(R.color.color_6A6A6F));
                textViewList.get(i).setBackground(getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setLabelView(position);
        // The voice fragment receives every selected page index, not only the index of its own
        // page.
        if (growthTrackVoiceFragment != null) {
            growthTrackVoiceFragment.setLabelIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showGradeList(List<GradeListBean> beans) {
        // Replaces the list reference, so only dialogs opened after this call see the new grades.
        gradeList = beans;
    }

    /**
     * 提供给外部访问的参数
     */
    public int getVolumeNum() {
        return volumeNum;
    }

    /**
     * 提供给外部访问的参数
     */
    public String getVolume() {
        return volume;
    }

    /**
     * 提供给外部访问的参数
     */
    public String getGradeId() {
        return gradeId;
    }

    @Override
    public void initData() {
        // The presenter is created here and initView calls it, so this must run before initView.
        presenter = new GrowthTrackPresenter(this, this);
        presenter.init();
    }
}
