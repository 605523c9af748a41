/*
 * Downloads an APK through the system DownloadManager and opens the package installer when the
 * download finishes. updateApk shows a non-cancelable LoadDialog and enqueues the request to a
 * fixed file in the app's external Downloads folder. It keeps the download id in reference and the
 * path in pathstr, then registers receiver for the completion broadcast. The receiver calls
 * checkStatus, which looks up that id, notifies the listener with code 4 and closes the dialog for
 * paused, pending, successful and failed states; on success it hands pathstr to installAPK. One
 * shared instance holds this state between the call and the broadcast, so a second updateApk
 * overwrites reference and pathstr.
 */
package com.galrovo.qysh.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.galrovo.qysh.dialog.LoadDialog;

import java.io.File;
import java.io.IOException;

/**
 * 下载更新APK
 */
public class UpdateApkUtil {

    public static UpdateApkUtil updateApkUtil;
    public LoadDialog mDialog;
    public SharedPreferences prefs;
    public static String DOWNLOAD = "DOWNLOAD";
    public DownloadManager downloadManager;
    public Context context;
    /**
     * Id returned by enqueue, and the value checkStatus filters its query by; it is -1 until
     * updateApk has run.
     */
    public long reference = -1;
    /**
     * Absolute path of the download target, set in updateApk and read by installAPK.
     */
    public String pathstr;
    public DownloadClickListener downloadClickListener;

    /**
     * Registered in updateApk for ACTION_DOWNLOAD_COMPLETE. Each broadcast it receives is checked
     * against the stored reference, not against the id carried in the intent.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * Reads the status column of the row for reference; if the query returns no row, it only
     * closes the cursor. Only the successful and failed branches unregister receiver, so after a
     * paused or pending status it stays registered.
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(reference);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED://暂停
                    Log.e("DownloadManager", "checkStatus: STATUS_PAUSED");
                    if(downloadClickListener != null){
                        downloadClickListener.onDialogClick(4);
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case DownloadManager.STATUS_PENDING://等待开始
                    Log.e("DownloadManager", "checkStatus: STATUS_PENDING");
                    if(downloadClickListener != null){
                        downloadClickListener.onDialogClick(4);
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case DownloadManager.STATUS_RUNNING: //正在下载
                    // A running download leaves the dialog showing and notifies no listener.
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://下载成功
                    if(downloadClickListener != null){
                        downloadClickListener.onDialogClick(4);
                    }
                    Log.e("DownloadManager", "checkStatus: STATUS_SUCCESSFUL");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // Installation starts after the dialog is dismissed and uses the path stored
                    // when the request was enqueued.
                    installAPK();
                    c.close();
                    // Unregistering goes through this.context, the same application context the
                    // receiver was registered on in updateApk.
                    context.unregisterReceiver(receiver);
                    break;
                case DownloadManager.STATUS_FAILED://下载失败
                    Log.e("DownloadManager", "checkStatus: STATUS_FAILED");
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    if(downloadClickListener != null){
                        downloadClickListener.onDialogClick(4);
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    c.close();
                    context.unregisterReceiver(receiver);
                    break;
                default:
                    break;
            }
        }
        c.close();
    }

    /**
     * Creates the shared instance on first call and returns that same object afterwards.
     */
    public static UpdateApkUtil getInstance() {
        if (updateApkUtil == null) {
            updateApkUtil = new UpdateApkUtil();
        }
        return updateApkUtil;
    }

    //    安装应用
    private void installAPK() {
        // The file mode is changed before the intent is built. The chmod process is not waited on,
        // and an IOException from starting it is only printed.
        setPermission(pathstr);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24){
            File file = new File(pathstr);
            Uri contentUri = FileProvider.getUriForFile(context,
                    "com.galrovo.qysh.fileprovider",
                    file);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else{
            File file = new File(pathstr);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    //修改文件权限
    private void setPermission(String absolutePath) {
        // 需要授限的文件的绝对路径
        String filePath = absolutePath;
        String command = "chmod 644 " + filePath;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onClickListener(DownloadClickListener downloadClickListener1){
        this.downloadClickListener = downloadClickListener1;
    }
    /**
     * Callback set through onClickListener; checkStatus passes 4 in each branch that calls it.
     */
    public interface DownloadClickListener{
        void onDialogClick(int wu);
    }

    public void updateApk(Context context, String downloadUrl) {
        // The application context is kept for the receiver and the installer; the dialog is still
        // built with the caller's context.
        this.context = context.getApplicationContext();
        // A new dialog is made unless one is already showing, so repeated calls reuse a visible
        // dialog.
        if (mDialog == null || !mDialog.isShowing()) {
            mDialog = new LoadDialog(context);
        }
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        try {
            // If show fails, the exception is printed and the download still proceeds.
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs = context.getSharedPreferences(DOWNLOAD, Context.MODE_PRIVATE);


        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(true);
        //设置通知栏标题
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("群阅书声");
        request.setVisibleInDownloadsUi(true);
        //设置下载的路径
        File file = new File(this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "QYSS_STUDENT.apk");
        request.setDestinationUri(Uri.fromFile(file));
        pathstr = file.getAbsolutePath();
        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务等等
        reference = downloadManager.enqueue(request);
        //把任务id存起来，好在BroadcastReceiver中取出来
        prefs.edit().putLong("download_id", reference).commit();

        // Registered only after enqueue, so reference already holds the id when a broadcast
        // arrives.
        this.context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

}
