package com.oblelio.fusionsdk.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.ahtlxiaomi.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent splash() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(Color.BLACK, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        ShadowLooper.idleMainLooper(GameSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        return started;
    }

    @Test
    public void splashOpensTheDefaultGameActivity() {
        assertEquals("org.cocos2dx.lua.AppActivity", splash().getComponent().getClassName());
    }

    @Test
    public void splashOpensTheGameActivityNamedInMetaData() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.oblelio.fusionsdk")
                .applicationInfo.metaData.putString("FS_GAME_ACTIVITY_NAME", "com.example.GameActivity");
        assertEquals("com.example.GameActivity", splash().getComponent().getClassName());
    }
}
