/*
 * Lists three practice games as fixed entries in a RecyclerView and opens the chosen game's screen
 * when an entry is tapped. Each entry bundles a background drawable, a title color, an icon and
 * two string resources. The adapter reports taps back through onItemClicked with the entry's
 * position. Pull-to-refresh and load-more are turned off, the entries are built locally in
 * initView, and the presenter is only created and initialized in initData.
 */
package com.galrovo.qysh.ui.activity.games;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GameListAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameListBean;
import com.galrovo.qysh.ui.activity.feihualing.FeihualingHomeActivity;
import com.galrovo.qysh.ui.iView.games.IGameListView;
import com.galrovo.qysh.ui.presenter.games.GameListPresenter;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表界面
 */
public class GameListActivity extends BaseHeaderActivity<GameListPresenter> implements IGameListView, GameListAdapter.OnItemClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public GameListAdapter mAdapter;
    public List<GameListBean> mData = new ArrayList<>();

    public GameListPresenter presenter;

    /**
     * Entry point for other screens; it puts no extras on the intent.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, GameListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_list;
    }

    @Override
    public void initData() {
        presenter = new GameListPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // refreshLayout is inherited, and both gestures are disabled because the entries here are
        // built in code rather than fetched.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The order of these adds is the contract with onItemClicked: 0 is the idiom chain, 1 is
        // feihualing and 2 is the terms game.
        mData.add(new GameListBean(R.drawable.shape_stroke_white_gradient_ffed80_f0b530_r8_bg, getColor(R.color.color_FFD57F2E), R.mipmap.idioms_lian_game, getString(R.string.game_idioms_xiao_text), getString(R.string.game_idioms_xiao_content_text)));
        mData.add(new GameListBean(R.drawable.shape_stroke_white_gradient_ff7d61_f43e36_r16_bg, getColor(R.color.white), R.mipmap.fei_hua_game, getString(R.string.game_fei_hua_text), getString(R.string.game_fei_hua_content_text)));
        mData.add(new GameListBean(R.drawable.shape_stroke_white_gradient_80d9ff_309ff0_r16_bg, getColor(R.color.white), R.mipmap.terms_bang_game, getString(R.string.terms_bang_title_text), getString(R.string.game_terms_bang_content_text)));
        mAdapter = new GameListAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // OVER_SCROLL_NEVER turns off the over-scroll edge effect on this short list.
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText(getString(R.string.game_practice_text));
        return headerView;
    }


    @Override
    public void onItemClicked(GameListBean item, int position) {
        // Dispatch goes by position, not by item fields, so reordering mData means changing these
        // branches too; any position above 2 does nothing.
        if (position == 0) {
            //成语接龙
            IdiomsLianStagesActivity.startThis(this, null);
        } else if (position == 1) {
            //飞花令游戏
            navigateTo(FeihualingHomeActivity.class);
        } else if (position == 2) {
            //名词邦
            TermsBangStagesActivity.startThis(this, null);
        }

    }

    @Override
    public void onNetError(String message) {
    }
}
