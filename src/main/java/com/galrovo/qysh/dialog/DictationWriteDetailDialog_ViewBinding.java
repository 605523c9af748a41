/*
 * Binds the DictationWriteDetailDialog views by id. The constructor finds each required view in
 * the source hierarchy, casts it to its type and stores it in the dialog's field. It also wires
 * the close icon to the dialog's onViewClicked through a debouncing click listener. unbind
 * reverses all of this and may run only once per binding.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.MaxHeightLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DictationWriteDetailDialog_ViewBinding implements Unbinder {
  private DictationWriteDetailDialog target;

  private View closeIvView;

  @UiThread
  public DictationWriteDetailDialog_ViewBinding(DictationWriteDetailDialog target) {
    // Uses the dialog window's decor view as the source, so the dialog's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationWriteDetailDialog_ViewBinding(DictationWriteDetailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if close_iv is absent, using the description string in its message.
    // The view is looked up first because it serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // The reference is kept only so that unbind can detach the click listener later.
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.m_flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", MaxHeightLinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationWriteDetailDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.mFlowlayout = null;
    target.mRecyclerView = null;
    target.contentLayout = null;
    target.eyeContent = null;
    target.contentTv = null;

    // Removes the listener so the close view no longer calls back into the dialog after unbinding.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
