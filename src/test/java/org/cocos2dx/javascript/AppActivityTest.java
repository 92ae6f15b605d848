/*
 * Checks what AppActivity sets up when it starts and how its permission request leads to that
 * setup. The first test starts the game normally and checks the ad views' parents, that they start
 * hidden, and that every ad has loaded. The second builds an instance that is not the task root,
 * so onCreate starts nothing. It then runs the permission request by hand and denies all four
 * permissions, and the SDKs start anyway. A repeated result or request adds no second set of
 * views.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.mmhy.sgll.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The game activity's start and the permission request. */
public class AppActivityTest extends GameTestCase {

    @Test
    public void startAttachesTheAdViewsAndLoadsTheAds() {
        AppActivity game = startGame();
        assertSame(game, AppActivity.mActivity);
        assertNotNull(game.findViewById(R.id.native_banner_frame));
        assertNotNull(game.findViewById(R.id.splash_ad_container));
        assertEquals(View.GONE, game.mSplashView.getVisibility());

        assertTrue(game.mRewardVideoAd.isAdReady());
        assertTrue(game.mInterstitialAd.isAdReady());
        assertTrue(game.mFullAd.isAdReady());
        assertTrue(AppActivity.isBannerLoadSucc);
        assertEquals(View.GONE, game.mBannerView.getVisibility());
        assertTrue(JSBridge.mNativeLoaded);
        assertSame(game.findViewById(R.id.native_banner_frame), game.anyThinkNativeAdView.getParent());
        assertEquals(View.GONE, game.anyThinkNativeAdView.getVisibility());
    }

    @Test
    public void deniedPermissionsStillStartTheSdksOnce() {
        // an instance that is not the task root starts nothing in onCreate
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        shadowOf(controller.get()).setIsTaskRoot(false);
        AppActivity game = controller.setup().get();
        // mNativeContent is still null, which shows that the SDK setup has not run yet.
        assertNull(game.mNativeContent);
        // This sets the static that a normally started game holds, as the first test checks,
        // before the permission path runs.
        AppActivity.mActivity = game;

        game.checkPermission();
        // The request uses code 1 and asks for four permissions; the same code and array are
        // passed back below.
        assertEquals(1, shadowOf(game).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(game).getLastRequestedPermission().requestedPermissions;
        assertEquals(4, asked.length);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        game.onRequestPermissionsResult(1, asked, denied);
        idle();
        // Even with every permission denied, the result starts the SDKs: the native content exists
        // and the video has loaded.
        assertNotNull(game.mNativeContent);
        assertTrue(game.mRewardVideoAd.isAdReady());

        // A second result and a second checkPermission leave the frame's child count as it was, so
        // the views are added only once.
        ViewGroup frame = (ViewGroup) game.mNativeContent.getParent();
        int children = frame.getChildCount();
        game.onRequestPermissionsResult(1, asked, denied);
        game.checkPermission();
        assertEquals(children, frame.getChildCount());
    }
}
