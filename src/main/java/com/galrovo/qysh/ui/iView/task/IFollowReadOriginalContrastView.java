package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

/**
 * 跟读作业原声与录音对比
 */
public interface IFollowReadOriginalContrastView extends IBaseView {

}
