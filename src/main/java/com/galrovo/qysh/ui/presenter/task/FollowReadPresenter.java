/*
 * Connects an IFollowReadView to BasePresenter and adds nothing beyond a constructor that passes
 * both arguments through.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.task.IFollowReadView;

public class FollowReadPresenter extends BasePresenter<IFollowReadView> {
    public FollowReadPresenter(Context context, IFollowReadView view) {
        super(context, view);
    }
}
