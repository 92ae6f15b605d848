/*
 * Tests the calls that AppActivity exposes to the game and that go through the local GameServer or
 * the platform. These are the version check and its download link, the exit after a failed or
 * silent version request, the app's settings page, the in-game real-name login, and the lifecycle
 * calls passed to MMSDK. Server answers arrive from Axios threads, so tests poll them with
 * waitFor, while time-based steps move the paused main looper with idleFor. Results are read back
 * as the scripts logged for the game, MMSDK's log tag and StartTest.realNameSdkPassed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.mmhy.mmsdk.MMSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

/** Version check, download, exit, settings page, in-game real name, lifecycle. */
public class GameCallsTest extends GameTestCase {
    /**
     * The text must match AppActivity's toast exactly, including its spaces.
     */
    static final String EXIT_TOAST = "当前网络不是很好，稍后在试 ！ ";

    /** The exit toast is shown and the exit is the next task, within 1 s; it is left unrun. */
    static void assertExitPending() {
        assertEquals(EXIT_TOAST, ShadowToast.getTextOfLatestToast());
        // The next task time is an uptime, so subtracting the current uptime gives its delay. A
        // delay above 0 shows the exit is scheduled but has not run, since nothing idles the
        // looper here.
        long exitIn = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(exitIn > 0 && exitIn <= 1000);
    }

    @Test
    public void versionFromTheServerAndItsDownloadUrl() {
        AppActivity game = startGame();
        game.postVersion();
        // Axios answers on its own thread, so the looper is polled until the script arrives.
        waitFor(() -> !scripts().isEmpty());
        // The version 1.0.1 and the download URL come from the game that GameTestCase registers on
        // the server.
        assertEquals(List.of("cc.plat.chcekVersion(\"1.0.1\")"), scripts());
        assertEquals(List.of("/getVersion"), server.asked);

        game.goToDownloadUrl();
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://download.invalid/sgll.apk"), view.getData());
    }

    @Test
    public void whitelistedBuildWithoutUrlGetsTheInstalledVersionAndNoDownload() {
        // With androidIsWight true in MMSDK's config, the request goes to /getVersionConfig, and
        // the game is told the installed GAME_VERSION, 1.0.0. With the URL empty, no activity is
        // started.
        MMSDK.strConfig = "{\"androidIsWight\":true}";
        server.games.get(Consts.GAME_ID).url = "";
        AppActivity game = startGame();
        game.postVersion();
        waitFor(() -> !scripts().isEmpty());
        assertEquals(List.of("cc.plat.chcekVersion(\"1.0.0\")"), scripts());
        assertEquals(List.of("/getVersionConfig"), server.asked);

        game.goToDownloadUrl();
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void failedVersionRequestExitsTheGame() {
        // With no game registered, the version request fails, so the game gets the exit toast and
        // no script.
        server.games.clear();
        AppActivity game = startGame();
        game.postVersion();
        waitFor(() -> EXIT_TOAST.equals(ShadowToast.getTextOfLatestToast()));
        assertExitPending();
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void versionServerSilentFor15SecondsExitsTheGame() throws Exception {
        // The socket listens on a free loopback port but never accepts or answers, so the request
        // connects through the backlog and then waits for a reply.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Consts.SERVER_URL = "http://127.0.0.1:" + silent.getLocalPort();
            AppActivity game = startGame();
            game.postVersion();
            // The exit depends on the looper clock: nothing at 14999 ms, and the toast plus the
            // pending exit at 15000 ms. This is separate from Axios's 10 s read timeout, which
            // runs in real time on its thread.
            idleFor(14999);
            assertNull(ShadowToast.getTextOfLatestToast());
            idleFor(1);
            assertExitPending();
        }
        // the dropped request's failure comes in late, without the clock moving: it changes nothing
        long end = System.currentTimeMillis() + 5000;
        // Closing the socket makes the Axios thread fail and post onFailed; this waits up to 5 s
        // of real time for that task to reach the looper.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Running the late failure leaves the toast and the pending exit as they were.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        assertExitPending();
    }

    @Test
    public void settingsPageOfThisApp() {
        AppActivity game = startGame();
        game.showApplicationInfo();
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this app's own package name.
        assertEquals(Uri.parse("package:com.mmhy.sgll.android"), settings.getData());
    }

    @Test
    public void inGameRealNameLogsInDirectlyOrThroughTheSdk() {
        AppActivity game = startGame();
        game.startPostRealName();
        waitFor(() -> !scripts().isEmpty());
        // With realNameOpen false on the server, the game is logged in directly and the real-name
        // SDK is not used.
        assertTrue(JSBridge.mLoggedIn);
        assertEquals(List.of("cc.plat.loginSucc()"), scripts());
        assertFalse(StartTest.realNameSdkPassed());

        JSBridge.mLoggedIn = false;
        // Turning realNameOpen on sends the login through the SDK; a second loginSucc script makes
        // the count 2.
        server.games.get(Consts.GAME_ID).realNameOpen = true;
        game.startPostRealName();
        waitFor(() -> scripts().size() == 2);
        assertTrue(JSBridge.mLoggedIn);
        assertTrue(StartTest.realNameSdkPassed());
    }

    @Test
    public void failedInGameRealNameRequestGoesThroughTheSdk() {
        // With no game registered, the failed request still ends in a login, through the real-name
        // SDK.
        server.games.clear();
        AppActivity game = startGame();
        game.startPostRealName();
        waitFor(() -> !scripts().isEmpty());
        assertTrue(JSBridge.mLoggedIn);
        assertTrue(StartTest.realNameSdkPassed());
    }

    @Test
    public void lifecycleAndRegistrationReachTheMakersSdk() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // setup already resumed once, so a pause and resume give onResume, onPause, onResume, and
        // registered follows.
        controller.pause().resume();
        controller.get().registered();
        assertEquals(List.of("onResume", "onPause", "onResume", "registered"), logs(MMSDK.TAG));
    }
}
