/*
 * Fetches the home data for IWrongBookView in one request and passes it to getWrongBookHome only
 * when the response code is "0" and the data is non-null; in every other case the view gets no
 * call. The request runs on the IO scheduler and the callback on the main thread.
 */
package com.galrovo.qysh.ui.presenter.wrong;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.WrongBookBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.wrong.IWrongBookView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WrongBookPresenter extends BasePresenter<IWrongBookView> {
    public WrongBookPresenter(Context context, IWrongBookView view) {
        super(context, view);
    }

    /**
     * 获取错题本首页数据
     */
    public void getWrongBookHome(){
        // Takes no arguments and no paging, so each call reloads the whole payload.
        NetWorkClient.getInstance().getWrongBookHome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<WrongBookBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<WrongBookBean> wrongBookBeanBaseObjectModel) {
                        super.onNext(wrongBookBeanBaseObjectModel);
                        if(wrongBookBeanBaseObjectModel.code.equals("0")){
                            if(wrongBookBeanBaseObjectModel.getData()!=null){
                                view.getWrongBookHome(wrongBookBeanBaseObjectModel.data);
                            }
                        }
                    }
                });

    }
}
