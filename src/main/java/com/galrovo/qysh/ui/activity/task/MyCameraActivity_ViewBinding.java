/*
 * Binds the camera screen's layout views into fields of a MyCameraActivity and wires five of them
 * to its single click handler. The constructors look up each view by id under the given root and
 * fail at once if one is missing or has the wrong type. The clickable views are also stored in
 * view fields of their own. unbind may run only once; afterwards the activity's fields are null
 * and none of the five views keeps a listener.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class MyCameraActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MyCameraActivity target;

  /**
   * Kept apart from the activity's albumIv so unbind can still detach the listener after the
   * activity's fields are cleared; the other view fields below serve the same purpose.
   */
  public View viewAlbumIv;

  public View viewShootIv;

  public View viewFlashIv;

  public View viewBacIv;

  public View viewCommitTv;

  @UiThread
  public MyCameraActivity_ViewBinding(MyCameraActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCameraActivity_ViewBinding(final MyCameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a FrameLayout; the
    // quoted text names the field in that error.
    target.cameraPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview_layout, "field 'cameraPreviewLayout'", FrameLayout.class);
    target.gridIv = Utils.findRequiredViewAsType(source, R.id.grid_iv, "field 'gridIv'", ImageView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is fetched once untyped and then cast, so one object is assigned to the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.album_iv, "field 'albumIv' and method 'onViewClicked'");
    target.albumIv = Utils.castView(view, R.id.album_iv, "field 'albumIv'", ImageView.class);
    viewAlbumIv = view;
    // The debouncing listener drops a repeat click that lands before clicks are re-enabled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, letting the one activity method tell the five buttons
        // apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_iv, "field 'shootIv' and method 'onViewClicked'");
    target.shootIv = Utils.castView(view, R.id.shoot_iv, "field 'shootIv'", ImageView.class);
    viewShootIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    viewCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onViewClicked'");
    target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
    viewBacIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_iv, "field 'flashIv' and method 'onViewClicked'");
    target.flashIv = Utils.castView(view, R.id.flash_iv, "field 'flashIv'", ImageView.class);
    viewFlashIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreviewLayout = null;
    target.gridIv = null;
    target.tipLayout = null;
    target.mRecyclerView = null;
    target.albumIv = null;
    target.shootIv = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.bacIv = null;
    target.flashIv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // captures the activity.
    viewAlbumIv.setOnClickListener(null);
    viewAlbumIv = null;
    viewShootIv.setOnClickListener(null);
    viewShootIv = null;
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
    viewBacIv.setOnClickListener(null);
    viewBacIv = null;
    viewFlashIv.setOnClickListener(null);
    viewFlashIv = null;
  }
}
