/*
 * Centered dialog that reports a successful clock-in, using BaseCenterDialog's layout hooks. The
 * caller passes a value through showThis, and initView formats it into the content string and
 * styles that text in contentTv. Tapping enter closes the dialog after AntiShake filters out
 * repeated taps.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseCenterDialog;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

public class ClockInSuccessDialog extends BaseCenterDialog {

    @BindView(R.id.content_tv)
    public TextView contentTv;

    /**
     * Inserted into the content string. It is null until showThis sets it.
     */
    public String candy;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_clock_in_success;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView(View view) {
        // Formats candy into the string resource, then passes the text, contentTv and color_1AD67E
        // to CommonUtils.setNumberTextColor.
        String content = getString(R.string.string_clock_in_success_content, candy);
        CommonUtils.setNumberTextColor(content, 18, true, contentTv, mContext, R.color.color_1AD67E);
    }


    @OnClick({R.id.enter_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // When check returns true, the tap is dropped.
        if (AntiShake.check(id)) {
            return;
        }
        switch (id) {
            case R.id.enter_tv:
                // dismissThis receives the fragment's current resumed state.
                dismissThis(isResumed());
                break;

        }


    }

    public void showThis(FragmentManager manager, String tag, String candy) {
        super.showThis(manager, tag);
        // candy is stored only after super.showThis returns, so initView sees it only if it
        // runs after that call.
        this.candy = candy;
    }
}
