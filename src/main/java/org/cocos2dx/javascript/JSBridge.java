package org.cocos2dx.javascript;

import android.app.Activity;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * The Java calls that the game and AppActivity share; keeps the state that the game asks about.
 */
public class JSBridge {
    private static Activity mActivity;
    /** Whether a native ad is loaded. */
    static boolean mNativeLoaded = false;
    /** Whether the player passed the in-game real-name check. */
    static boolean mLoggedIn = false;

    public static void initSDK(Activity activity, String buglyId) {
        mActivity = activity;
        CrashReport.initCrashReport(activity.getApplicationContext(), buglyId, Constants.DEBUG);
    }

    public static void showVideo() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showVideo();
            }
        });
    }

    public static void setNativeLoginState(boolean loaded) {
        mNativeLoaded = loaded;
    }

    public static void loginSuccess() {
        mLoggedIn = true;
    }
}
