/*
 * Entry screen that runs real-name verification and, once it reports completion, opens AppActivity
 * and finishes itself. It also publishes itself in a static field that RealNameVerify uses as the
 * SDK context.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class RealNameVerifyActivity extends Activity {
    public static RealNameVerifyActivity mActivity = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        RealNameVerify.showRealName(mActivity, new RealNameVerify.Callback() {
            @Override
            public void onComplete() {
                // Moves to the UI thread before starting the next activity, because the completion
                // can arrive on a network or SDK callback thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        enterGame();
                    }
                });
            }
        });
        // Runs after the verification request has started, so a disconnected device gets its exit
        // toast while that request is pending.
        NetWorkUtil.check(this);

    }

    public void enterGame() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    public void restart() {
        //重启，重新加载游戏
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        //杀死进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
