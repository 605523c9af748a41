/*
 * Connects a DictationWriteDetailImageHolder to its single task_iv view as an MLImageView and
 * clears that reference on unbind. The holder's ButterKnife.bind call creates it, and a second
 * unbind throws IllegalStateException.
 */
package com.galrovo.qysh.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.MLImageView;

public class DictationWriteDetailImageAdapter$DictationWriteDetailImageHolder_ViewBinding implements Unbinder {
    private DictationWriteDetailImageAdapter.DictationWriteDetailImageHolder target;

    @UiThread
    public DictationWriteDetailImageAdapter$DictationWriteDetailImageHolder_ViewBinding(DictationWriteDetailImageAdapter.DictationWriteDetailImageHolder target, View source) {
        this.target = target;

        // Fails with an error naming taskIv if the row layout lacks task_iv or if that view is not
        // an MLImageView.
        target.taskIv = Utils.findRequiredViewAsType(source, R.id.task_iv, "field 'taskIv'", MLImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictationWriteDetailImageAdapter.DictationWriteDetailImageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskIv = null;
    }
}
