/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk.entity;

import java.util.UUID;

/** A signed-in account, with fresh tokens for its session. */
public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token = UUID.randomUUID().toString();
    private final String channelToken = UUID.randomUUID().toString();

    public UserInfo(String uid, String userName) {
        this.uid = uid;
        this.userName = userName;
    }

    public String getUID() { return uid; }
    public String getPlatformUid() { return uid; }
    public String getUserName() { return userName; }
    public String getToken() { return token; }
    public String getChannelToken() { return channelToken; }
}
