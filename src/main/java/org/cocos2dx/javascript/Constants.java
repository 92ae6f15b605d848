package org.cocos2dx.javascript;

/**
 * Ids of the SDKs that the game uses: real-name check, ads, crash reporting and analytics.
 */
public class Constants {
    public static final String TAG = "sgll";
    public static final boolean DEBUG = false;

    public static final String HWKB_GAMEID = "sgll";
    public static final String HWKB_CONTACT = "sgll-service";

    public static final String TOPON_APPID = "sgll_app";
    public static final String TOPON_APPKEY = "sgll_app_key";
    public static final String TOPON_SPLASH = "sgll_splash";
    public static final String TOPON_VIDEO = "sgll_video";
    public static final String TOPON_INSERT = "sgll_insert";
    public static final String TOPON_FULL = "sgll_full";
    public static final String TOPON_BANNER = "sgll_banner";
    public static final String TOPON_NATIVE = "sgll_native";

    public static final String BUGLY_ID = "sgll_bugly";
    public static final String UMENG_KEY = "sgll_umeng";

    /** After this many native-ad shows, hiding it swaps in the next ad. */
    public static final int BANNER_FRESH_COUNT = 3;
}
