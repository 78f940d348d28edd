package com.oblelio.fusionsdk.entity;

import java.util.Map;

/** The account that a login hands to the game: its id and the channel's details. */
public class ApiLoginAccount {
    private final String uid;
    private final Map<String, String> detail;

    public ApiLoginAccount(String uid, Map<String, String> detail) {
        this.uid = uid;
        this.detail = detail;
    }

    public String getUid() {
        return uid;
    }

    public Map<String, String> getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return uid + " " + detail;
    }
}
