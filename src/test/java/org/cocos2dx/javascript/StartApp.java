package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command's runner (see README), outside the test suite: the host's part and no more.
 * The game-server stand-in on 127.0.0.1 and an online device come from GameTestCase; it launches
 * the launcher, follows each started screen to the game, runs the main looper until the ads
 * have loaded, and prints each screen and each script that reached the game.
 */
public class StartApp extends GameTestCase {

    @Test
    public void run() throws Exception {
        server.games.get(Consts.GAME_ID).realNameOpen = true;
        Activity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        while (!(screen instanceof AppActivity)) {
            Activity from = screen;
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("screen: " + type.getSimpleName());
        }
        idle();
        AppActivity game = (AppActivity) screen;
        System.out.println("ads loaded: video " + game.mRewardVideoAd.isAdReady()
                + ", interstitial " + game.mInterstitialAd.isAdReady()
                + ", full-screen " + game.mFullAd.isAdReady()
                + ", banner " + AppActivity.isBannerLoadSucc
                + ", native " + JSBridge.mNativeLoaded);
        System.out.println("scripts that reached the game: " + scripts());
    }
}
