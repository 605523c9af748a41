/*
 * Binds an IConversionResultView to the base presenter's context and view, and adds no requests or
 * state of its own.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.mine.IConversionResultView;

public class ConversionResultPresenter extends BasePresenter<IConversionResultView> {

    public ConversionResultPresenter(Context context, IConversionResultView view) {
        super(context, view);
    }
}
