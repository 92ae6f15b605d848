/*
 * Shared base for the Robolectric tests. Before each test it starts a GameServer holding one game,
 * with real name off, version 1.0.1 and a download URL. It points Consts.SERVER_URL at that
 * server, resets the static state that earlier tests may have changed, and reports a connected
 * Wi-Fi network. After each test the server is stopped. The helpers start the game activity, move
 * the paused main looper, poll for answers from other threads, and read back the messages logged
 * under a tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mmhy.mmsdk.MMSDK;

import gameserver.GameServer;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The host's part for tests: the game-server stand-in, an online device, the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
    /**
     * A new server is made for each test and stopped in stopHost.
     */
    protected GameServer server;

    @Before
    public void startHost() throws Exception {
        server = new GameServer();
        server.games.put(Consts.GAME_ID, new GameServer.Game(false, "1.0.1", "https://download.invalid/sgll.apk"));
        // SERVER_URL is static, so a test that points it elsewhere, like the silent-socket test,
        // is undone here before the next test.
        Consts.SERVER_URL = server.url();
        // These statics would otherwise carry config and login state from one test into the next.
        MMSDK.strConfig = null;
        JSBridge.mLoggedIn = false;
        setOnline(true);
    }

    @After
    public void stopHost() {
        server.stop();
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With online true, the network is Wi-Fi in the CONNECTED state and isConnected is true;
        // with false, it is DISCONNECTED.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, online,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // The mobile entry is cleared so that Wi-Fi is the only network the app sees.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** The game's activity as the app starts it, with its ads loaded. */
    static AppActivity startGame() {
        // setup runs the activity through create, start and resume; idle then runs the tasks those
        // posted, such as the ad loads.
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return game;
    }

    static void idle() {
        // idle runs only the tasks already due, without moving the clock; idleFor moves the clock
        // and runs what falls due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, 10 ms at a time, until the condition holds: answers come from another thread. */
    static void waitFor(BooleanSupplier condition) {
        // There is a 5 s limit in real time. Each round moves the looper clock 10 ms and sleeps 10
        // ms for real, so a wait of 1 s also moves the looper clock about 1 s.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idleFor(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The scripts that reached the game, in order. */
    static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** The messages logged under a tag, in order. */
    static List<String> logs(String tag) {
        // ShadowLog keeps every message logged during the test, in the order it was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
