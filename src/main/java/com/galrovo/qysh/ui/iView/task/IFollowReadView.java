package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

/**
 * 跟读作业录制
 */
public interface IFollowReadView extends IBaseView {

}
