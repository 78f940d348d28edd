/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/** Initialises the channel, takes the game's lifecycle and its exit. */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() { return INSTANCE; }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i(Platform.TAG, "init " + productCode);
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            Platform.getInstance().initNotifier.onFailed("product_code and product_key are required", "Sdk.init");
        } else {
            Platform.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        Log.i(Platform.TAG, "exit");
        Platform.getInstance().exitNotifier.onSuccess();
    }

    /**
     * These lifecycle hooks only log in this stub, whereas QuickSDK passes each of them on to the
     * underlying channel's SDK.
     */
    public void onCreate(Activity activity) { Log.i(Platform.TAG, "onCreate"); }
    public void onStart(Activity activity) { Log.i(Platform.TAG, "onStart"); }
    public void onRestart(Activity activity) { Log.i(Platform.TAG, "onRestart"); }
    public void onPause(Activity activity) { Log.i(Platform.TAG, "onPause"); }
    public void onResume(Activity activity) { Log.i(Platform.TAG, "onResume"); }
    public void onStop(Activity activity) { Log.i(Platform.TAG, "onStop"); }
    public void onDestroy(Activity activity) { Log.i(Platform.TAG, "onDestroy"); }
    public void onNewIntent(Intent intent) { Log.i(Platform.TAG, "onNewIntent"); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(Platform.TAG, "onActivityResult " + requestCode);
    }
}
