/*
 * Shows one flying-flower challenge level. initView reads the level id from the launching Intent
 * and asks the presenter for its start data. The presenter answers through showStartGameData,
 * which caches word, wordId and verse in fields and fills the three text views. The commit button
 * hands those cached values back to the presenter to begin the challenge, and the ranking button
 * opens the ranking list for the same word. Two bus messages either close the page or refetch the
 * level data for another round.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.StartGameDataBean;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingLevelsWordsDetailView;
import com.galrovo.qysh.ui.presenter.feihualing.FeihualingLevelsWordsDetailPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

/**
 * <pre>
 *     desc   : 飞花闯关详情页
 * </pre>
 */
public class FeihualingLevelsWordsDetailActivity extends BaseHeaderActivity<FeihualingLevelsWordsDetailPresenter> implements IFeihualingLevelsWordsDetailView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.record_tv)
    public TextView recordTv;
    @BindView(R.id.start_layout)
    public LinearLayout startLayout;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.commit_tv)
    public StrokeTextView commitTv;
    @BindView(R.id.ranking_list_tv)
    public LinearLayout rankingListTv;

    /**
     * Created in initData and used by initView, the click handler and onRxMessage, so it must
     * exist before any of them runs.
     */
    public FeihualingLevelsWordsDetailPresenter presenter;

    public String id;
    /**
     * word, wordId and verse stay null until showStartGameData runs; only the commit handler
     * checks word for this.
     */
    public String word;
    public String wordId;
    public String verse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feihualing_levels_words_detail;
    }

    @Override
    public void onRxMessage(String s) {
        super.onRxMessage(s);
        // A message asking for another battle closes this page, while a replay message refetches
        // the start data for the same level id.
        if (s.equals("REQUEST_GAME_BATTLE_AGAIN")) {
            finish();
        } else if (s.equals("REQUEST_GAME_BATTLE_REPLAY")) {
            presenter.getStartGameData(id);
        }
    }

    @Override
    public void initData() {
        presenter = new FeihualingLevelsWordsDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        presenter.getStartGameData(id);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("飞花闯关");
        return headerView;
    }

    @OnClick({R.id.commit_tv, R.id.ranking_list_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // Stops the challenge from starting before showStartGameData has filled the cached
                // fields, or when the returned word is empty.
                if (TextUtils.isEmpty(word)) {
                    showToast("数据异常");
                    return;
                }
                presenter.startBreakThrough(this, id, word, wordId, verse);
                break;
            case R.id.ranking_list_tv:
                // No empty check is made here, so word and wordId are passed on exactly as cached.
                FeihualingFightWordsRankingListActivity.startFeihualingFightWordsRankingListActivity(this, 0, word, wordId);
                break;
        }
    }

    @Override
    public void showStartGameData(StartGameDataBean startGameDataBean) {
        word = startGameDataBean.getWord();
        // Converted to a string for the presenter and ranking calls, so an id of 12 becomes "12".
        wordId = startGameDataBean.getId() + "";
        verse = startGameDataBean.getVerse();
        contentTv.setText(startGameDataBean.getWord());
        // With a record of 5, the label reads 历史闯关最高记录：5句.
        recordTv.setText("历史闯关最高记录：" + startGameDataBean.getRecord() + "句");
        tipTv.setText("正确回答" + startGameDataBean.getFlyingCount() + "句飞花诗句，即可闯关成功");
    }
}
