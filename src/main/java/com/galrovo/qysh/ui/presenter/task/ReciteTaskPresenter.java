/*
 * Presenter for the recite-task screen that only hands its context and view to the base class.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.task.IReciteTaskView;

public class ReciteTaskPresenter extends BasePresenter<IReciteTaskView> {
    public ReciteTaskPresenter(Context context, IReciteTaskView iView) {
        super(context, iView);
    }
}
