/*
 * Walks the launch path, with Robolectric's logs streamed to standard output. It builds
 * SplashActivity, drains the delayed main-looper tasks so the splash starts the game, and prints
 * the started class. It then builds that game activity from the captured intent and takes it
 * through pause, stop and destroy.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.oblelio.fusionsdk.adapter.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Example, not a test: Android launches SplashActivity, which opens the game. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("SPLASH -> " + game.getComponent().getClassName());
        Robolectric.buildActivity(AppActivity.class, game).setup().pause().stop().destroy();
    }
}
