/*
 * Fetches the list of extracurricular books for an IExtracurricularBookView, running the request
 * on the IO scheduler and handling the response on the Android main thread.
 */
package com.galrovo.qysh.ui.presenter.home.exerciseBook;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.OutSideBookListBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.exerciseBook.IExtracurricularBookView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtracurricularBookPresenter extends BasePresenter<IExtracurricularBookView> {

    public ExtracurricularBookPresenter(Context context, IExtracurricularBookView view) {
        super(context, view);
    }

    /**
     * 获取课外读物列表信息
     */
    public void getOutSideBook() {
        // The request takes no arguments, so every call repeats the same request.
        NetWorkClient.getInstance().getOutSideBook()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<OutSideBookListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<OutSideBookListBean> bookListModel) {
                        super.onNext(bookListModel);
                        // The view is only called for code "0" with a non-empty list; unlike the
                        // other exercise-book lists, a null or empty result sends nothing, so
                        // whatever the view showed before stays on screen.
                        if (bookListModel.code.equals("0")) {
                            if (bookListModel.getList() != null && bookListModel.getList().size() > 0) {
                                view.showOutSideBookList(bookListModel.getList());
                            }
                        }
                    }
                });
    }
}
