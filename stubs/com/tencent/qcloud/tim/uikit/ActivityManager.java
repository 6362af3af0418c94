package com.tencent.qcloud.tim.uikit;

import android.app.Activity;

import app.client.common.activity.CurrentActivityProvider;

/** Stand-in for TUIKit's ActivityManager: the top activity is the app's current one. */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    public static ActivityManager getActivityManager() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return CurrentActivityProvider.getInstance().getCurrentActivity();
    }
}
