package com.oblelio.fusionsdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks the player for the permissions that the app needs. */
public class FusionPermissionManagement2 {
    public static final int REQUEST_PERMISSIONS = 100;

    /** Asks for those of permissions (null: the manifest's) not granted; else tells onAllGranted, if any. */
    public static void checkPermissions(Activity activity, String[] permissions, Runnable onAllGranted) {
        if (permissions == null) {
            try {
                permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions;
            } catch (PackageManager.NameNotFoundException e) {
                permissions = new String[0];
            }
        }
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        } else if (onAllGranted != null) {
            onAllGranted.run();
        }
    }
}
