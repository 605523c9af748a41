/*
 * Connects an IDressUpRankingView to the BasePresenter context and view, and adds no requests of
 * its own.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.mine.IDressUpRankingView;

public class DressUpRankingPresenter extends BasePresenter<IDressUpRankingView> {

    public DressUpRankingPresenter(Context context, IDressUpRankingView iView) {
        super(context, iView);
    }

}
