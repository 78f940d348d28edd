/* Stand-in: the reporting SDK com.ledi, only what the adapter calls. */
package com.ledi.util;

import android.app.Activity;
import android.util.Log;

import com.ledi.activity_393.QuickDialog;

/** Reports logins, roles and payments. Nothing is sent: each report is logged. */
public class Operatee {

    public static void dologin(Activity activity, String uid, String userName) {
        Log.i(QuickDialog.TAG, "dologin " + uid + " " + userName);
    }

    public static void roleInfo1(Activity activity, String serverId, String serverName, String roleName,
                                 String roleId, String roleLevel, String vipLevel, String createTime) {
        Log.i(QuickDialog.TAG, "roleInfo1 " + serverId + " " + roleName + " " + roleLevel + " " + vipLevel);
    }

    public static void Payment(Activity activity, String serverId, String serverName, String roleName,
                               String roleId, String orderId, String goodsName, int count, double money,
                               String goodsId, String billNo, String state) {
        Log.i(QuickDialog.TAG, "Payment " + orderId + " " + goodsName + " " + count + " " + money + " "
                + goodsId + " " + state);
    }
}
