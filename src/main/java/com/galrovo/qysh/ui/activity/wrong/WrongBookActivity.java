/*
 * Shows how many wrong exercises are waiting for revision and how many are already revised, and
 * opens the matching list screens. The presenter is created in initData and asked for the counts
 * in initView. Its result arrives in getWrongBookHome, which caches the bean and fills both
 * counters. The cached bean gates the pending-revision button, and a bus message announcing a
 * submitted revision fetches fresh counts.
 */
package com.galrovo.qysh.ui.activity.wrong;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.WrongBookBean;
import com.galrovo.qysh.ui.iView.wrong.IWrongBookView;
import com.galrovo.qysh.ui.presenter.wrong.WrongBookPresenter;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

public class WrongBookActivity extends BaseHeaderActivity<WrongBookPresenter>implements IWrongBookView{

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.number_tv)
    public SingleLineZoomTextView numberTv;
    @BindView(R.id.fixed_count_tv)
    public SingleLineZoomTextView fixedCountTv;

    /**
     * Assigned in initData; initView and onRxMessage call it, so it must be set before either
     * runs.
     */
    public WrongBookPresenter presenter;
    /**
     * Stays null until the first getWrongBookHome result arrives.
     */
    public WrongBookBean wrongBookBean;

    @Override
    public void onRxMessage(String message) {
        // After the base handling, a SUBMIT_WRONG_REVISION message asks for the counts again, so
        // they reflect a revision submitted on another screen.
        super.onRxMessage(message);
        //更新数据
        if (message.equals("SUBMIT_WRONG_REVISION"))
            presenter.getWrongBookHome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_book;
    }

    @Override
    public void initData() {
        presenter = new WrongBookPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        /* 设置Android系统的状态栏白底黑字 */
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);
        presenter.getWrongBookHome();
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @OnClick({R.id.unfix_tv, R.id.view_fixed_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //待订正
            case R.id.unfix_tv:
                // Blocks navigation both before the counts have loaded (bean still null) and when
                // zero exercises are pending, showing a toast instead.
                if (wrongBookBean == null || wrongBookBean.getRevisioning() == 0) {
                    showToast("暂无订正习题");
                    return;
                }
                navigateTo(ExercisesRevisionActivity.class);
                break;
            //已订正
            case R.id.view_fixed_tv:
                // The revised list opens with no count check.
                navigateTo(WrongBookRevisedActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getWrongBookHome(WrongBookBean wrongBookBean) {
        this.wrongBookBean = wrongBookBean;
        // String.valueOf makes setText receive text; a bare int would be read as a string resource
        // id.
        numberTv.setText(String.valueOf(wrongBookBean.getRevisioning()));
        fixedCountTv.setText(String.valueOf(wrongBookBean.getRevisioned()));
    }
}
