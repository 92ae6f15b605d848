// Stand-in for the real-name (anti-addiction) SDK, a sign-in service not rebuilt here: every player
// counts as verified, so initSDK answers code 100 on the main looper; no teen mode.
package com.m3839.union.fcm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnionFcmSDK {
    public static final int CODE_VERIFIED = 100;
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void initSDK(Activity activity, final UnionFcmParam param, final UnionFcmListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (debug) {
                Log.d("UnionFcmSDK", "verified for game " + param.gameId);
            }
            listener.onFcm(CODE_VERIFIED, "verified");
        });
    }

    /** The verified player; the stand-in keeps no account. */
    public static void getUser() {
    }

    public static boolean isTeenMode() {
        return false;
    }
}
