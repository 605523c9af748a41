/*
 * Connects an IClassXiuXiuView to the BasePresenter plumbing through its constructor and adds no
 * requests or logic of its own.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuXiuView;

public class ClassXiuXiuPresenter extends BasePresenter<IClassXiuXiuView> {

    public ClassXiuXiuPresenter(Context context, IClassXiuXiuView view) {
        super(context, view);
    }
}
