/* Stand-in: the reporting SDK com.ledi, only what the adapter calls. */
package com.ledi.activity_393;

import android.app.Activity;
import android.util.Log;

/** Sets the reporting SDK up. */
public class QuickDialog {
    public static final String TAG = "ReportSDK";

    public static void quick(Activity activity, String productCode, String productKey) {
        Log.i(TAG, "quick " + productCode);
    }
}
