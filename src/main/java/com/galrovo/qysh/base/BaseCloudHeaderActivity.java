/*
 * Gives a BaseVoiceAssessActivity subclass an optional header. The subclass builds the view in
 * createHeaderView, and initHeader routes the header's three click callbacks to overridable
 * methods.
 */
package com.galrovo.qysh.base;

import android.os.Bundle;

import com.galrovo.qysh.widget.HeaderView;

public abstract class BaseCloudHeaderActivity<T extends BasePresenter> extends BaseVoiceAssessActivity {

    public HeaderView mHeaderView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader();
    }

    @Override
    public void initHeader() {
        mHeaderView = createHeaderView();
        // A subclass with no header returns null. mHeaderView then stays null and no listener is
        // attached.
        if (mHeaderView == null) return;
        mHeaderView.setOnHeaderClickListener(new HeaderView.OnHeaderClickListener() {
            @Override
            public void onLeftImageClicked() {
                BaseCloudHeaderActivity.this.onLeftImageClicked();
            }

            @Override
            public void onRightImageClicked() {
                BaseCloudHeaderActivity.this.onRightImageClicked();
            }

            @Override
            public void onRightTextClicked() {
                BaseCloudHeaderActivity.this.onRightTextClicked();
            }
        });
    }

    @Override
    public void onLeftImageClicked() {
        // By default the left header image closes the screen. The right image and the right text
        // do nothing unless a subclass overrides them.
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {

    }

    @Override
    public abstract HeaderView createHeaderView();


}
