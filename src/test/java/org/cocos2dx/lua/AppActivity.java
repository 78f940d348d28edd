/*
 * An example game activity. onCreate starts the adapter with a proxy listener that prints each
 * callback, then runs the jobs in order: login, a role with dataType 3, one order, the float view,
 * logout and exit. The resume, pause and destroy overrides each pass the call on to the adapter
 * after the super call.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.oblelio.fusionsdk.adapter.BaseAdapter;
import com.oblelio.fusionsdk.adapter.SDKquicksdkAdapter;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** Example, not a test: the game that SplashActivity opens, using the adapter. */
public class AppActivity extends Activity {
    /**
     * One adapter is created per activity, and onCreate starts it before any other call.
     */
    private final SDKquicksdkAdapter adapter = new SDKquicksdkAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // start must come first, because every later job reports through the listener installed
        // here.
        adapter.start(this, (BaseAdapter.Listener) Proxy.newProxyInstance(getClassLoader(),
                new Class<?>[]{BaseAdapter.Listener.class}, (proxy, method, args) -> {
                    System.out.println("GAME <- " + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        adapter.login(this, "quicksdk");

        // These are dataType 3 and an empty familyName, as in JobsTest's role that has entered the
        // game.
        GameRoleInfo role = new GameRoleInfo();
        role.setDataType(3);
        role.setRoleName("hero");
        role.setFamilyName("");
        adapter.submitGameRoleInfo(this, role);

        // goodsId, the description, the notify url and cpExt stay null, and the JSON extras are
        // passed as null.
        FsOrderInfo order = new FsOrderInfo();
        order.setFsBillNo("FS1");
        order.setGoodsName("Gold60");
        order.setGoodsCount(1);
        order.setPayMoney(6);
        order.setExchangeGoldRate(10);
        adapter.pay(this, order, role, null);

        adapter.showFloatView(this, true);
        // A dataType 3 role was submitted above, so by JobsTest's logout case this reports a
        // logout success rather than a new login.
        adapter.logout(this);
        adapter.exit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.onDestroy(this);
    }
}
