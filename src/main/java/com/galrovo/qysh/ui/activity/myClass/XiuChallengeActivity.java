/*
 * Screen that shows a challenge's text and how many tries remain today, and starts the challenge
 * from its commit button. Callers open it with startThis, which puts the id into the intent.
 * initView reads that id and asks the presenter for the content, so it works only if initData,
 * which creates the presenter, has already run. The presenter's callback showChallengeContentData
 * stores the bean and fills the views, and onClick depends on that stored bean. A
 * "XIUXIU_CHALLENGE_COMPLETE" message closes the screen.
 */
package com.galrovo.qysh.ui.activity.myClass;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.ChallengeContentBean;
import com.galrovo.qysh.ui.iView.myClass.IXiuChallengeView;
import com.galrovo.qysh.ui.presenter.myClass.XiuChallengePresenter;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.widget.HeaderView;

public class XiuChallengeActivity extends BaseHeaderActivity<XiuChallengePresenter> implements IXiuChallengeView {

    /**
     * Extra key written by startThis and read back in initView; both sides must use this same
     * constant.
     */
    public static final String CLASS_XIU_NEWS_DETAIL_DATA_ID = "CLASS_XIU_NEWS_DETAIL_DATA_ID";

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.commit_layout)
    public RelativeLayout commitLayout;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.more_line_view)
    public View moreLineView;
    @BindView(R.id.more_count_tv)
    public TextView moreCountTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;

    public XiuChallengePresenter presenter;
    /**
     * Null if the activity was started without the extra; it is passed on to the presenter
     * unchanged.
     */
    public String id;

    /**
     * Stays null until the first showChallengeContentData call; onClick treats null as content not
     * yet loaded.
     */
    public ChallengeContentBean challengeContentBean;

    @Override
    public void onRxMessage(String message) {
        // The base class handles the message first; any message other than the completion one
        // falls through the switch and does nothing here.
        super.onRxMessage(message);
        switch (message) {
            case "XIUXIU_CHALLENGE_COMPLETE":
                finish();
                break;
        }
    }

    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, XiuChallengeActivity.class);
        intent.putExtra(CLASS_XIU_NEWS_DETAIL_DATA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new XiuChallengePresenter(this, this);
        // The presenter is assigned here and used again in initView and onClick, so this has to
        // run before either of them.
        presenter.init();
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra(CLASS_XIU_NEWS_DETAIL_DATA_ID);
        presenter.getChallengeContent(id);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_black_header_back);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiu_challenge;
    }

    @OnClick({R.id.commit_layout, R.id.more_count_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_layout:
                // Does nothing until challengeContentBean is set by showChallengeContentData. A remaining
                // count of exactly 0 blocks the start with a toast.
                if (challengeContentBean == null) {
                    return;
                }
                // This check applies to VIP beans too: only getSurplusCount decides whether the
                // start is blocked, not the VIP flag.
                if (challengeContentBean.getSurplusCount() == 0) {
                    showToast("今日剩余挑战次数已用完!");
                    return;
                }
                presenter.startChallenge(this, id);
                break;
            case R.id.more_count_tv:
                // more_count_tv is hidden for VIP users in showChallengeContentData, so in
                // practice this jump is reached only from the non-VIP display.
                AppJumpUtils.jumpToParentVipCenter(this);
                break;
        }
    }

    @Override
    public void showChallengeContentData(ChallengeContentBean dataBean) {
        challengeContentBean = dataBean;
        // Only the value 1 counts as VIP; any other value takes the limited branch. For example,
        // isVip 0 with surplusCount 3 shows "今日剩余挑战次数：3次" and reveals the more-count link.
        if (dataBean.getIsVip() == 1) {
            countTv.setText("无限制");
            moreLineView.setVisibility(View.GONE);
            moreCountTv.setVisibility(View.GONE);
        } else {
            countTv.setText("今日剩余挑战次数：" + dataBean.getSurplusCount() + "次");
            moreLineView.setVisibility(View.VISIBLE);
            moreCountTv.setVisibility(View.VISIBLE);
        }
        // The challenge text is set in both branches, so it appears whatever the VIP state.
        contentTv.setText(dataBean.getChallengeContent());
    }
}
