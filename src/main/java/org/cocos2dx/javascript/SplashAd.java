/*
 * Loads and shows an AnyThink splash ad inside AppActivity's splash_ad_container, then hides the
 * splash once the ad ends or fails. show sizes the container to the full display, creates an
 * ATSplashAd with a 5000 ms timeout argument, and either shows a cached ad at once or requests
 * one. The listener callbacks then show the loaded ad or call jumpToMainActivity. Every view comes
 * from AppActivity.mActivity, so that activity must exist before show is called.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;
import java.util.Map;

public class SplashAd extends Activity implements ATSplashAdListener {
    private static final String TAG = SplashAd.class.getSimpleName();
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * jumpToMainActivity sets this to true on its first call after each show, and show resets it
     * to false.
     */
    boolean hasHandleJump = false;
    ATSplashAd splashAd;
    FrameLayout container;
    boolean isCustomSkipView;

    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.i(TAG, "onAdLoaded---------isTimeout:" + isTimeout);
        // If the loaded ad is no longer ready to show, the splash is closed the same way as a
        // failed load.
        if (splashAd != null && !splashAd.isAdReady()) {
            Log.e(TAG, "onAdLoaded: no cache");
            jumpToMainActivity();
            return;
        }
        if (splashAd != null) {
            // The splash view must be visible before the ad draws into it.
            AppActivity.mActivity.mSplashView.setVisibility(View.VISIBLE);
            splashAd.show(AppActivity.mActivity, container);
        }
    }

    @Override
    public void onAdLoadTimeout() {
        Log.i(Constants.TAG, "SplashAd load timeout");
        jumpToMainActivity();
    }

    public void show() {
        hasHandleJump = false;
        System.out.println("开屏广告加载11");
        String placementId = Constants.TOPON_SPLASH;
        isCustomSkipView = false;

        container = AppActivity.mActivity.findViewById(AppActivity.getId("splash_ad_container", "id"));

        Log.i(Constants.TAG, "SplashAd load id: " + AppActivity.getId("splash_ad_container", "id"));

        // Width and height are written into the container's existing LayoutParams object as the
        // full display size in pixels, for example 1080 x 2340. The same numbers are then passed
        // to the ad as key_width and key_height.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

        AppActivity.mActivity.getResources().getConfiguration();

        splashAd = new ATSplashAd(AppActivity.mActivity, placementId, this, 5000, "");
        layoutParams.width = AppActivity.mActivity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = AppActivity.mActivity.getResources().getDisplayMetrics().heightPixels;


        Map<String, Object> localMap = new HashMap<>();

        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        localMap.put("ad_click_confirm_status", true);

        splashAd.setLocalExtra(localMap);
        ATSplashAd.entryAdScenario(placementId, "");
        // A ready cached ad is shown 10 ms later through the main-looper handler; otherwise loadAd
        // starts a request whose result arrives in onAdLoaded, onNoAdError or onAdLoadTimeout.
        if (splashAd != null && splashAd.isAdReady()) {
            Log.i(Constants.TAG, "SplashAd is ready to show.");
            Log.i(TAG, "SplashAd is ready to show.");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivity.mActivity.mSplashView.setVisibility(View.VISIBLE);
                    splashAd.show(AppActivity.mActivity, container);
                }
            }, 10);
        } else {
            Log.i(Constants.TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }


    @Override
    public void onNoAdError(AdError adError) {
        Log.i("SplashAdShowActivity", "onNoAdError---------:" + adError.printStackTrace());
        System.out.println("开屏广告完全错误=-=-=-=：" + adError.getFullErrorInfo());
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.i("SplashAdShowActivity", "onAdShow:\n" + entity.toString());
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.i("SplashAdShowActivity", "onAdClick:\n" + entity.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
        Log.i("SplashAdShowActivity", "onAdDismiss:\n" + entity.toString());

        jumpToMainActivity();
    }

    /**
     * This is the exit path shared by the dismiss, no-ad, timeout and not-ready cases. It empties
     * the container, releases the ad and nulls the field so later null checks skip it, and then
     * asks AppActivity to hide the splash.
     */
    public void jumpToMainActivity() {
        if (container != null) {
            container.removeAllViews();
        }
        if (splashAd != null) {
            splashAd.onDestory();
            splashAd = null;
        }
        AppActivity.mActivity.hideSplash();
        if (!hasHandleJump) {
            hasHandleJump = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.onDestory();
            splashAd = null;
        }
    }
}
