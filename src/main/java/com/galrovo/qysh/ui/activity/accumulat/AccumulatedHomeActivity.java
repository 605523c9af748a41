/*
 * Shows the accumulation home screen for one accumulation type. It reads the type and title from
 * the launching intent and takes the starting grade and volume from the logged-in user. It then
 * asks the presenter for the progress counts, the recommendation list and the student's grade
 * list. The presenter answers through the IAccumulatedHomeView callbacks, which fill the counters,
 * the horizontal recommendation list and the data for the two-level grade picker. gradeId,
 * gradeName and volume are shared state: the picker rewrites them and reloads the counts and
 * recommendations, and the detail and start-study buttons pass them on.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AccumulatedHomeRecommendAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulatedHomeDetailBean;
import com.galrovo.qysh.bean.AccumulationRecommendBean;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulatedHomeView;
import com.galrovo.qysh.ui.presenter.accumulat.AccumulatedHomePresenter;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积累首页
 */
public class AccumulatedHomeActivity extends BaseHeaderActivity<AccumulatedHomePresenter> implements IAccumulatedHomeView {

    /**
     * Intent extra keys written by startAccumulatedHomeActivity and read back in initView, so both
     * sides must use these same constants.
     */
    public static final String ACCUMULATED_HOME_DATA_NAME = "ACCUMULATED_HOME_DATA_NAME";
    public static final String ACCUMULATED_HOME_DATA_TYPE = "ACCUMULATED_HOME_DATA_TYPE";
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.accumulated_count_tv)
    TextView accumulatedCountTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.studying_count_tv)
    TextView studyingCountTv;
    @BindView(R.id.not_accumulated_count_tv)
    TextView notAccumulatedCountTv;
    @BindView(R.id.start_study_tv)
    TextView startStudyTv;
    @BindView(R.id.see_detail_tv)
    TextView seeDetailTv;
    @BindView(R.id.center_bg)
    ImageView centerBg;
    @BindView(R.id.recommend_tv)
    TextView recommendTv;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Rebuilt on every tap of the grade label, so its default position always follows the current
     * gradeId and volume.
     */
    private OptionsPickerView pvGreadeOptions;
    /**
     * options1Items holds one label per grade, and options2Items holds the matching list of volume
     * choices at the same index. Both are index-aligned with mData, which lets a picker position
     * map back to its GradeSelectBean.
     */
    private  ArrayList<String> options1Items = new ArrayList<>();
    private  ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private List<GradeSelectBean> mData =new ArrayList<>();
    private AccumulatedHomePresenter presenter;
    private int type;
    private String name;
    /**
     * The current selection starts from the user profile and is replaced by a picker choice. It is
     * sent with every presenter request and passed to the detail screen.
     */
    private String gradeId;
    private String gradeName;
    private String volume;
    private AccumulatedHomeDetailBean accumulatedHomeDetailBean;
    private AccumulatedHomeRecommendAdapter accumulatedHomeRecommendAdapter;


    /**
     *  页面跳转
     * @param context
     * @param type
     */
    public static void startAccumulatedHomeActivity(Context context, Integer type,String name) {
        Intent intent = new Intent(context, AccumulatedHomeActivity.class);
        intent.putExtra(ACCUMULATED_HOME_DATA_TYPE, type);
        intent.putExtra(ACCUMULATED_HOME_DATA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The presenter must exist before initView and onRxMessage call it.
        presenter = new AccumulatedHomePresenter(this,this);
        presenter.init();
    }

    @Override
    public void getStudentGrade(List<GradeSelectBean> list) {

              // Replaces the list rather than appending, so a refresh after SUBMIT_TASK does not
              // duplicate grades.
              mData.clear();
              mData.addAll(list);


            // Both option lists are cleared and rebuilt together with mData, one row per grade.
            // For example, 3 grades give 3 labels and 3 two-item volume lists.
            options1Items.clear();
            options2Items.clear();
            //年级数据准备
        for (int i =0;i<list.size();i++){
                        options1Items.add(list.get(i).getGradeName());
                        ArrayList<String> options2 =new ArrayList<>();
                        // Every grade gets the same two volume strings in this order, and
                        // initOptionPicker matches the volume field against them.
                        options2.add("\u4e0a");
                        options2.add("\u4e0b");
                        options2Items.add(options2);
        }

    }

    @Override
    public void initView() {
        // Falls back to -1 when the extra is missing.
        type = getIntent().getIntExtra(ACCUMULATED_HOME_DATA_TYPE, -1);
        name = getIntent().getStringExtra(ACCUMULATED_HOME_DATA_NAME);
        typeNameTv.setText(name);
        // Joins the grade name and volume with no separator, while a picker choice later writes
        // them with a space between.
        gradeTv.setText(UserManager.getIns().getUser().getGradeName()+UserManager.getIns().getUser().getVolume()+"");

        // Seeds the selection that the first three requests and the buttons use.
        this.gradeId = UserManager.getIns().getUser().getGradeId();
        this.gradeName = UserManager.getIns().getUser().getGradeName();
        this.volume = UserManager.getIns().getUser().getVolume();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts empty and is filled in place by showAccumulationRecommendList.
        accumulatedHomeRecommendAdapter = new AccumulatedHomeRecommendAdapter(this,new ArrayList<>());
        mRecyclerView.setAdapter(accumulatedHomeRecommendAdapter);

        accumulatedHomeRecommendAdapter.setOnAdapterClickedListener(new AccumulatedHomeRecommendAdapter.OnAdapterClickedListener() {
            @Override
            public void onItemClicked(AccumulationRecommendBean postion, int type) {
                // Uses the clicked item's own grade and volume, not the page selection. The outer
                // type is named through AccumulatedHomeActivity.this because the callback's type
                // parameter hides the field.
                presenter.getAccumulationExercise(AccumulatedHomeActivity.this,
                        null,postion.getGradeId(),
                        postion.getVolume(),null,AccumulatedHomeActivity.this.type,3,1);
            }
        });
        // 字体为：Barlow-SemiBold、Barlow-Medium
        Typeface typeFaceBold = Typeface.createFromAsset(this.getAssets(), "fonts/Barlow-SemiBold.ttf");
        // createFromAsset throws if the font file is not in the assets.
        Typeface typeFaceMedium = Typeface.createFromAsset(this.getAssets(), "fonts/Barlow-Medium.ttf");
        accumulatedCountTv.setTypeface(typeFaceBold);
        notAccumulatedCountTv.setTypeface(typeFaceMedium);
        studyingCountTv.setTypeface(typeFaceMedium);

        // Sends three independent requests whose results come back through the view callbacks in
        // any order.
        presenter.accumulationDetail(type,gradeId,volume);
        presenter.getAccumulationRecommend(type,gradeId);
        presenter.getStudentGrade();

    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_accumulated_home;
    }

    @OnClick({R.id.grade_tv, R.id.see_detail_tv, R.id.start_study_tv})
    public void onViewClicked(View view) {
        // One handler serves the three views listed in @OnClick, told apart by view id.
        switch (view.getId()) {
            case R.id.grade_tv:
                // Hides the keyboard before the picker dialog opens.
                hideKeyboard();
                initOptionPicker();
                break;
            case R.id.see_detail_tv:
                AccumulatedDetailActivity.startAccumulatedDetailActivity(this,type,gradeId,gradeName,volume);
                break;
            case R.id.start_study_tv:
                 // Starts study with the page's current grade and volume.
                 presenter.getAccumulationExercise(this,null,gradeId,volume,null,
                         type,1,0);
                break;
        }
    }

    @Override
    public void showAccumulationDetail(AccumulatedHomeDetailBean accumulatedHomeDetailBean) {
        this.accumulatedHomeDetailBean=accumulatedHomeDetailBean;
        // Concatenating an empty string turns each count into text.
        accumulatedCountTv.setText(accumulatedHomeDetailBean.getFinish()+"");
        studyingCountTv.setText(accumulatedHomeDetailBean.getDoIt()+"");
        notAccumulatedCountTv.setText(accumulatedHomeDetailBean.getNotFinished()+"");
        // Builds the tip text around the surmount value followed by a percent sign.
        tipTv.setText("\u8d85\u8d8a\u540c\u5e74\u7ea7"+accumulatedHomeDetailBean.getSurmount()+"%\u7684\u5b66\u751f");
    }

    @Override
    public void showAccumulationRecommendList(List<AccumulationRecommendBean> list) {
        // Swaps the adapter's list contents in place, then redraws every row.
        accumulatedHomeRecommendAdapter.getMyResults().clear();
        accumulatedHomeRecommendAdapter.getMyResults().addAll(list);
        accumulatedHomeRecommendAdapter.notifyDataSetChanged();

    }

    /**
     *年级选择弹框
     */
    private  void initOptionPicker() {//条件选择器初始化
        // Finds the row of the current gradeId. The last match wins, and no match leaves row 0
        // selected.
        int option1 = 0;
        for (int i=0;i<mData.size();i++){
            if(mData.get(i).getId().equals(gradeId))
            {
                option1=i;
            }
        }
        // Finds the volume's index in that row. The bound check skips the loop while no grades
        // have loaded, which leaves 0,0. For example, if gradeId matches row 2 and volume equals
        // the second string, the picker opens at (2,1).
        int option2 = 0;
        for (int i=0;option1<options2Items.size() && i<options2Items.get(option1).size();i++){
            if(options2Items.get(option1).get(i).equals(volume))
            {
                option2=i;
            }
        }
        pvGreadeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                gradeId=mData.get(options1).getId()+"";
                // Reads the choice back through the parallel lists, which stay aligned with mData
                // because getStudentGrade rebuilds all three together.
                volume= options2Items.get(options1).get(options2);
                gradeName=mData.get(options1).getGradeName();
                gradeTv.setText(mData.get(options1).getGradeName()+" "+options2Items.get(options1).get(options2));
                // Reloads only the counts and recommendations for the new selection. The grade
                // list is not requested again.
                presenter.accumulationDetail(type,gradeId,volume);
                presenter.getAccumulationRecommend(type,gradeId);
            }

        })
                .setTitleText("\u5e74\u7ea7\u9009\u62e9")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_FC6657))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_FC6657))//取消按钮文字颜色
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(option1, option2)//设置默认选中项
                .isRestoreItem(true)//切换选项后是否恢复之前的位置
                .isCenterLabel(false) //是否只显示中间的label 默认显示三个  对应显示三个单位
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Two lists make a two-level picker, and the third column stays unused, which is why its
        // labels are empty.
        pvGreadeOptions.setPicker(options1Items, options2Items);//二级选择器
        pvGreadeOptions.show();

    }

    /**
     * 接收消息
     *
     * @param msg 接收到的消息类型
     */
    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // After a task is submitted, all three requests are repeated so the counts,
        // recommendations and grades are current.
        if (msg.equals("SUBMIT_TASK")) {
            presenter.accumulationDetail(type,gradeId,volume);
            presenter.getAccumulationRecommend(type,gradeId);
            presenter.getStudentGrade();

        }
    }

}
