/*
 * Lists the flying-flower training levels. initView installs a vertical RecyclerView with an
 * adapter over an empty list, registers an item click handler, and then asks the presenter for the
 * training data. The presenter delivers the data to showTrainList, which swaps the adapter's
 * contents. Tapping a level opens WordsTokenActivity with that level's word data as an extra.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FeihualingTrainLevelAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.FlyingFlowersTrainBean;
import com.galrovo.qysh.bean.FlyingWordsVoListBean;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingTrainView;
import com.galrovo.qysh.ui.presenter.feihualing.FeihualingTrainPresenter;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 飞花令训练页
 * </pre>
 */
public class FeihualingTrainActivity extends BaseHeaderActivity<FeihualingTrainPresenter> implements IFeihualingTrainView {
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created in initData. initView calls getFlyingFlowersTrain on it, so it must already exist
     * when initView runs.
     */
    public FeihualingTrainPresenter presenter;
    public FeihualingTrainLevelAdapter feihualingTrainLevelAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feihualing_train;
    }

    @Override
    public void initData() {
        presenter = new FeihualingTrainPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts empty so the list can render before any data arrives, and showTrainList fills it
        // later.
        feihualingTrainLevelAdapter = new FeihualingTrainLevelAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(feihualingTrainLevelAdapter);
        feihualingTrainLevelAdapter.setOnItemClick(new FeihualingTrainLevelAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, FlyingWordsVoListBean wordsVoListBean, int time, int position) {
                // Only the tapped bean is forwarded, under the key wordsVoListBean, and the time
                // and position arguments are ignored. Putting the bean in an Intent requires its
                // class to be Serializable or Parcelable.
                startActivity(new Intent(FeihualingTrainActivity.this, WordsTokenActivity.class).putExtra("wordsVoListBean", wordsVoListBean));
            }
        });
        // Requested only after the adapter is set, because showTrainList writes into that adapter.
        presenter.getFlyingFlowersTrain();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText(getResources().getString(R.string.feihualing_home_training));
        return headerView;
    }

    @Override
    public void showTrainList(List<FlyingFlowersTrainBean> flyingFlowersTrainBeans) {
        // Clears and refills the adapter's own list in place, then a single notifyDataSetChanged
        // redraws every row. An empty result leaves the list blank.
        feihualingTrainLevelAdapter.getMyResults().clear();
        feihualingTrainLevelAdapter.getMyResults().addAll(flyingFlowersTrainBeans);
        feihualingTrainLevelAdapter.notifyDataSetChanged();
    }
}
