package com.oblelio.fusionsdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** Asks the player for the permissions that the app needs. */
public class FusionPermissionManagement2 {
    public static final int REQUEST_PERMISSIONS = 100;

    /** Asks for permissions (null: the manifest's) unless all are granted; then tells onAllGranted, if any. */
    public static void checkPermissions(Activity activity, String[] permissions, Runnable onAllGranted) {
        if (permissions == null) {
            try {
                permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions;
            } catch (PackageManager.NameNotFoundException e) {
                permissions = new String[0];
            }
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
        if (onAllGranted != null) {
            onAllGranted.run();
        }
    }
}
