/*
 * Robolectric tests that drive SDKquicksdkAdapter against the com.quicksdk and com.ledi classes. A
 * proxy Listener records every callback in results. The tests then check those callbacks and the
 * lines logged under the ChannelSDK and ReportSDK tags. Those classes are singletons that keep
 * their state between tests, so setUp resets it before each test: the account, the login failure,
 * channel type 5, functions 103, 104 and 107, unpaid billing and no exit dialog. setUp then starts
 * the adapter, so results begins with onInitSuccess and each test's own callbacks start at index
 * 1.
 */
package com.oblelio.fusionsdk.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.quicksdk.*;
import com.quicksdk.entity.UserInfo;
import com.oblelio.fusionsdk.entity.*;

import org.json.JSONArray;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Each entry is the method name followed by its arguments via Arrays.toString. An
     * ApiLoginAccount therefore appears as its uid, a space, then its detail map.
     */
    private final List<String> results = new ArrayList<String>();
    /**
     * The same object is handed to User, so the assertions can read its channel token and token
     * back.
     */
    private final UserInfo user = new UserInfo("1001", "player");
    private Activity activity;
    private SDKquicksdkAdapter adapter;

    @Before
    public void setUp() {
        User.getInstance().setAccount(user);
        User.getInstance().setLoginFailure(null);
        Extend.getInstance().setChannelType(5);
        Extend.getInstance().setSupportedFunctions(103, 104, 107);
        Payment.getInstance().setAnswerPaid(false);
        Platform.getInstance().setShowExitDialog(false);
        // setup() takes the activity through create, start and resume before the adapter uses it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = start(activity);
    }

    private SDKquicksdkAdapter start(Activity activity) {
        SDKquicksdkAdapter adapter = new SDKquicksdkAdapter();
        // One handler serves every Listener method. Returning null works because all of them are
        // void.
        adapter.start(activity, (BaseAdapter.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BaseAdapter.Listener.class}, (proxy, method, args) -> {
                    results.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        return adapter;
    }

    /**
     * Returns each message logged under the tag so far in the test, in order, each followed by a
     * newline. Later assertions therefore also see lines from earlier calls.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    /**
     * This is Robolectric's mutable package record. The tests rely on edits to its metaData
     * reaching later lookups, such as getSdkParam.
     */
    private ApplicationInfo applicationInfo() {
        return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo;
    }

    /**
     * Only dataType, familyName and friendList are set. The role is submitted at once, so each
     * call also leaves its channel and report log lines.
     */
    private GameRoleInfo role(int dataType, String familyName, JSONArray friends) {
        GameRoleInfo role = new GameRoleInfo();
        role.setDataType(dataType);
        role.setFamilyName(familyName);
        role.setFriendList(friends);
        adapter.submitGameRoleInfo(activity, role);
        return role;
    }

    @Test
    public void initReportsSuccessOrTheChannelsFailure() {
        // A second start with product_key emptied must report the channel's message with code -1.
        // It lands at index 1 because the first start's onInitSuccess stays at index 0.
        assertEquals("[onInitSuccess]", results.toString());
        assertTrue(log("ChannelSDK").contains("init fusion_product_code"));
        applicationInfo().metaData.putString("product_key", "");
        start(activity);
        assertEquals("onInitFailed[-1, product_code and product_key are required]", results.get(1));
    }

    @Test
    public void initAsksForPhoneStateOnlyWhenNotGranted() {
        // The first start, in setUp, asked with request code 1 because READ_PHONE_STATE was not
        // yet granted.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A fresh activity is used, so the request recorded on the first one cannot hide the
        // outcome.
        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        start(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void loginGivesTheAccountAndReportsIt() {
        adapter.login(activity, "qq");
        // The uid 5_1001 is the channel type from setUp joined to the user id. The detail map
        // carries the tokens, the user name and quick_channel_id 5.
        assertEquals("onLoginSuccess[5_1001 {channelToken=" + user.getChannelToken() + ", userName=player, token="
                + user.getToken() + ", quick_channel_id=5}]", results.get(1));
        assertEquals("quick fusion_product_code\ndologin 5_1001 player\n", log("ReportSDK"));
        // With channel type 308, the expected uid is the plain user id, with no prefix.
        Extend.getInstance().setChannelType(308);
        adapter.login(activity, "qq");
        assertTrue(results.get(2).startsWith("onLoginSuccess[1001 {"));

        // A null account cancels the login, reported as -1 cancel. A failure message gives -2,
        // with the message and its source joined by a colon.
        User.getInstance().setAccount(null);
        adapter.login(activity, "qq");
        User.getInstance().setLoginFailure("denied");
        adapter.login(activity, "qq");
        assertEquals("[onLoginFailed[-1, cancel], onLoginFailed[-2, denied:User.login]]",
                results.subList(3, 5).toString());
    }

    @Test
    public void logoutLogsInAgainUntilARoleEntersTheGame() {
        // The first logout comes before any role with dataType 3, and the test expects a login
        // result at index 1. The second comes after such a role and gives a logout success.
        adapter.logout(activity);
        role(3, "", null);
        adapter.logout(activity);
        assertTrue(results.get(1).startsWith("onLoginSuccess"));
        assertEquals("onLogoutSuccess", results.get(2));
    }

    @Test
    public void switchLoginUsesFunction107WhenSupported() {
        // The first switch has 107 supported and the second has nothing supported. The channel log
        // must show function 107 followed by a plain login, and results must then hold a logout
        // success followed by a login success.
        adapter.switchLogin(activity, "qq");
        Extend.getInstance().setSupportedFunctions();
        adapter.switchLogin(activity, "qq");
        assertTrue(log("ChannelSDK").contains("callFunction 107\nlogin\n"));
        assertEquals("onLogoutSuccess", results.get(1));
        assertTrue(results.get(2).startsWith("onLoginSuccess"));
    }

    /**
     * goodsId, fsBillNo, the notify url and cpExt stay null, and no JSON extras are passed.
     */
    private void pay(double money, GameRoleInfo role) {
        FsOrderInfo order = new FsOrderInfo();
        order.setGoodsName("Gold60");
        order.setPayMoney(money);
        order.setExchangeGoldRate(10);
        order.setGoodsCount(3);
        adapter.pay(activity, order, role, null);
    }

    @Test
    public void payBuildsTheOrderByItsRulesAndFailsUnlessTheBillingAnswersPaid() {
        // The first order uses an unsubmitted role with dataType 0, the second a role with
        // dataType 3. Billing answers unpaid to both, so each fails as -1 unpaid.
        pay(1, new GameRoleInfo());
        pay(7.59, role(3, "", null));
        Payment.getInstance().setAnswerPaid(true);
        pay(18.5, role(3, "", null));
        // For 7.59 with rate 10 and count 3, the channel order must show goods Gold, count 75 and
        // price 2.53. Another order must go out as 至尊成长礼包 with count 1.
        assertTrue(log("ChannelSDK").contains("goodsName=Gold, quantifier=, goodsDesc=null, count=75, price=2.53,"));
        assertTrue(log("ChannelSDK").contains("goodsName=至尊成长礼包, quantifier=, goodsDesc=null, count=1,"));
        assertEquals("[onInitSuccess, onPayFailed[-1, unpaid], onPayFailed[-1, unpaid], onPaySuccess]",
                results.toString());
        // The 7.59 report ends in fail and shows count 1, not the order's 3. The last report line
        // must be the paid 18.5 order, ending in success.
        assertTrue(log("ReportSDK").contains("Gold60 1 7.59 null fail\n"));
        assertTrue(log("ReportSDK").endsWith("Gold60 1 18.5 null success\n"));
    }

    @Test
    public void submitGameRoleInfoBuildsTheChannelRole() {
        // The first role is type 1, with an empty family and no friends. The second is type 2,
        // with a guild and one friend.
        role(1, "", null);
        role(2, "guild", new JSONArray().put("r7"));
        String channel = log("ChannelSDK");
        assertTrue(channel.contains("partyName=无, roleCreateTime=0"));
        assertTrue(channel.contains("friendlist=无} isCreateRole=true"));
        assertTrue(channel.contains("partyName=guild, "));
        assertTrue(channel.contains("friendlist=[{\"roleid\":\"r7\",\"intimacy\":\"0\",\"nexusid\":\"6\","
                + "\"nexusname\":\"好友\"}]} isCreateRole=false"));
        // The first report line comes from the type 1 role: server id 0, role name null, level 0
        // and vip 0.
        assertTrue(log("ReportSDK").startsWith("roleInfo1 0 null 0 0\n"));
    }

    @Test
    public void exitIsReportedAndTheExitDialogAnswerPassedOn() {
        // The exit reaches the game as onExit. isShowExitDialog must follow Platform's flag both
        // before and after it changes.
        adapter.exit(activity);
        assertEquals("onExit", results.get(1));
        assertFalse(adapter.isShowExitDialog());
        Platform.getInstance().setShowExitDialog(true);
        assertTrue(adapter.isShowExitDialog());
    }

    @Test
    public void showFloatViewCallsItsFunctionOnlyWhenSupported() {
        // Show must call 103 and hide must call 104. Once no function is supported, a show adds
        // nothing, so the log must end with just those two lines.
        adapter.showFloatView(activity, true);
        adapter.showFloatView(activity, false);
        Extend.getInstance().setSupportedFunctions();
        adapter.showFloatView(activity, true);
        assertTrue(log("ChannelSDK").endsWith("callFunction 103\ncallFunction 104\n"));
    }

    @Test
    public void lifecycleIsForwardedToTheChannel() {
        // This clears the lines left by init, so the assertion sees only the forwarded lifecycle
        // calls.
        ShadowLog.clear();
        adapter.onCreate(activity);
        adapter.onStart(activity);
        adapter.onRestart(activity);
        adapter.onPause(activity);
        adapter.onResume(activity);
        adapter.onStop(activity);
        adapter.onDestroy(activity);
        adapter.onNewIntent(new Intent());
        adapter.onActivityResult(activity, 7, 0, null);
        assertEquals("onCreate\nonStart\nonRestart\nonPause\nonResume\nonStop\nonDestroy\nonNewIntent\n"
                + "onActivityResult 7\n", log("ChannelSDK"));
    }

    @Test
    public void versionNameIsTheAppsOrUnknown() {
        // The version name must be 1.0 while the package exists and unknown after it is removed.
        assertEquals("1.0", adapter.getVersionName(activity));
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        assertEquals("unknown", adapter.getVersionName(activity));
    }

    private Intent splash() {
        // The splash's callback is delayed, so the delayed main-looper tasks are drained to run it
        // without waiting.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash's first content view must be painted plain black.
        assertEquals(Color.BLACK, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(splash.isFinishing());
        Intent started = shadowOf(splash.getApplication()).getNextStartedActivity();
        // The flags must equal FLAG_ACTIVITY_NEW_TASK exactly, with no other flag added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        return started;
    }

    @Test
    public void splashOpensTheGameActivityNamedInMetaDataOrTheDefault() {
        // With no FS_GAME_ACTIVITY_NAME the default cocos2dx class opens, and when it is set the
        // named class opens.
        assertEquals("org.cocos2dx.lua.AppActivity", splash().getComponent().getClassName());
        applicationInfo().metaData.putString("FS_GAME_ACTIVITY_NAME", "com.example.GameActivity");
        assertEquals("com.example.GameActivity", splash().getComponent().getClassName());
        // With no meta-data at all, the splash must still finish and start an activity rather than
        // throw.
        applicationInfo().metaData = null;
        splash();
    }
}
