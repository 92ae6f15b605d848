// Stand-in for the Cocos2d-x engine's script bridge (not rebuilt here): there are no game scripts to
// run, so each script given is logged under TAG; that log is how a run or a test sees what reached the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
