/*
 * Lists the game's level groups under the player's avatar, level and word count. initView attaches
 * an empty adapter and asks the presenter for data; showGameLevelListData refills the adapter's
 * list in place. Tapping a word in an unlocked group opens its detail page, a locked group shows a
 * toast with the level it needs, and two bus messages trigger a reload.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FeihualingLevelsListAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameLevelListBean;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingLevelsListView;
import com.galrovo.qysh.ui.presenter.feihualing.FeihualingLevelsListPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FeihualingLevelsListActivity extends BaseHeaderActivity<FeihualingLevelsListPresenter> implements IFeihualingLevelsListView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.avatar_iv)
    public CircleImageView avatarIv;
    @BindView(R.id.level_tv)
    public TextView levelTv;
    @BindView(R.id.has_words_tv)
    public TextView hasWordsTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    public FeihualingLevelsListPresenter presenter;
    /**
     * Created in initView with an empty list; its list is refilled on each response, never
     * replaced.
     */
    public FeihualingLevelsListAdapter feihualingLevelsListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feihualing_levels_list;
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("飞花闯关");
        return headerView;
    }

    @Override
    public void initData() {
        // Has to run before initView, which calls the presenter at its end.
        presenter = new FeihualingLevelsListPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        feihualingLevelsListAdapter = new FeihualingLevelsListAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(feihualingLevelsListAdapter);
        feihualingLevelsListAdapter.setOnItemClick(new FeihualingLevelsListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, GameLevelListBean.FlowersGameLevelsBean.FlyingWordsVoListBean flyingWordsVoListBean, int position, int subitemPosition) {
                // A group opens only when getUnlocking() returns exactly 1; any other value counts
                // as locked and the toast reports that group's getLevel().
                if (feihualingLevelsListAdapter.getMyResults().get(position).getUnlocking() == 1) {
                    // The word's id is passed as a String extra under the key "id".
                    startActivity(new Intent(FeihualingLevelsListActivity.this, FeihualingLevelsWordsDetailActivity.class)
                    .putExtra("id",""+flyingWordsVoListBean.getId()));
                } else {
                    showToast("闯关等级达到" + feihualingLevelsListAdapter.getMyResults().get(position).getLevel() + "级才可解锁");
                }
            }
        });
        // Requested after the adapter is attached, so the response always finds an adapter to
        // fill.
        presenter.getGameLevelList();
    }


    @Override
    public void showGameLevelListData(GameLevelListBean bean) {
        LoadImageUtils.loadCircleImage(this, bean.getAvatar(), avatarIv);
        levelTv.setText("LV." + bean.getGameLevel());
        // The word count fills the placeholder of the feihualing_home_training_content string.
        hasWordsTv.setText(getString(R.string.feihualing_home_training_content, bean.getWordCount()));
        // Clearing and refilling the same list keeps the adapter's reference valid; an empty group
        // list from the server leaves the list empty.
        feihualingLevelsListAdapter.getMyResults().clear();
        feihualingLevelsListAdapter.getMyResults().addAll(bean.getFlowersGameLevels());
        feihualingLevelsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // Either message re-fetches the whole list, so level and unlock state reflect the battle
        // that just ended or is repeated.
        if (msg.equals("REQUEST_GAME_BATTLE_AGAIN")) {
            presenter.getGameLevelList();
        } else if (msg.equals("REQUEST_GAME_BATTLE_OVER")) {
            presenter.getGameLevelList();
        }
    }
}
