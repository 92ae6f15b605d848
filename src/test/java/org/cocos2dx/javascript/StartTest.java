package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The launcher, the real-name check and the player's id, and the restart. */
public class StartTest extends GameTestCase {

    /** Starts the app from its launcher and returns the verify screen once it has entered the game. */
    static RealNameVerifyActivity launch() {
        // setup() takes the privacy screen through its lifecycle; by then it must have started the
        // verify screen and finished itself.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(RealNameVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(privacy.isFinishing());
        // The verify screen is built from the very intent the privacy screen sent, so whatever
        // that intent carries reaches it.
        RealNameVerifyActivity verify = Robolectric.buildActivity(RealNameVerifyActivity.class, next).setup().get();
        // The move into the game comes only after the check's answer arrives, so this polls; peek
        // leaves the intent in place for the get below.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(AppActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(verify.isFinishing());
        return verify;
    }

    static boolean realNameSdkPassed() {
        return logs(Constants.TAG).contains("real name code:100, message:verified");
    }

    @Test
    public void checkOffEntersTheGameWithAUserIdKeptAcrossStarts() {
        launch();
        assertFalse(realNameSdkPassed());
        String userId = Consts.USER_ID;
        // The id has 32 characters and is the one saved under "userid", which is what lets the
        // second launch reuse it.
        assertEquals(32, userId.length());
        assertEquals(userId, SPUtil.get(RuntimeEnvironment.getApplication(), "userid", ""));

        launch();
        assertEquals(userId, Consts.USER_ID);
    }

    @Test
    public void checkOnEntersThroughTheRealNameSdk() {
        server.games.get(Consts.GAME_ID).realNameOpen = true;
        launch();
        assertTrue(realNameSdkPassed());
    }

    @Test
    public void failedCheckStillGoesThroughTheRealNameSdk() {
        // With no games known, the server answers 404 for any gameid, so the state request fails.
        server.games.clear();
        launch();
        assertTrue(realNameSdkPassed());
    }

    @Test
    public void noNetworkToastsAndExitsAfterTwoSeconds() {
        setOnline(false);
        assertTrue(NetWorkUtil.check(RuntimeEnvironment.getApplication()));
        assertEquals("网络连接已断开", ShadowToast.getTextOfLatestToast());
        // The exit is the next task queued on the main looper, due 2000 ms from now.
        assertEquals(2000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                - android.os.SystemClock.uptimeMillis());
    }

    @Test
    public void restartRelaunchesAndKillsTheProcess() {
        RealNameVerifyActivity verify = launch();
        verify.restart();
        Intent relaunch = shadowOf(verify).getNextStartedActivity();
        assertNotNull(relaunch);
        assertEquals(PrivacyActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
