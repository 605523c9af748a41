/*
 * Adds an optional header to BaseActivity. After the parent's onCreate, initHeader takes the view
 * from the subclass's createHeaderView and forwards the header's left-image, right-image and
 * right-text clicks to overridable methods.
 */
package com.galrovo.qysh.base;

import android.os.Bundle;

import com.galrovo.qysh.widget.HeaderView;

/**
 * 有HeaderView的BaseActvity
 */
public abstract class BaseHeaderActivity<T extends BasePresenter> extends BaseActivity {

    public HeaderView mHeaderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader();
    }

    public void initHeader() {
        mHeaderView = createHeaderView();
        // Returning null from createHeaderView means no header. No listener is set and mHeaderView
        // stays null.
        if (mHeaderView == null) return;
        mHeaderView.setOnHeaderClickListener(new HeaderView.OnHeaderClickListener() {
            @Override
            public void onLeftImageClicked() {
                BaseHeaderActivity.this.onLeftImageClicked();
            }

            @Override
            public void onRightImageClicked() {
                BaseHeaderActivity.this.onRightImageClicked();
            }

            @Override
            public void onRightTextClicked() {
                BaseHeaderActivity.this.onRightTextClicked();
            }
        });
    }

    /**
     * The default left-image action closes the activity, while the two right-side actions do
     * nothing unless overridden.
     */
    public void onLeftImageClicked() {
        finish();
    }

    public void onRightImageClicked() {

    }

    public void onRightTextClicked() {

    }

    public abstract HeaderView createHeaderView();


}
