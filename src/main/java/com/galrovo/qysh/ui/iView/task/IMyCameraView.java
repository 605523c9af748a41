/*
 * Single callback that receives a List of String values.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

import java.util.List;

public interface IMyCameraView extends IBaseView {
    void showImage(List<String> list);
}
