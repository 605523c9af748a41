/*
 * Sends the user's feedback text to the server. On a "0" response code it shows the success string
 * resource as a toast and finishes the given Activity.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IFeedbackView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName: FeedbackPresenter
 */

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {

    public FeedbackPresenter(Context context, IFeedbackView view) {
        super(context, view);
    }

    /**
     * @Desrciption 意见反馈
     */
    public void feedback(final Activity activity, String content) {
        // content is sent as given; no length or empty check is made here.
        NetWorkClient.getInstance().feedbackInsert(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel base) {
                        super.onNext(base);
                        // The activity is finished only when the code is "0", so on any other code
                        // the screen stays open with the text the user typed.
                        if (base.code.equals("0")) {
                            FeedbackPresenter.this.showToast(FeedbackPresenter.this.context.getString(R.string.feedback_success_text));
                            // Finishing runs on the main thread because of the observeOn above,
                            // which Activity.finish needs.
                            activity.finish();
                        }
                    }
                });
    }
}
