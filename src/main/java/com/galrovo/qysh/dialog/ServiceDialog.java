/*
 * showThis stores the number before showing, and initView puts it into the text view and wires
 * call and cancel, both of which close the dialog.
 */
package com.galrovo.qysh.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseCenterDialog;

/**
 * Shows the service phone number; call opens the dialer with it.
 */
public class ServiceDialog extends BaseCenterDialog {

    public String phone;

    public void showThis(FragmentManager manager, String tag, String phone) {
        this.phone = phone;
        super.showThis(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_service;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.phone_tv)).setText(phone);
        view.findViewById(R.id.call_tv).setOnClickListener(v -> {
            // A null or empty number skips the dialer, but the dialog still closes. ACTION_DIAL
            // opens the dialer with the tel: URI filled in and does not place the call by itself.
            if (phone != null && !phone.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
            dismissThis(isResumed());
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissThis(isResumed()));
    }
}
