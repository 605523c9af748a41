/*
 * Passes the context and IStudyRecordsView to BasePresenter and adds no requests or state of its
 * own.
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IStudyRecordsView;

public class StudyRecordsPresenter extends BasePresenter<IStudyRecordsView> {
    public StudyRecordsPresenter(Context context, IStudyRecordsView view) {
        super(context, view);
    }
}
