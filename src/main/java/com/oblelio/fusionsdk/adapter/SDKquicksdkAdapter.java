/*
 * Connects the fusion adapter calls to the QuickSDK platform and copies key events to the Operatee
 * and QuickDialog helpers. initSDK forwards create and start to Sdk and runs doInit. doInit
 * registers all six Platform notifiers and then calls Sdk init, and each notifier maps back to a
 * BaseAdapter after* hook. A successful login builds the account id and reports it through
 * afterLoginSDK, then posts QuickDialog.quick and Operatee.dologin to the UI thread. pay and
 * submitGameRoleInfo turn the fusion entities into QuickSDK ones and keep the latest order and
 * role in fields, which the pay notifier later reads to report results to Operatee.Payment.
 * mIsInTheGame is set only by an enter-game role submission and decides whether a logout ends the
 * session or starts a fresh login.
 */
package com.oblelio.fusionsdk.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.Platform;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.FusionPermissionManagement2;
import com.oblelio.fusionsdk.util.JyLog;
import com.ledi.activity_393.QuickDialog;
import com.ledi.util.Operatee;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKquicksdkAdapter extends BaseAdapter {
    public final static int REQUEST_READ_PHONE_STATE = 1; //请求状态码
    /**
     * True only after a role is submitted with data type 3; initSDK and login reset it. The logout
     * notifier reads it to choose between afterLogoutSDK and a new login.
     */
    protected boolean mIsInTheGame;
    private Activity _activity;
    /**
     * Last role passed to submitGameRoleInfo, read by the pay notifier to report the outcome to
     * Operatee. It stays null until the first submission.
     */
    private GameRoleInfo mGameRoleInfo = null;
    /**
     * Order from the most recent pay call, kept so the asynchronous pay notifier can report it. It
     * stays set after a result arrives.
     */
    private FsOrderInfo mOrderInfo = null;
    /**
     * Platform name from the latest login call, replayed when a logout happens before a role has
     * entered the game.
     */
    private String mPlatformName;
    private static String qid = "";
    private static String gid = "";


    /**
     * Keeps the activity and clears the in-game flag. It then forwards onCreate and onStart to Sdk
     * before doInit registers the notifiers and starts Sdk init.
     */
    @Override
    public void initSDK(final Activity activity) {
        _activity = activity;

        mIsInTheGame = false;
        Sdk.getInstance().onCreate(_activity);

        Sdk.getInstance().onStart(_activity);

        doInit(activity);

    }

    /**
     * Reads versionName of the app's own package and keeps "unknown" when the lookup throws
     * NameNotFoundException.
     */
    public String getVersionName(Activity activity) {
        String versionName = "unknown";
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Does nothing without a role, else posted to the UI thread. The quantity is always 1 and the
     * bill number is sent twice. state is "success" or "fail".
     */
    private void doQitianPayment(Activity activity, final GameRoleInfo gameRoleInfo, final FsOrderInfo orderInfo, final String state) {
        if (gameRoleInfo == null) {
            return;
        }
        JyLog.e("SDKoppoAdapter doQitianPayment state= " + state);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reports through getAppActivity() rather than the activity parameter, which is
                // used only to reach the UI thread.
                Operatee.Payment(getAppActivity(), "" + gameRoleInfo.getServerID(),
                        gameRoleInfo.getServerName(), gameRoleInfo.getRoleName(), gameRoleInfo.getRoleID(),
                        orderInfo.getFsBillNo(), orderInfo.getGoodsName(), 1,
                        orderInfo.getPayMoney(), "" + orderInfo.getGoodsId(), orderInfo.getFsBillNo(),
                        state);
            }
        });
    }

    /**
     * Posts QuickDialog.quick to the UI thread with the same product_code and product_key that
     * doInit passes to Sdk init. It runs after each successful login.
     */
    private void doQitianInit(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JyLog.e("LediDialogd.quick start");
                QuickDialog.quick(activity,
                        getSdkParam("product_code"),
                        getSdkParam("product_key"));
                JyLog.e("LediDialogd.quick end");
            }
        });
    }

    /**
     * Posts Operatee.dologin to the UI thread with the account id built by the login notifier, so
     * it gets the same id as afterLoginSDK.
     */
    private void doQitianLogin(final Activity activity, final String uid, final String userName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JyLog.e("Operateed.dologin start");
                Operatee.dologin(activity, uid, userName);
                JyLog.e("Operateed.dologin end");
            }
        });

    }

    /**
     * Called from initSDK. Every notifier is set before the Sdk init call at the end, so any
     * callback that init triggers already has a handler.
     */
    void doInit(final Activity activity) {
        setIsAdapterLoginDialog(true);

        FusionPermissionManagement2.checkPermissions(activity, null, null);

        JyLog.i("doInit()");
        // Orientation comes from the base class isLandScape and is set before init.
        Platform.getInstance().setIsLandScape(isLandScape());
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                afterInitSDK();
            }

            @Override
            public void onFailed(String message, String trace) {
                afterInitSDKFailed(-1, message);
            }
        });

        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // In game, the logout is reported to the game. Before a role has entered, the SDK
                // is asked to log in again with the last platform name, and the game gets no
                // logout callback.
                if (mIsInTheGame) {
                    afterLogoutSDK();
                } else {
                    login(activity, mPlatformName);

                }
            }

            @Override
            public void onFailed(String message, String trace) {
                afterLogoutSDKFailed(-1, message);
            }
        });

        // A successful account switch reaches the game only as a logout, without the new user
        // info. Cancel and failure are ignored.
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                afterLogoutSDK();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailed(String message, String trace) {
            }
        });

        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // The game is told of success first. The Operatee report is sent only when both a
                // role and an order have been stored.
                afterPaySDK();
                if (mGameRoleInfo != null && mOrderInfo != null) {
                    doQitianPayment(activity, mGameRoleInfo, mOrderInfo, "success");
                }
            }

            @Override
            public void onCancel(String cpOrderID) {
                // Both fields are read into locals before afterPaySDKFailed runs. doQitianPayment
                // returns early if no role was submitted yet.
                final GameRoleInfo gameRoleInfo = mGameRoleInfo;
                final FsOrderInfo orderInfo = mOrderInfo;
                // The cancel path passes the cp order id as the failure message, while onFailed
                // passes the SDK message.
                afterPaySDKFailed(-1, cpOrderID);
                doQitianPayment(activity, gameRoleInfo, orderInfo, "fail");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                final GameRoleInfo gameRoleInfo = mGameRoleInfo;
                final FsOrderInfo orderInfo = mOrderInfo;
                afterPaySDKFailed(-1, message);
                doQitianPayment(activity, gameRoleInfo, orderInfo, "fail");
            }
        });

        // Only a successful exit is forwarded; a failed exit is ignored.
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                afterExitSDK();
            }

            @Override
            public void onFailed(String message, String trace) {
            }
        });


        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Extra login details sent with the account id: both tokens, the user name and the
                // channel type as a string.
                Map<String, String> kvDetail = new HashMap<String, String>();

                kvDetail.put("token", userInfo.getToken());
                kvDetail.put("channelToken", userInfo.getChannelToken());
                kvDetail.put("userName", userInfo.getUserName());
                kvDetail.put("quick_channel_id", Extend.getInstance().getChannelType() + "");

                JyLog.i("platformUserId = " + userInfo.getPlatformUid() + ", quick_channel_id = " + Extend.getInstance().getChannelType());

                // The account id is the channel type, an underscore and the UID. For example,
                // channel 5 with UID "8812" gives "5_8812", while for the listed channels it stays
                // "8812".
                int channelType = Extend.getInstance().getChannelType();
                String quickUid = channelType + "_" + userInfo.getUID();
                // these channels use the plain UID without the channel prefix
                if (Arrays.asList(new Integer[]{9, 12, 14, 15, 24, 32, 308}).contains(channelType)) {
                    quickUid = userInfo.getUID();
                }
                JyLog.i("quickUid = " + quickUid);

                // The game is told first, then two UI-thread posts follow in order: the dialog
                // init, then the login report with the same id.
                afterLoginSDK(new ApiLoginAccount(quickUid, kvDetail));
                doQitianInit(activity);
                doQitianLogin(activity, quickUid, userInfo.getUserName());
            }

            @Override
            public void onCancel() {
                // Cancel reports code -1, and failure reports code -2 with the message and trace
                // joined by a colon.
                afterLoginSDKFailed(-1, "cancel");
            }

            @Override
            public void onFailed(String message, String trace) {
                afterLoginSDKFailed(-2, message + ":" + trace);
            }

        });

        // product_code and product_key come from getSdkParam, the same pair that doQitianInit
        // uses.
        Sdk.getInstance().init(activity, getSdkParam("product_code"), getSdkParam("product_key"));
        JyLog.i("com.quicksdk.Sdk.getInstance().init");

        // 申请读取手机状态的权限
        int hasReadPhoneStatePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        // READ_PHONE_STATE is requested only when not already granted. Its result comes back with
        // request code 1 to onRequestPermissionsResult.
        if (hasReadPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        }
    }

    @Override
    public void logout(Activity activity) {
        // The logout result arrives through the LogoutNotifier set in doInit.
        User.getInstance().logout(activity);
    }

    @Override
    public void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo gameRoleInfo, JSONObject JsData) {
        mOrderInfo = orderInfo;
        com.quicksdk.entity.GameRoleInfo qRoleInfo = new com.quicksdk.entity.GameRoleInfo();
        qRoleInfo.setServerID(String.valueOf(gameRoleInfo.getServerID()));
        qRoleInfo.setServerName(gameRoleInfo.getServerName());
        qRoleInfo.setGameRoleName(gameRoleInfo.getRoleName());
        qRoleInfo.setGameRoleID(gameRoleInfo.getRoleID());
        qRoleInfo.setGameUserLevel(String.valueOf(gameRoleInfo.getRoleLevel()));
        qRoleInfo.setVipLevel(String.valueOf(gameRoleInfo.getVipLevel()));
        qRoleInfo.setGameBalance(gameRoleInfo.getCoinNum());
        // Only an empty family name is replaced with the placeholder "无"; a null one is passed
        // through unchanged.
        if ("".equals(gameRoleInfo.getFamilyName())) {
            qRoleInfo.setPartyName("无");
        } else {
            qRoleInfo.setPartyName(gameRoleInfo.getFamilyName());
        }
        JyLog.i("qroleInfo.getPartyName = " + qRoleInfo.getPartyName());

        OrderInfo qOrderInfo = new OrderInfo();
        qOrderInfo.setCpOrderID(orderInfo.getFsBillNo());
        // Digit runs are stripped from the goods name, so "60 Gold" becomes " Gold".
        String goodsName = orderInfo.getGoodsName().replaceAll("\\d+", "");
        // Count is pay money times the exchange rate, truncated. For example, 6.0 at rate 10 gives
        // 60, and 6.5 at rate 3 gives 19.
        int count = (int) (orderInfo.getPayMoney() * orderInfo.getExchangeGoldRate());

        // Pay money is truncated before the check, so both 18.0 and 18.9 take this branch. The
        // branch replaces the name and sets the count to 1.
        if ((int) orderInfo.getPayMoney() == 18) {
            goodsName = "至尊成长礼包";
            count = 1;
        }

        qOrderInfo.setGoodsName(goodsName);
        qOrderInfo.setQuantifier("");
        qOrderInfo.setGoodsDesc(orderInfo.getGoodsDesc());
        qOrderInfo.setCount(count);
        // Unit price is pay money divided by goods count, so 30 over 3 gives 10. The amount is the
        // full pay money.
        qOrderInfo.setPrice(orderInfo.getPayMoney() / orderInfo.getGoodsCount());
        qOrderInfo.setAmount(orderInfo.getPayMoney());
        qOrderInfo.setGoodsID(orderInfo.getGoodsId());
        qOrderInfo.setCallbackUrl(orderInfo.getFsNotifyUrl());
        qOrderInfo.setExtrasParams(orderInfo.getCpExt());

        JyLog.i("count = " + orderInfo.getGoodsCount() + ", Price = " + (orderInfo.getPayMoney() / orderInfo.getGoodsCount()) + ", Amount = " + orderInfo.getPayMoney());
        JyLog.i("qroleInfo.toString() = " + qRoleInfo.toString());
        Payment.getInstance().pay(activity, qOrderInfo, qRoleInfo);
    }

    @Override
    public void exit(Activity activity) {
        // The exit outcome is delivered to the ExitNotifier set in doInit.
        Sdk.getInstance().exit(activity);
    }

    @Override
    public void login(Activity activity, String platformName) {
        // Saves the platform name for a re-login from the logout notifier and clears the in-game
        // flag before asking the SDK to log in. The result arrives through the LoginNotifier.
        mPlatformName = platformName;
        mIsInTheGame = false;
        User.getInstance().login(activity);
    }

    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
        // Stored before anything else so that later pay results report this role; the base class
        // also receives it.
        mGameRoleInfo = gameRoleInfo;
        super.submitGameRoleInfo(activity, gameRoleInfo);

        com.quicksdk.entity.GameRoleInfo qRoleInfo = new com.quicksdk.entity.GameRoleInfo();
        qRoleInfo.setServerID(String.valueOf(gameRoleInfo.getServerID()));
        qRoleInfo.setServerName(gameRoleInfo.getServerName());
        qRoleInfo.setGameRoleName(gameRoleInfo.getRoleName());
        qRoleInfo.setGameRoleID(gameRoleInfo.getRoleID());
        qRoleInfo.setGameBalance(gameRoleInfo.getCoinNum());
        qRoleInfo.setVipLevel(String.valueOf(gameRoleInfo.getVipLevel()));
        qRoleInfo.setGameUserLevel(String.valueOf(gameRoleInfo.getRoleLevel()));

        if ("".equals(gameRoleInfo.getFamilyName())) {
            qRoleInfo.setPartyName("无");
        } else {
            qRoleInfo.setPartyName(gameRoleInfo.getFamilyName());
        }
        // Creation time becomes a string by concatenation, and the party id is always "0".
        qRoleInfo.setRoleCreateTime("" + gameRoleInfo.getCreateRoleTime());
        qRoleInfo.setProfession(gameRoleInfo.getRoleCategory());
        qRoleInfo.setPartyId("0");
        qRoleInfo.setGameRoleGender(gameRoleInfo.getRoleGender());
        qRoleInfo.setGameRolePower(gameRoleInfo.getRolePower());
        qRoleInfo.setPartyRoleId(gameRoleInfo.getFamilyRoleId());
        qRoleInfo.setPartyRoleName(gameRoleInfo.getFamilyRoleName());
        qRoleInfo.setProfessionId(gameRoleInfo.getRoleCategoryId());
        qRoleInfo.setProfession(gameRoleInfo.getRoleCategory());

        // Each friend role id becomes an object with fixed intimacy, nexusid and nexusname values.
        // A null or empty list sends the placeholder "无" instead.
        if (gameRoleInfo.getFriendList() != null && gameRoleInfo.getFriendList().length() > 0) {
            JSONArray jsonFriendList = new JSONArray();
            for (int i = 0; i < gameRoleInfo.getFriendList().length(); ++i) {
                JSONObject ob = new JSONObject();
                try {
                    ob.put("roleid", gameRoleInfo.getFriendList().get(i));
                    ob.put("intimacy", "0");
                    ob.put("nexusid", "6");
                    ob.put("nexusname", "好友");
                    jsonFriendList.put(i, ob);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            qRoleInfo.setFriendlist(jsonFriendList.toString());

            JyLog.i("gameRoleInfo.getDataType() = " + gameRoleInfo.getDataType() + ", jsonFriendList = " + jsonFriendList.toString());
        } else {
            JyLog.i("gameRoleInfo.getFriendList() = null");
            qRoleInfo.setFriendlist("无");
        }

        // Type 1 reports a new role with the flag true. Type 3 also marks the player as in game,
        // which changes how later logouts are handled. Every other type sends false.
        switch (gameRoleInfo.getDataType()) {
            case 1: // create role
                User.getInstance().setGameRoleInfo(activity, qRoleInfo, true);
                break;
            case 3: // enter game
                mIsInTheGame = true;
                User.getInstance().setGameRoleInfo(activity, qRoleInfo, false);
                break;
            default:
                User.getInstance().setGameRoleInfo(activity, qRoleInfo, false);
                break;
        }

        // Also reported to Operatee with every value as a string; the VIP level is taken from the
        // converted role.
        Operatee.roleInfo1(getAppActivity(), "" + gameRoleInfo.getServerID(), gameRoleInfo.getServerName(), gameRoleInfo.getRoleName(),
                "" + gameRoleInfo.getRoleID(), "" + gameRoleInfo.getRoleLevel(), "" + qRoleInfo.getVipLevel(), "" + gameRoleInfo.getCreateRoleTime());
    }

    /**
     * Each lifecycle override runs the base class first, then forwards to Sdk.
     */
    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void switchLogin(Activity activity, String platformName) {
        // 107: switch account
        if (Extend.getInstance().isFunctionSupported(107)) {
            Extend.getInstance().callFunction(activity, 107);
        } else {
            User.getInstance().login(activity);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        Sdk.getInstance().onCreate(activity);
    }

    @Override
    public void showFloatView(Activity activity, boolean isShow) {
        // 103: show float view, 104: hide float view
        if (isShow) {
            if (Extend.getInstance().isFunctionSupported(103)) {
                Extend.getInstance().callFunction(activity, 103);
            }
        } else {
            if (Extend.getInstance().isFunctionSupported(104)) {
                Extend.getInstance().callFunction(activity, 104);
            }
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return Platform.getInstance().isShowExitDialog();
    }


    /**
     * Only forwards to the base class; the READ_PHONE_STATE result is not acted on here.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
