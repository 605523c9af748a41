/*
 * Fetches one page of the student's daily study records and passes the data object to
 * IStudyRecordsFView. Work runs on an io thread and results on the main thread, and only replies
 * with code "0" reach the view.
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.StudyRecordsDataBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IStudyRecordsFView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyRecordsFPresenter extends BasePresenter<IStudyRecordsFView> {
    public StudyRecordsFPresenter(Context context, IStudyRecordsFView view) {
        super(context, view);
    }

    /**
     * pageNum is forwarded unchanged and no page state is kept here. The data object is handed
     * over without a null check, so the view must accept null.
     */
    public void studentDayRecord(int pageNum) {
        NetWorkClient.getInstance().studentDayRecord(pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<StudyRecordsDataBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<StudyRecordsDataBean> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            view.showStudentDayRecord(responseModel.data);
                        }
                    }
                });
    }
}
