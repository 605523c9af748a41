/*
 * Binds a context and an IDailyAccumulationPackageView through BasePresenter and adds no
 * behaviour; it makes no requests and has no state of its own.
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationPackageView;

public class DailyAccumulationPackagePresenter extends BasePresenter<IDailyAccumulationPackageView> {

    public DailyAccumulationPackagePresenter(Context context, IDailyAccumulationPackageView view) {
        super(context, view);
    }
}
