/*
 * Repeats the five callbacks of IClassCircleDetailView without extending it, and adds one more
 * callback.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.DynamicRecommendBean;
import com.galrovo.qysh.bean.PresentBean;

import java.util.List;

public interface IClassXiuNewsDetailView extends IBaseView {
    void showCircleDetail(CircleShowListBean circleShowListBeans);
    void showGiftList(List<PresentBean> presentBeans);
    void showDoComment(String data);
    void showGood();
    void addCircleShowGift(int data);
    /**
     * This is the only callback beyond the detail, gift, comment, like and gift-value set, and it
     * receives a list of DynamicRecommendBean.
     */
    void showDynamicRecommendBeanList(List<DynamicRecommendBean> list);
}
