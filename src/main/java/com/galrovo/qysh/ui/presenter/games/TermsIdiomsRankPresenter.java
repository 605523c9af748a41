/*
 * Binds a context and the ranking view through the base presenter and adds no requests or logic of
 * its own.
 */
package com.galrovo.qysh.ui.presenter.games;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.games.ITermsIdiomsRankView;

public class TermsIdiomsRankPresenter extends BasePresenter<ITermsIdiomsRankView> {

    public TermsIdiomsRankPresenter(Context mContext, ITermsIdiomsRankView view) {
        super(mContext,view);
    }
}
