/*
 * Binds the five annotated views of FeihualingLevelsListActivity by ID, searching the decor view
 * when only the activity is given, and clears them again in unbind. No click handlers are wired,
 * so unbind only nulls fields.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeihualingLevelsListActivity_ViewBinding implements Unbinder {
  public FeihualingLevelsListActivity target;

  @UiThread
  public FeihualingLevelsListActivity_ViewBinding(FeihualingLevelsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingLevelsListActivity_ViewBinding(FeihualingLevelsListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has another type, naming the field in
    // the message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.hasWordsTv = Utils.findRequiredViewAsType(source, R.id.has_words_tv, "field 'hasWordsTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingLevelsListActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.avatarIv = null;
    target.levelTv = null;
    target.hasWordsTv = null;
    target.mRecyclerView = null;
  }
}
