/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The channel's type and its extra functions: 103 show and 104 hide the float view, 107 switch account. */
public class Extend {
    private static final Extend INSTANCE = new Extend();
    private int channelType;
    private Set<Integer> supportedFunctions = new HashSet<Integer>(Arrays.asList(103, 104, 107));

    public static Extend getInstance() { return INSTANCE; }

    public void setChannelType(int channelType) { this.channelType = channelType; }

    public void setSupportedFunctions(Integer... functions) {
        supportedFunctions = new HashSet<Integer>(Arrays.asList(functions));
    }

    public int getChannelType() { return channelType; }

    public boolean isFunctionSupported(int function) { return supportedFunctions.contains(function); }

    public void callFunction(Activity activity, int function) {
        Log.i(Platform.TAG, "callFunction " + function);
        if (function == 107) {
            Platform.getInstance().switchAccountNotifier.onSuccess(User.getInstance().account);
        }
    }
}
