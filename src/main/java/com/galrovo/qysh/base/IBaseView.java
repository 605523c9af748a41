package com.galrovo.qysh.base;

/**
 * Views driven by a BasePresenter. The presenter's init calls initView.
 */
public interface IBaseView {

    /**
     * 由 presenter 的 init 方法调用，用于初始化视图。
     */
    void initView();
}
