/*
 * Declares two callbacks: one receives a level rule as a string, and the other takes no arguments.
 */
package com.galrovo.qysh.ui.iView.games;

import com.galrovo.qysh.base.IBaseView;

public interface IGameRulesView extends IBaseView {

    void showGameLevelRule(String levelRule);

    void backNativePage();
}
