/*
 * Binds an IFollowReadOriginalContrastView to the shared presenter base; the class holds no
 * requests, state or logic beyond its constructor.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.task.IFollowReadOriginalContrastView;

public class FollowReadOriginalContrastPresenter extends BasePresenter<IFollowReadOriginalContrastView> {
    public FollowReadOriginalContrastPresenter(Context context, IFollowReadOriginalContrastView view) {
        super(context, view);
    }
}
