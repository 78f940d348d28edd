/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/** Signs the player in and out, and takes the game's role. No sign-in service is called. */
public class User {
    private static final User INSTANCE = new User();
    UserInfo account = new UserInfo("1001", "player1001");
    private String loginFailure;

    public static User getInstance() { return INSTANCE; }

    /** The account that logins sign in; null: they are cancelled. */
    public void setAccount(UserInfo account) { this.account = account; }

    /** The message with which logins fail; null: they don't. */
    public void setLoginFailure(String message) { loginFailure = message; }

    public void login(Activity activity) {
        Log.i(Platform.TAG, "login");
        if (loginFailure != null) {
            Platform.getInstance().loginNotifier.onFailed(loginFailure, "User.login");
        } else if (account == null) {
            Platform.getInstance().loginNotifier.onCancel();
        } else {
            Platform.getInstance().loginNotifier.onSuccess(account);
        }
    }

    public void logout(Activity activity) {
        Log.i(Platform.TAG, "logout");
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(Platform.TAG, "setGameRoleInfo " + roleInfo + " isCreateRole=" + isCreateRole);
    }
}
