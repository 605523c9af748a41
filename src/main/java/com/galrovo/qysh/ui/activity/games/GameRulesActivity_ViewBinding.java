/*
 * Binds GameRulesActivity's header and WebView fields by id, searching the window's decor view
 * unless another root is given. unbind clears both fields and throws on a second call, because the
 * first call sets target to null.
 */
package com.galrovo.qysh.ui.activity.games;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class GameRulesActivity_ViewBinding implements Unbinder {
  public GameRulesActivity target;

  @UiThread
  public GameRulesActivity_ViewBinding(GameRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRulesActivity_ViewBinding(GameRulesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mWebView = null;
  }
}
