/*
 * Presenter for the game list view; it adds nothing to BasePresenter beyond binding the context
 * and view.
 */
package com.galrovo.qysh.ui.presenter.games;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.games.IGameListView;

public class GameListPresenter extends BasePresenter<IGameListView> {

    public GameListPresenter(Context context, IGameListView iGameListView) {
        super(context, iGameListView);
    }

}
