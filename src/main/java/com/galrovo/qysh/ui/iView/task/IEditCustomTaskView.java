/*
 * View contract whose two callbacks each receive a List of String values.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

import java.util.List;

public interface IEditCustomTaskView extends IBaseView {
    void updateResourceSuccess(List<String> list);
    void compressSuccess(List<String> list);
}
