/*
 * Prepares a dictation task by requesting storage, location and camera permissions and then
 * opening the camera screen for the given task, mission and title. The listener runs once
 * PermissionsHelper reports the result, and static helpers give it the presenter's context.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.activity.task.MyCameraActivity;
import com.galrovo.qysh.ui.iView.task.IPrepareDictationTaskView;
import com.galrovo.qysh.utils.PermissionsHelper;

public class PrepareDictationTaskPresenter extends BasePresenter<IPrepareDictationTaskView> {
    public PrepareDictationTaskPresenter(Context context, IPrepareDictationTaskView mView) {
        super(context, mView);
    }

    /**
     * 申请权限后跳转到拍照界面
     *
     * @param activity        当前跳转的Activity
     */
    public void toMyCameraActivity(Activity activity, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String title) {
        // Unlike the audio presenters, the current activity is not finished on either result; a
        // refusal shows a long toast with the denied-permission string and nothing else happens.
        PermissionsHelper.getPermissions(activity, activity, "获取文件读取权限、相机权限、位置信息权限", "以便在提交作业或者活动发帖时选择图片文件或者拍照上传，且获取周边信息", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isAllowed) {
                if (isAllowed) {
                    MyCameraActivity.startMyCameraActivity(getPresenterContextForCamera(PrepareDictationTaskPresenter.this), taskWorkInfoBean, taskMissionListBean, title);
                } else {
                    Toast.makeText(getPresenterContextForToast(PrepareDictationTaskPresenter.this), R.string.permission_request_denied, Toast.LENGTH_LONG).show();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /**
     * The camera screen is started from the presenter's context, not from the activity passed in.
     */
    public static Context getPresenterContextForCamera(PrepareDictationTaskPresenter presenter) {
        return presenter.context;
    }

    public static Context getPresenterContextForToast(PrepareDictationTaskPresenter presenter) {
        return presenter.context;
    }
}
