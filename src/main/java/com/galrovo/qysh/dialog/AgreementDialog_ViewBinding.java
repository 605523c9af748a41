/*
 * Connects AgreementDialog's view fields and click handling to views found by id under a source
 * view, and undoes both in unbind. Each view is looked up as required and cast, so a missing id or
 * a wrong type fails during binding rather than later. Four views get debouncing click listeners
 * that all forward to target.onViewClicked. The binder keeps those four views so unbind can remove
 * their listeners, and unbind throws if it is called a second time.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  public AgreementDialog target;

  public View commitView;
  public View contentLayoutView;
  public View containerLayoutView;
  public View cancelView;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    // Searches the dialog window's decor view, so the window content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, stored in the dialog field where one
    // exists and in its holder field here, then given its listener.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.m_webview, "field 'mWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout' and method 'onViewClicked'");
    target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_layout, "field 'containerLayout' and method 'onViewClicked'");
    target.containerLayout = Utils.castView(view, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
    containerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel_tv has no dialog field. Only this binder holds it, so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialog target = this.target;
    // A null target means unbind already ran. Clearing it first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mWebview = null;
    target.commitTv = null;
    target.contentLayout = null;
    target.containerLayout = null;

    // Removing the listeners drops each view's reference back to the dialog through the forwarding
    // listener.
    commitView.setOnClickListener(null);
    commitView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    containerLayoutView.setOnClickListener(null);
    containerLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
