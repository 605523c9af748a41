/*
 * Presenter that ties a context to the image pager view and adds nothing beyond the base
 * presenter's behaviour.
 */
package com.galrovo.qysh.ui.presenter;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.ImagePagerIView;

public class ImagePagerPresenter extends BasePresenter<ImagePagerIView> {
    public ImagePagerPresenter(Context context, ImagePagerIView view) {
        super(context, view);
    }
}
