/* Stand-in: the channel SDK com.ahtlxiaomi, only what the adapter calls. */
package com.ahtlxiaomi.notifier;

import com.ahtlxiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
