/*
 * Shows the rules of one game in a WebView, chosen by a string extra that the two static starters
 * set. initView maps the extra to a numeric rule type and asks the presenter for that type. The
 * presenter answers through showGameLevelRule with a URL, which is then loaded into the WebView.
 * Back, from either the system key or the header arrow, first steps back through the WebView's
 * history and closes the screen only when there is no history left.
 */
package com.galrovo.qysh.ui.activity.games;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.ui.iView.games.IGameRulesView;
import com.galrovo.qysh.ui.presenter.games.GameRulesPresenter;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 游戏规则
 */
public class GameRulesActivity extends BaseHeaderActivity<GameRulesPresenter> implements IGameRulesView {
    /**
     * Intent key whose value is one of the two RULE_ constants below.
     */
    public static final String GAME_RULES_DATA_TYPE = "GAME_RULES_DATA_TYPE";
    public static final String RULE_IDIOMS_LIAN = "RULE_IDIOMS_LIAN";
    public static final String RULE_TERMS_BANG = "RULE_TERMS_BANG";

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.mWebView)
    public WebView mWebView;

    public GameRulesPresenter presenter;

    public String type;


    public static void startIdiomsLianRules(Context context) {
        Intent intent = new Intent(context, GameRulesActivity.class);
        intent.putExtra(GAME_RULES_DATA_TYPE, RULE_IDIOMS_LIAN);
        context.startActivity(intent);
    }

    public static void startTermsBangRules(Context context) {
        Intent intent = new Intent(context, GameRulesActivity.class);
        intent.putExtra(GAME_RULES_DATA_TYPE, RULE_TERMS_BANG);
        context.startActivity(intent);
    }

    /**
     * Closes the screen at once, skipping the WebView history check that onLeftImageClicked does.
     */
    @Override
    public void backNativePage() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_rules;
    }

    @Override
    public void initData() {
        presenter = new GameRulesPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra(GAME_RULES_DATA_TYPE);
        // The idiom-chain rules map to 1, and any other value, including RULE_TERMS_BANG, maps to
        // 0.
        presenter.gameLevelRule(type.equals(RULE_IDIOMS_LIAN) ? 1 : 0);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText(getString(R.string.rule_title_text));
        return headerView;
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same history check as the header arrow.
        onLeftImageClicked();
    }

    @Override
    public void onLeftImageClicked() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void showGameLevelRule(String contentUrl) {
        // A null URL leaves the WebView empty.
        if (contentUrl != null) {
            presenter.initWebView(mWebView, contentUrl, false, false);
        }
    }
}
