/* Stand-in: the channel SDK com.ahtlxiaomi, only what the adapter calls. */
package com.ahtlxiaomi.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
