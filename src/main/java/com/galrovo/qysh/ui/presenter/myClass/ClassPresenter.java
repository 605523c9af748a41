/*
 * Binds an IClassView to a Context through BasePresenter and adds no requests or behaviour of its
 * own.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.myClass.IClassView;

public class ClassPresenter extends BasePresenter<IClassView> {

    public ClassPresenter(Context context, IClassView view) {
        super(context, view);
    }

}
