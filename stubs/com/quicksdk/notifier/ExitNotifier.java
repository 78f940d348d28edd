/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
