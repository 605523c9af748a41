/*
 * Wires a DeliveryAddressListHolder to the six views of one address row and later releases them.
 * ButterKnife.bind in the holder's constructor creates this object, and its constructor copies
 * each looked-up view into the holder's package-private fields. unbind reverses that and may run
 * only once.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

/**
 * 配送地址
 */
public class DeliveryAddressListAdapter$DeliveryAddressListHolder_ViewBinding implements Unbinder {
    private DeliveryAddressListAdapter.DeliveryAddressListHolder target;

    @UiThread
    public DeliveryAddressListAdapter$DeliveryAddressListHolder_ViewBinding(DeliveryAddressListAdapter.DeliveryAddressListHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given class; the quoted
        // field name goes into the error raised when a required view is absent or is of another
        // type.
        target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phoneNumTv'", TextView.class);
        target.defaultAddressTv = Utils.findRequiredViewAsType(source, R.id.default_address_tv, "field 'defaultAddressTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.editIv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'editIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryAddressListAdapter.DeliveryAddressListHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedIv = null;
        target.nameTv = null;
        target.phoneNumTv = null;
        target.defaultAddressTv = null;
        target.addressTv = null;
        target.editIv = null;
    }
}
