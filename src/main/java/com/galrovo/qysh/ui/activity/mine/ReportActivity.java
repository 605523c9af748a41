/*
 * Screen where the user types a report and submits it through ReportPresenter. initData builds the
 * presenter. initView adds a watcher that enables the submit button only for non-blank text. The
 * bound submit click sends the trimmed text, and the header's left image closes the screen.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.ui.iView.mine.IReportView;
import com.galrovo.qysh.ui.presenter.mine.ReportPresenter;
import com.galrovo.qysh.utils.EditUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;

public class ReportActivity extends BaseHeaderActivity<ReportPresenter> implements
        IReportView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.report_et)
    public EditText reportEt;
    @BindView(R.id.submit_tv)
    public TextView submitTv;
    /**
     * Set in initData. onViewClicked dereferences it, so a submit before initData has run would
     * fail.
     */
    public ReportPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initData() {
        presenter = new ReportPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);

        EditUtils.setEtEmojiFilter(reportEt, 200);
        // After each edit the trimmed content decides the button state. "abc" gives the green
        // background and enables it, while "   " trims to empty, so the grey background is set and
        // the button is disabled.
        reportEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(reportEt.getText().toString().trim())) {
                    submitTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                    submitTv.setEnabled(true);

                } else {
                    submitTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                    submitTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }


    @Override
    public void onLeftImageClicked() {
        // The left header image closes this screen without submitting anything.
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {
    }


    @OnClick({R.id.submit_tv})
    public void onViewClicked(View view) {
        // A click that AntiShake.check flags for this id is dropped before the presenter is
        // reached, on top of the binding's own debouncing listener.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.submit_tv:

                // The text is trimmed the same way the watcher tested it, so surrounding spaces
                // never reach the presenter.
                presenter.report(this,reportEt.getText().toString().trim());


                break;
        }
    }


}
