/*
 * Presenter for the read-aloud view that only passes its context and view to BasePresenter.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.task.IReadAloudView;

public class ReadAloudPresenter extends BasePresenter<IReadAloudView> {
    public ReadAloudPresenter(Context context, IReadAloudView mView) {
        super(context, mView);
    }
}
