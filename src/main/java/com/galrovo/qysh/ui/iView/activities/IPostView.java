/*
 * Callbacks for the steps of a post: compressed image results, uploaded image results, the
 * uploaded video result, and the resulting post bean.
 */
package com.galrovo.qysh.ui.iView.activities;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.PostBean;

import java.util.List;

public interface IPostView extends IBaseView {


    void compressSuccess(List<String> list);

    void updateImageResourceSuccess(List<String> data);

    /**
     * 视频 成功
     */
    void updateVideoResourceSuccess(String data);

    void activityPostView(PostBean postBean);

}
