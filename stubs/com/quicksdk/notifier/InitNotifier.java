/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
