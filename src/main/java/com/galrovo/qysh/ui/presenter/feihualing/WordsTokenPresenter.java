/*
 * Binds an IWordsTokenView to BasePresenter and adds no requests or behavior of its own.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.feihualing.IWordsTokenView;

/**
 * @描述 词牌
 */
public class WordsTokenPresenter extends BasePresenter<IWordsTokenView> {
    /**
     * Only forwards context and view to BasePresenter.
     */
    public WordsTokenPresenter(Context context, IWordsTokenView view) {
        super(context, view);
    }
}
