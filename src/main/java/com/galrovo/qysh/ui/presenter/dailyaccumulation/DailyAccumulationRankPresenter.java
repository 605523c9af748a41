/*
 * Only binds a context and an IDailyAccumulationRankView through BasePresenter; it adds no
 * requests, state or behaviour of its own.
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationRankView;

public class DailyAccumulationRankPresenter extends BasePresenter<IDailyAccumulationRankView> {

    public DailyAccumulationRankPresenter(Context context, IDailyAccumulationRankView view) {
        super(context, view);
    }
}
