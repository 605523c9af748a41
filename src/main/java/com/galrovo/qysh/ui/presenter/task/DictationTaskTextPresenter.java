/*
 * Puts a runtime permission request in front of the camera screen. PermissionsHelper asks for
 * storage, location and camera access with the two explanation strings shown, then reports through
 * a listener whether every permission was granted. Only then is MyCameraActivity started with the
 * work info and mission id; otherwise a long toast reports the denial.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.activity.task.MyCameraActivity;
import com.galrovo.qysh.ui.iView.task.IDictationTaskTextView;
import com.galrovo.qysh.utils.PermissionsHelper;

public class DictationTaskTextPresenter extends BasePresenter<IDictationTaskTextView> {
    public DictationTaskTextPresenter(Context context, IDictationTaskTextView view) {
        super(context, view);
    }

    /**
     * The listener runs later, after the user answers the prompt, so the camera screen does not
     * open during this call.
     */
    public void toMyCameraActivity(Activity activity,TaskWorkInfoBean workInfoBean,String missionId) {
        PermissionsHelper.getPermissions(
                activity,
                activity,
                "获取文件读取权限、相机权限、位置信息权限",
                "以便在作业提交时选择图片文件或者拍照上传，且获取周边信息",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isAllGranted) {
                        if (isAllGranted) {
                            //打开相机
                            MyCameraActivity .startMyCameraActivity(context, workInfoBean,missionId);
                        } else {
                            Toast.makeText(context, R.string.permission_request_denied, Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);

    }

}
