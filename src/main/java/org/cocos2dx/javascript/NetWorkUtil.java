/*
 * Checks whether the device has a connected Wi-Fi or mobile-data network; if neither is connected
 * it shows a short toast and schedules the process to exit after two seconds. It returns true only
 * in that disconnected case, so a caller gets false when it may carry on.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.Toast;

public class NetWorkUtil {
    public static boolean check(Context activity) {
        ConnectivityManager cm = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 设备没有对应网络类型时返回 null，按未连接处理
        boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
        boolean mobileConnected = mobileNetInfo != null && mobileNetInfo.isConnected();

        // Same as wifiConnected || mobileConnected; any live connection returns false with no
        // side effects.
        if (wifiConnected && mobileConnected ||
                wifiConnected && !mobileConnected ||
                !wifiConnected && mobileConnected) {
            return false;
        } else {
            Toast.makeText(activity, "网络连接已断开", Toast.LENGTH_SHORT).show();
            // The Handler binds to the calling thread's looper, so check must run on a thread that
            // has one, such as the UI thread; the 2000 ms delay gives the toast time to appear
            // before the exit.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 2000);

            return true;
        }
    }
}
