/*
 * Lets the user write feedback text and submit it through FeedbackPresenter. A text watcher keeps
 * the submit button enabled and green only while the trimmed text is non-empty, and a click, after
 * a repeat-click check, sends that trimmed text to the presenter. A back arrow in the header
 * closes the screen.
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
import com.galrovo.qysh.ui.iView.mine.IFeedbackView;
import com.galrovo.qysh.ui.presenter.mine.FeedbackPresenter;
import com.galrovo.qysh.utils.EditUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;

public class FeedbackActivity extends BaseHeaderActivity<FeedbackPresenter> implements IFeedbackView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.feedback_et)
    public EditText feedbackEt;
    @BindView(R.id.submit_tv)
    public TextView submitTv;
    /**
     * Created in initData and used by the submit click, so initData must run before any submit.
     */
    public FeedbackPresenter presenter;

    @Override
    public void initData() {
        presenter = new FeedbackPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        // Applies the project's emoji filter to the input, with 200 passed as its numeric
        // argument.
        EditUtils.setEtEmojiFilter(feedbackEt, 200);
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the trimmed text, the same text that is sent on submit.
                if (!TextUtils.isEmpty(feedbackEt.getText().toString().trim())) {
                    // Text such as "  hi " enables the button, while "   " trims to empty and
                    // disables it.
                    submitTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                    submitTv.setEnabled(true);
                }else{
                    submitTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                    submitTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightTextClicked() {

    }

    @Override
    public void onRightImageClicked() {

    }


    /**
     * Only the submit button is routed here; the binding class installs this handler.
     */
    @OnClick({ R.id.submit_tv})
    public void onViewClicked(View view) {
        //连续点击处理
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.submit_tv:
                // The same trimmed text checked by the watcher is what gets sent.
                presenter.feedback(this,feedbackEt.getText().toString().trim());
                break;
        }
    }
}
