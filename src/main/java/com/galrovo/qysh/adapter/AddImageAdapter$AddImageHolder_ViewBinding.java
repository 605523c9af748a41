/*
 * Wires an AddImageHolder's image slot and delete icon to the row's views by id, and nulls both on
 * unbind. Calling unbind twice throws, because the first call clears the target.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SquaredMLImageView;

public class AddImageAdapter$AddImageHolder_ViewBinding implements Unbinder {
  public AddImageAdapter.AddImageHolder target;

  @UiThread
  public AddImageAdapter$AddImageHolder_ViewBinding(AddImageAdapter.AddImageHolder target,
      View source) {
    this.target = target;

    // Requires add_image_iv to be a SquaredMLImageView; a missing view or a different type fails
    // here, naming the field in the error.
    target.addImageIv = Utils.findRequiredViewAsType(source, R.id.add_image_iv, "field 'addImageIv'", SquaredMLImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageAdapter.AddImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImageIv = null;
    target.deleteIv = null;
  }
}
