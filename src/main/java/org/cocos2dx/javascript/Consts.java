package org.cocos2dx.javascript;

/**
 * The game server's settings and the player's id.
 */
public class Consts {
    public static final String TAG = "sgll";
    /** Set by RealNameVerify from the id kept in preferences. */
    public static String USER_ID = "";
    /** The game's server; runs and tests point it at the stand-in on this machine. */
    public static String SERVER_URL = "http://localhost:8080";
    public static final String GAME_ID = "sgll";
    public static final String GAME_VERSION = "1.0.0";
}
