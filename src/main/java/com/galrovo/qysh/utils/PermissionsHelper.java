/*
 * Checks runtime permissions and calls back with whether all of them are granted. Permissions
 * already held, and storage permissions that isImplied treats as implied on the running Android
 * version, are skipped. If none remain, the listener gets true at once. Otherwise, in a
 * FragmentActivity, an explanatory dialog is shown first, and its confirm button adds a headless
 * PermissionFragment. That fragment asks the system for the rest, reports the combined answer and
 * removes itself.
 */
package com.galrovo.qysh.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: answers at once when all are granted, otherwise explains why (title and
 * content), asks the system and reports the user's answer.
 */
public class PermissionsHelper {

    private static final String TAG = "PermissionsHelper";
    /**
     * The same code is used for the direct activity request and the fragment request.
     */
    private static final int REQUEST_CODE = 0x5e1;

    public static void getPermissions(Context context, final Activity activity, String title, String content,
                                      final MyClickListener listener, String... permissions) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isImplied(permission) && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onClick(true);
            return;
        }
        // Only the missing permissions are requested, not the whole input.
        final String[] request = missing.toArray(new String[0]);
        // No fragment can be added without a FragmentActivity, so the request goes straight to the
        // activity and the listener gets false immediately, before the user answers. The activity
        // receives the real outcome in its own callback.
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
            listener.onClick(false);
            return;
        }
        // The dialog cannot be cancelled by back or outside taps, so the user must choose one of
        // its two buttons, and each button answers the listener.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionFragment fragment = new PermissionFragment();
                        // Listener and permissions are set as plain fields rather than fragment
                        // arguments, so an instance the system recreates has both null. onCreate
                        // handles that case.
                        fragment.listener = listener;
                        fragment.permissions = request;
                        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                                .add(fragment, TAG).commitAllowingStateLoss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports false without asking the system.
                        listener.onClick(false);
                    }
                })
                .show();
    }

    /**
     * Shared-storage permissions the system no longer grants: from Android 11 writing, from
     * Android 13 reading. The app's own and picked files need neither there.
     */
    private static boolean isImplied(String permission) {
        return (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30)
                || (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 33);
    }

    public interface MyClickListener {
        void onClick(boolean isPermission);
    }

    /**
     * A fragment with no UI that exists only to route the system permission result back to the
     * listener. It is public static so the framework can recreate it.
     */
    public static class PermissionFragment extends Fragment {
        MyClickListener listener;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated instance has lost its fields, so it removes itself without requesting
            // anything or calling back.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The system answers in this fragment's onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            // An empty result array, as when the request is interrupted, counts as denied. For
            // example, results of GRANTED then DENIED give true & true & false = false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (listener != null) {
                listener.onClick(granted);
            }
            // Removed after each answer so that repeated requests do not leave fragments behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
