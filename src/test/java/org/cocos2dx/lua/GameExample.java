package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ahtlxiaomi.GameSplashActivity;
import com.oblelio.fusionsdk.adapter.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Example, not a test: Android launches SplashActivity, which opens the game. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws ClassNotFoundException {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(GameSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("SPLASH -> " + game.getComponent().getClassName());
        Robolectric.buildActivity(Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class), game)
                .setup().pause().stop().destroy();
    }
}
