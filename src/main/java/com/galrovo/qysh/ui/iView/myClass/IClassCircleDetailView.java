/*
 * Detail view contract for a single CircleShowListBean, with callbacks for its PresentBean gift
 * list, a String comment result, a like that carries no payload, and an int gift value.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.PresentBean;

import java.util.List;

public interface IClassCircleDetailView extends IBaseView {
    void showCircleDetail(CircleShowListBean circleShowListBeans);
    void showGiftList(List<PresentBean> presentBeans);
    void showDoComment(String data);
    void showGood();
    void addCircleShowGift(int data);
}
