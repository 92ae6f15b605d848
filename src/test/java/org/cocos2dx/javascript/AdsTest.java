/*
 * Drives AppActivity's ad calls, starting from startGame with every ad loaded, and checks the
 * scripts logged under the JS bridge's tag, along with the ad views' visibility, parents and
 * layout. Playback time passes by moving the main looper's clock past SHOWN_MS. listenerOf reads
 * the listener that AppActivity set on an ad object, so a test can fire callbacks such as close,
 * play failure or banner failure, which the ad does not fire on its own here.
 */
package org.cocos2dx.javascript;

import static com.anythink.core.api.StandInAd.SHOWN_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.mmhy.sgll.android.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The ads that the game asks for, and what reaches the game from them. */
public class AdsTest extends GameTestCase {

    /** The listener that AppActivity set on an ad of the stand-in, to send what only a real SDK sends. */
    static Object listenerOf(Object ad) throws Exception {
        // getDeclaredField looks only at the ad's own class, so the field must be declared there
        // rather than in a superclass; otherwise it throws NoSuchFieldException.
        Field field = ad.getClass().getDeclaredField("listener");
        field.setAccessible(true);
        return field.get(ad);
    }

    @Test
    public void watchedVideoCompletesAndReloads() {
        AppActivity game = startGame();
        game.showVideo();
        // The extra 300 ms covers the completion and the reload that follows it, so the video is
        // ready again.
        idleFor(SHOWN_MS + 300);
        assertEquals(List.of("cc.plat.onVideoComplete()"), scripts());
        assertTrue(game.mRewardVideoAd.isAdReady());
    }

    @Test
    public void videoClosedBeforeItsRewardOrFailedTellsTheGameItClosed() throws Exception {
        AppActivity game = startGame();
        // The listener is taken before the show so that close and play failure can be fired while
        // the video is still playing.
        ATRewardVideoListener listener = (ATRewardVideoListener) listenerOf(game.mRewardVideoAd);
        game.showVideo();
        idle();
        // The close comes before any reward, and then a play failure follows; each one sends
        // onVideoClose, so the game gets two entries.
        listener.onRewardedVideoAdClosed(new ATAdInfo(Constants.TOPON_VIDEO));
        listener.onRewardedVideoAdPlayFailed(new AdError("1", "play failed"), new ATAdInfo(Constants.TOPON_VIDEO));
        idleFor(300);
        assertEquals(List.of("cc.plat.onVideoClose()", "cc.plat.onVideoClose()"), scripts());
    }

    @Test
    public void videoNotReadyTellsTheGameAndLoads() {
        AppActivity game = startGame();
        // The first call uses the loaded video. The second finds none ready, so it sends
        // onVideoError and starts a load, which is not ready at once but is ready 300 ms later.
        game.showVideo();
        game.showVideo();
        assertFalse(game.mRewardVideoAd.isAdReady());
        idleFor(300);
        assertEquals(List.of("cc.plat.onVideoError()"), scripts());
        assertTrue(game.mRewardVideoAd.isAdReady());
    }

    @Test
    public void interstitialShowsClosesAndReloads() {
        AppActivity game = startGame();
        game.showInsert();
        game.showInsert(); // nothing ready: only a load
        idleFor(SHOWN_MS + 300);
        // Only one show and complete pair is logged, because the second call sent nothing to the
        // game.
        assertEquals(List.of("cc.plat.onInsertShow()", "cc.plat.onInsertComplete()"), scripts());
        assertTrue(game.mInterstitialAd.isAdReady());
    }

    @Test
    public void fullScreenAdReportsAsFullOrAsRewardedVideo() {
        AppActivity game = startGame();
        game.showFullAd(false);
        idleFor(SHOWN_MS + 300);
        assertEquals(List.of("cc.plat.onFullShow()", "cc.plat.onFullOver()"), scripts());
        // The same full-screen ad with reward true reports to the game as a rewarded video, with
        // show and complete instead of show and over.
        game.showFullAd(true);
        idleFor(SHOWN_MS + 300);
        assertEquals(List.of("cc.plat.onFullShow()", "cc.plat.onFullOver()",
                "cc.plat.onVideoShow()", "cc.plat.onVideoComplete()"), scripts());
    }

    @Test
    public void fullScreenAdNotReadyWithRewardFallsBackToTheVideo() {
        AppActivity game = startGame();
        game.showFullAd(false);
        game.showFullAd(true);
        idleFor(SHOWN_MS + 300);
        // The interstitial and the fallback video both play in the same time span, so their order
        // is not fixed. The scripts are compared as a set, and the size of 3 rules out a
        // duplicate.
        assertEquals(new HashSet<>(Arrays.asList("cc.plat.onFullShow()", "cc.plat.onFullOver()",
                "cc.plat.onVideoComplete()")), new HashSet<>(scripts()));
        assertEquals(3, scripts().size());
    }

    @Test
    public void bannerShowsAtTheBottomOnlyWhileAskedFor() {
        AppActivity game = startGame();
        game.showBanner();
        ATBannerView banner = game.mBannerView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        // The height is the width divided by 6.4 and truncated; for example, a width of 1080 gives
        // 168.75, which becomes 168.
        assertEquals((int) (params.width / 6.4f), params.height);
        game.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());

        game.showBanner();
        banner.getChildAt(1).performClick(); // the ad's own close mark
        assertEquals(View.GONE, banner.getVisibility());
        // After the ad's own close, renewing empties the old banner and attaches a new one that
        // stays hidden until showBanner is called.
        game.newLoadBanner();
        idle();
        assertNotSame(banner, game.mBannerView);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, game.mBannerView.getVisibility());
    }

    @Test
    public void bannerThatFailedOrIsRenewedMidLoadLoadsAgain() throws Exception {
        AppActivity game = startGame();
        // The first banner's load is failed by hand; showBanner then still makes that same view
        // visible once the looper has run.
        ATBannerView banner = game.mBannerView;
        ((ATBannerListener) listenerOf(banner)).onBannerFailed(new AdError("3001", "no fill"));
        game.showBanner();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Renewing twice in a row must leave no earlier ATBannerView in the frame, only the
        // current mBannerView, which still shows on request.
        game.newLoadBanner();
        game.newLoadBanner(); // while the first new banner is still loading
        idle();
        game.showNative(); // hides the banner
        ViewGroup frame = (ViewGroup) game.mBannerView.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            assertFalse(frame.getChildAt(i) instanceof ATBannerView && frame.getChildAt(i) != game.mBannerView);
        }
        game.showBanner();
        assertEquals(View.VISIBLE, game.mBannerView.getVisibility());
    }

    @Test
    public void nativeAdShowsInItsFrameAndItsCloseButtonHidesIt() {
        AppActivity game = startGame();
        game.showNative();
        // The native ad sits in native_banner_frame, and the close button is its child. The banner
        // is hidden while the native ad shows, and the close button hides the native ad at once.
        assertEquals(View.VISIBLE, game.anyThinkNativeAdView.getVisibility());
        assertSame(game.findViewById(R.id.native_banner_frame), game.anyThinkNativeAdView.getParent());
        assertSame(game.anyThinkNativeAdView, game.mCloseView.getParent());
        assertEquals(View.GONE, game.mBannerView.getVisibility());
        game.mCloseView.performClick();
        assertEquals(View.GONE, game.anyThinkNativeAdView.getVisibility());
    }

    @Test
    public void nativeAdClosedByItsSdkRerendersAndTheBannerStandsIn() {
        AppActivity game = startGame();
        game.showNative();
        NativeAd first = game.mNativeAd;
        game.anyThinkNativeAdView.getChildAt(1).performClick(); // the SDK's own close mark
        game.showNative(); // no native ad until the new one loads: the banner instead
        assertEquals(View.GONE, game.anyThinkNativeAdView.getVisibility());
        assertEquals(View.VISIBLE, game.mBannerView.getVisibility());
        // After the looper runs, a new native ad has replaced the closed one, but it stays hidden
        // until it is asked for.
        idle();
        assertNotSame(first, game.mNativeAd);
        assertEquals(View.GONE, game.anyThinkNativeAdView.getVisibility());
    }

    @Test
    public void nativeAdIsSwappedWhenHiddenAfterEveryFreshCountShows() {
        AppActivity game = startGame();
        NativeAd first = game.mNativeAd;
        // With BANNER_FRESH_COUNT at 3, this loop runs for i = 1 and 2 and the ad stays the same;
        // the third show followed by a hide swaps it.
        for (int i = 1; i < Constants.BANNER_FRESH_COUNT; i++) {
            game.showNative();
            game.hideNative();
            idle();
            assertSame(first, game.mNativeAd);
        }
        game.showNative();
        game.hideNative();
        idle();
        assertNotSame(first, game.mNativeAd);
    }

    @Test
    public void splashAdShowsInItsContainerAndEveryEndingHidesIt() {
        AppActivity game = startGame();
        ViewGroup container = game.findViewById(R.id.splash_ad_container);
        game.showSplashAd();
        idle();
        assertEquals(View.VISIBLE, game.mSplashView.getVisibility());
        // The splash ad view is the container's single child. When its shown time ends, the view
        // is hidden and the container is emptied.
        assertEquals(1, container.getChildCount());
        idleFor(SHOWN_MS);
        assertEquals(View.GONE, game.mSplashView.getVisibility());
        assertEquals(0, container.getChildCount());

        game.showSplashAd();
        idle();
        // A load timeout or a no-fill, fired by hand, hides the splash view at once, with no
        // looper run needed.
        game.mSplashAD.onAdLoadTimeout();
        assertEquals(View.GONE, game.mSplashView.getVisibility());
        game.showSplashAd();
        idle();
        game.mSplashAD.onNoAdError(new AdError("4001", "no fill"));
        assertEquals(View.GONE, game.mSplashView.getVisibility());
    }
}
