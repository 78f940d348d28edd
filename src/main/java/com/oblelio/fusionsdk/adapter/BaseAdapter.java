/*
 * The abstract base that each channel adapter extends, sitting between the game and a channel SDK.
 * start stores the activity and listener and then calls initSDK. Subclasses carry out login,
 * switching, logout, pay, exit and the float view, and report their results through the protected
 * after* methods, each of which calls the matching Listener callback. The lifecycle and role hooks
 * are empty here, so a subclass overrides only the ones its channel needs. start must run first,
 * because getSdkParam, isLandScape and every after* method dereference the fields it sets.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import org.json.JSONObject;

/** What a game drives: start once, then the jobs and the lifecycle; results come to its Listener. */
public abstract class BaseAdapter {

    /**
     * These are the game's callbacks. Within this class, each one is reached only through its
     * after* method below.
     */
    public interface Listener {
        void onInitSuccess();
        void onInitFailed(int code, String message);
        void onLoginSuccess(ApiLoginAccount account);
        void onLoginFailed(int code, String message);
        void onLogoutSuccess();
        void onLogoutFailed(int code, String message);
        void onPaySuccess();
        void onPayFailed(int code, String message);
        void onExit();
    }

    /**
     * This is null until start runs. Before that, getAppActivity returns null, and getSdkParam and
     * isLandScape throw NullPointerException.
     */
    private Activity mAppActivity;
    private Listener mListener;
    private boolean mIsAdapterLoginDialog;

    /** Keeps the game's activity and listener, then initialises the channel SDK. */
    public void start(Activity activity, Listener listener) {
        // Both fields are set before initSDK runs, because an implementation may report from
        // inside initSDK. In JobsTest, onInitSuccess is already in the results when start returns.
        mAppActivity = activity;
        mListener = listener;
        initSDK(activity);
    }

    public Activity getAppActivity() { return mAppActivity; }

    /** The value of key in the application's meta-data. */
    public String getSdkParam(String key) {
        // The result is null in three cases: the package lookup fails, the app has no meta-data,
        // or the key is absent or not a String. JobsTest puts an empty product_key here and
        // expects init to fail.
        try {
            Bundle metaData = mAppActivity.getPackageManager().getApplicationInfo(mAppActivity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Only a landscape configuration gives true. Portrait or an undefined orientation gives false.
     */
    public boolean isLandScape() {
        return mAppActivity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setIsAdapterLoginDialog(boolean isAdapterLoginDialog) {
        mIsAdapterLoginDialog = isAdapterLoginDialog;
    }

    /**
     * The Listener hears about init only if the implementation calls afterInitSDK or
     * afterInitSDKFailed.
     */
    public abstract void initSDK(Activity activity);
    public abstract void login(Activity activity, String platformName);
    public abstract void switchLogin(Activity activity, String platformName);
    public abstract void logout(Activity activity);
    public abstract void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo gameRoleInfo, JSONObject JsData);
    public abstract void exit(Activity activity);
    public abstract void showFloatView(Activity activity, boolean isShow);
    public abstract boolean isShowExitDialog();

    /**
     * The default does nothing. In JobsTest, the dataType of a submitted role changes what a later
     * logout reports.
     */
    public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) { }

    /**
     * Each lifecycle hook is empty here. The game calls the hook that matches its activity's own
     * lifecycle call.
     */
    public void onCreate(Activity activity) { }
    public void onStart(Activity activity) { }
    public void onRestart(Activity activity) { }
    public void onPause(Activity activity) { }
    public void onResume(Activity activity) { }
    public void onStop(Activity activity) { }
    public void onDestroy(Activity activity) { }
    public void onNewIntent(Intent intent) { }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }

    /**
     * Each after* method calls the listener directly on the current thread, with no null check.
     */
    protected void afterInitSDK() { mListener.onInitSuccess(); }
    protected void afterInitSDKFailed(int code, String message) { mListener.onInitFailed(code, message); }
    protected void afterLoginSDK(ApiLoginAccount account) { mListener.onLoginSuccess(account); }
    protected void afterLoginSDKFailed(int code, String message) { mListener.onLoginFailed(code, message); }
    protected void afterLogoutSDK() { mListener.onLogoutSuccess(); }
    protected void afterLogoutSDKFailed(int code, String message) { mListener.onLogoutFailed(code, message); }
    protected void afterPaySDK() { mListener.onPaySuccess(); }
    protected void afterPaySDKFailed(int code, String message) { mListener.onPayFailed(code, message); }
    protected void afterExitSDK() { mListener.onExit(); }
}
