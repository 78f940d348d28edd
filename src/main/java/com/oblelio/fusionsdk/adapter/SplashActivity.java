/*
 * Shows the SDK splash on a black background, then starts the game activity and closes itself when
 * the splash ends. The target class defaults to the cocos2dx AppActivity name, and the
 * FS_GAME_ACTIVITY_NAME meta-data entry can replace it.
 */
package com.oblelio.fusionsdk.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import com.quicksdk.GameSplashActivity;
import com.oblelio.fusionsdk.util.JyLog;

/**
 * 闪屏图片继承GameSplashActivity，跳转到对应Activity
 *
 */
public class SplashActivity extends GameSplashActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getBackgroundColor() {
		return Color.BLACK;
	}

	@Override
	public void onSplashStop() {
		String gameActivityName = "org.cocos2dx.lua.AppActivity";
		try {
            // 从meta-data读取游戏启动类
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key keeps the default name.
            String gameName = appInfo.metaData == null ? null : appInfo.metaData.getString("FS_GAME_ACTIVITY_NAME");
            if (gameName != null) {
                gameActivityName = gameName;
            }
            
			Intent in = new Intent();
			
			//game的Activity
			in.setClassName(getApplicationContext(),gameActivityName);
			// Needed because the start goes through the application context rather than this
			// activity.
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(in);
		} catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
			JyLog.e("未找到对应游戏Activity类:" + gameActivityName, e);
		} finally {
			// Runs whether or not the launch succeeded, so the splash closes after a failed launch
			// too.
			finish();
		}
	}
	

}
