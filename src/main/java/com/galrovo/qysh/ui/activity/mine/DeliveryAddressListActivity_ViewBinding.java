/*
 * Binds the address list screen's header, list, add button, refresh layout and empty-state layout
 * to the activity's fields, and sends add-button clicks to onViewClicked. Each lookup throws if
 * its id is missing or has the wrong type, so every bound view must exist in the layout. The add
 * button view is kept so that unbind can remove its listener, which captures the activity.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryAddressListActivity_ViewBinding implements Unbinder {
  public DeliveryAddressListActivity target;

  public View addAddressTvView;

  @UiThread
  public DeliveryAddressListActivity_ViewBinding(DeliveryAddressListActivity target) {
    // Uses the decor view as the root, so the content view must already be set for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressListActivity_ViewBinding(final DeliveryAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_RecyclerView, "field 'addressRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address_tv, "field 'addAddressTv' and method 'onViewClicked'");
    target.addAddressTv = Utils.castView(view, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    addAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressListActivity target = this.target;
    // unbind may run only once; after it, the activity's bound fields are null and must not be
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.addressRecyclerView = null;
    target.addAddressTv = null;
    target.refreshLayout = null;
    target.mNoDataLt = null;

    // Removing the listener drops the reference that this binding's click handler keeps to the
    // activity.
    addAddressTvView.setOnClickListener(null);
    addAddressTvView = null;
  }
}
