/*
 * Sends feedback text to the server. On code "0" it shows a success toast built from a string
 * resource and finishes the Activity passed in. Any other code leaves the screen open with the
 * text still there.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IReportView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenter extends BasePresenter<IReportView> {

    public ReportPresenter(Context context, IReportView iView) {
        super(context, iView);
    }

    /**
     * 意见反馈
     */
    public void report(Activity activity, String content) {
        // The content is sent exactly as given; this method does not check it for emptiness or
        // length.
        NetWorkClient.getInstance().feedbackInsert(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // 请求成功
                            showToast(context.getString(R.string.report_success_text));
                            activity.finish();
                        }
                    }
                });
    }

}
