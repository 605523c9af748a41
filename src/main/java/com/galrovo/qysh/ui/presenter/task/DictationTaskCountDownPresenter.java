/*
 * Binds an IDictationTaskCountDownView to the shared presenter base and adds no requests or logic
 * beyond its constructor.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.task.IDictationTaskCountDownView;

public class DictationTaskCountDownPresenter extends BasePresenter<IDictationTaskCountDownView> {
    public DictationTaskCountDownPresenter(Context context, IDictationTaskCountDownView view) {
        super(context, view);
    }
}
