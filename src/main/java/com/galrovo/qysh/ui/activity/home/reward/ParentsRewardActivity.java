/*
 * Shows the parent reward screen. It has a horizontal row built from the bean total, a fixed list
 * of ways to earn beans, and a bean water view of rewards waiting to be received. initView uses
 * the presenter that initData creates, and ends by requesting the home data. The presenter answers
 * through showRewardHomeData. After a receive click it answers through showReceiveReward, which
 * clears the water view and requests the data again, so the screen is rebuilt from fresh server
 * data each time.
 */
package com.galrovo.qysh.ui.activity.home.reward;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.BeanCountAdapter;
import com.galrovo.qysh.adapter.ParentsRewardAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.RewardHomeBean;
import com.galrovo.qysh.bean.RewardListBean;
import com.galrovo.qysh.ui.iView.home.reward.IParentsRewardView;
import com.galrovo.qysh.ui.presenter.home.reward.ParentsRewardPresenter;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SugarBeanWaterView;

import java.util.ArrayList;
import java.util.List;

public class ParentsRewardActivity extends BaseHeaderActivity<ParentsRewardPresenter> implements IParentsRewardView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.bean_count_RecyclerView)
    public RecyclerView beanCountRecyclerView;
    @BindView(R.id.see_record_tv)
    public TextView seeRecordTv;
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.receive_tv)
    public TextView receiveTv;
    @BindView(R.id.open_app_tv)
    public TextView openAppTv;
    @BindView(R.id.m_bean_water_view)
    public SugarBeanWaterView mBeanWaterView;

    public ParentsRewardAdapter parentsRewardAdapter;
    public BeanCountAdapter beanCountAdapter;
    public List<RewardListBean> mWaters = new ArrayList<>();

    {
        // Fills mWaters with five items whose size is i plus a random value in [0, 4), truncated
        // to int. For example, i = 2 with Math.random() = 0.9 gives (int) 5.6 = 5.
        for (int i = 0; i < 5; i++) {
            int size = (int) (i + Math.random() * 4);
            mWaters.add(new RewardListBean(size, "item" + i));
        }
    }

    public ParentsRewardPresenter presenter;


    @Override
    public void initData() {
        presenter = new ParentsRewardPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The row is laid out horizontally, but this manager refuses horizontal scrolling, so the
        // cells stay fixed in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        beanCountRecyclerView.setLayoutManager(linearLayoutManager);

        // These are fixed rule lines. They are shown one per row in mRecyclerView through
        // ParentsRewardAdapter.
        List<String> list = new ArrayList<>();
        list.add("按时完成老师布置的任务；");
        list.add("完成每日打卡；");
        list.add("积极参与活动、秀秀分享，自主使用趣味闯关、有声读物等功能，可获得大量糖豆；");
        list.add("获取新的勋章和称谓时，均有相应的糖豆奖励；");
        list.add("学期结束时，系统会根据语言积累量、学习习惯、语言能力等维度进行综合评估，并赠送相应的糖豆。");

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager1);

        parentsRewardAdapter = new ParentsRewardAdapter(this, list);
        mRecyclerView.setAdapter(parentsRewardAdapter);

        //添加下划线
        openAppTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Relies on presenter having been created in initData; without it this call would throw a
        // NullPointerException.
        presenter.getRewardHomeData();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText("家长奖励");
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parents_reward;
    }

    @OnClick({R.id.see_record_tv, R.id.receive_tv})
    public void onClick(View view) {
        // Both ids bound by @OnClick arrive here, so any new clickable id needs both an entry in
        // the annotation and a case below.
        switch (view.getId()) {
            case R.id.see_record_tv:
                //查看记录
                navigateTo(ParentsRewardRecordActivity.class);
                break;
            case R.id.receive_tv:
                //领取奖励
                presenter.receiveReward();
                break;
        }
    }

    //领取奖励成功
    @Override
    public void showReceiveReward() {
        // Clears the old items before reloading. The water view is only refilled when the reloaded
        // list is non-empty, so without this step already received items would stay on screen.
        mBeanWaterView.removeAllView();
        presenter.getRewardHomeData();
    }

    //奖励首页数据
    @Override
    public void showRewardHomeData(RewardHomeBean data) {
        // The numeric bean count becomes its decimal text through string concatenation, and
        // StringUtils.StringToList turns that text into the list the count adapter displays.
        List<String> strings = StringUtils.StringToList(data.getBeansNum() + "");
        // A new adapter is created and set on every load, replacing the previous one instead of
        // updating it.
        beanCountAdapter = new BeanCountAdapter(this, strings);
        beanCountRecyclerView.setAdapter(beanCountAdapter);

        // A null or empty reward list leaves the water view as it is. After showReceiveReward has
        // cleared it, the view therefore stays empty.
        if (data.getRewardList() != null && data.getRewardList().size() > 0) {
            mBeanWaterView.setWaters(data.getRewardList());
        }
    }
}
