/*
 * Loads one poem's detail by its id and shows it. getVerseDetail passes the id string to the
 * shared network client and runs the request on an IO thread. On the main thread it calls
 * showVerseDetail only when the code is "0" and data is non-null.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.VerseListBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IPoemDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 诗词详情
 */
public class PoemDetailPresenter extends BasePresenter<IPoemDetailView> {
    public PoemDetailPresenter(Context context, IPoemDetailView view) {
        super(context, view);
    }

    /**
     * 根据诗词id获取诗词详情
     */
    public void getVerseDetail(String verseId){
        // verseId goes to the client unchanged; no empty or null check happens here.
        NetWorkClient.getInstance().getVerseDetail(verseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<VerseListBean>>(context){
                    @Override
                    public void onNext(BaseObjectModel<VerseListBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // Null data under code "0" produces no view call, so the view cannot
                            // count on a callback to leave a loading state.
                            if(model.getData()!=null){
                                view.showVerseDetail(model.getData());
                            }
                        }
                    }
                });
    }
}
