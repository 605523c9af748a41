package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.MLImageView;

/**
 * Binds taskIv, nameTv and descTv by id. A missing id or wrong type throws while the holder is
 * being created.
 */
public class ExtracurricularBookAdapter$ExtracurricularBookHolder_ViewBinding implements Unbinder {
  public ExtracurricularBookAdapter.ExtracurricularBookHolder target;

  @UiThread
  public ExtracurricularBookAdapter$ExtracurricularBookHolder_ViewBinding(ExtracurricularBookAdapter.ExtracurricularBookHolder target,
      View source) {
    this.target = target;

    target.taskIv = Utils.findRequiredViewAsType(source, R.id.task_iv, "field 'taskIv'", MLImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtracurricularBookAdapter.ExtracurricularBookHolder target = this.target;
    // Guards against a second unbind; the target is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskIv = null;
    target.nameTv = null;
    target.descTv = null;
  }
}
