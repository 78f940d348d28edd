/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.*;

/** Holds the notifiers through which the other classes answer. */
public class Platform {
    static final String TAG = "ChannelSDK";
    private static final Platform INSTANCE = new Platform();
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;
    private boolean showExitDialog;

    public static Platform getInstance() { return INSTANCE; }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

    /**
     * In this stub the flag is only logged, whereas QuickSDK uses it to lay out its own screens in
     * landscape or portrait.
     */
    public void setIsLandScape(boolean isLandScape) { Log.i(TAG, "setIsLandScape " + isLandScape); }

    public void setShowExitDialog(boolean showExitDialog) { this.showExitDialog = showExitDialog; }

    public boolean isShowExitDialog() { return showExitDialog; }
}
