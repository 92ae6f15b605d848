// Stand-in for the maker's own SDK (not rebuilt here): the game's remote config and the calls that
// reach it, each logged under TAG.
package com.mmhy.mmsdk;

import android.util.Log;

public class MMSDK {
    public static final String TAG = "MMSDK";
    /** The remote config, JSON; null until the SDK has fetched it. */
    public static String strConfig = null;

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void registered() {
        Log.i(TAG, "registered");
    }
}
