/*
 * Runs the game's single Android activity, which starts several SDKs and exposes ad, version-check
 * and real-name login calls for the script layer to drive. Setup runs once, through recheckSdk:
 * analytics, the ATSDK ad network, and the native-ad and splash containers, followed by the
 * full-screen, reward video, banner, interstitial and native loads. Ad results return to the
 * script as strings such as "cc.plat.onVideoComplete()" via delayCallJS, which waits 300 ms and
 * then evaluates them on the GL thread. Many members share state through boolean flags, several of
 * them static, and through the static mActivity reference. The version check runs the server
 * callbacks against a 15 second timeout, and the first of these to finish decides between
 * reporting a version and exiting.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.m3839.union.fcm.UnionFcmListener;
import com.m3839.union.fcm.UnionFcmParam;
import com.m3839.union.fcm.UnionFcmSDK;
import com.mmhy.mmsdk.MMSDK;
import com.mmhy.sgll.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Static handle to the current activity, set in onCreate. getId, startRealName and many
     * callbacks reach the activity only through it, so none of them can run before onCreate has
     * assigned it.
     */
    public static AppActivity mActivity;
    private boolean mSdkInited = false; //是否初始化SDK
    private boolean mBVideoLoading = false;  //是否初始化了视频广告
    /**
     * Starts true so that the first loadVideo call gets past its gate. loadVideo sets it to false
     * and only showVideo sets it back to true, so at most one load is started for each show.
     */
    private boolean mBVideoShowed = true; //广告是否被显示
    private String mVideoType = "";
    /**
     * Set to true only by onReward. The close callback reads it to choose between onVideoComplete
     * and onVideoClose.
     */
    private boolean mBVideoReward = false;   //是否获得视频奖励
    public boolean mIsVideo = false;
    Context context;

    ATNativeAdView anyThinkNativeAdView;
    ATNative atNatives;

    NativeAd mNativeAd;
    View mNativeContent;
    ATBannerView mBannerView;
    ATBannerView mBigBannerView; //大banner
    View mSplashView;
    ImageView mCloseView;
    ATRewardVideoAd mRewardVideoAd = null;  //视频
    ATInterstitial mInterstitialAd = null;  //插屏广告
    ATInterstitial mFullAd = null;          //全屏广告
    SplashAd mSplashAD = null;              //开屏广告


    /**
     * Records what the script asked for, which is separate from whether the banner has loaded.
     * onBannerLoaded reads it so that a banner which finishes loading after showBanner appears,
     * and one that finishes after hideBanner stays hidden.
     */
    private boolean mIsBannerShow = false;    //当前是否显示banner
    int mShowBannerTimes = 0;                 //banner显示的次数
    private boolean mIsBigBannerShow = false; //当前是否显示大banner
    int mShowBigBannerTimes = 0;              //大banner显示的次数

    /**
     * Instance guard against overlapping native requests. Both native load callbacks clear it.
     */
    boolean isLoadNative = false;
    static boolean isNativeLoad = false;
    /**
     * Static flag that is true only between a successful native load and the next loadNative call
     * or load failure. showNative checks it before it makes the native view visible.
     */
    static boolean isNativeLoadSucc = false;
    /**
     * Counts native shows since the last refresh. hideNative compares it against
     * Constants.BANNER_FRESH_COUNT to decide when to render a fresh ad.
     */
    int mShowNativeTimes = 0;
    boolean mIsNativeShow = false;



    static boolean isBannerLoading = false;
    /**
     * Static flag set by showFullAd. It decides which callbacks the full-screen listener sends:
     * onVideoShow, onVideoComplete and onVideoClose when a reward is at stake, and onFullShow and
     * onFullOver when it is not.
     */
    static boolean isFullGetReward = false;
    static boolean isBannerLoadSucc = false;

    public boolean mIsNoAd = false;         // 是否无广告版本


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When this activity is not the root of its task, it returns before it sets mActivity or
        // starts any SDK, so a second launch instance never initialises anything.
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            return;
        }
        mActivity = this;
        recheckSdk();
    }

    /**
     * Starts the SDKs, asking for the listed permissions first on Android 6.0 and later. When the
     * device is on 6.0 or later but the app targets an earlier level, neither inner branch runs,
     * so this method does not call recheckSdk itself.
     */
    public void checkPermission() {
        Log.i("测试","进入授权2！");

        final String[] permissionList = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SYSTEM_ALERT_WINDOW
        };
        /**
         * 判断是否为android6.0系统版本，如果是，需要动态添加权限
         */
        int targetSdkVersion = 0;
        // If the package lookup fails, targetSdkVersion stays 0. That is below M, so the runtime
        // request is skipped.
        try {
            final PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                // 申请权限
                if (checkPermissionAllGranted(permissionList)) {
                    Log.i("测试","所有权限已经授权！");
                    recheckSdk();
                }else{
                    // Request code 1 is the only code that onRequestPermissionsResult checks.
                    ActivityCompat.requestPermissions(this, permissionList,
                        1);
                }
            }
        } else {
            Log.i("测试","进入授权3！");
            recheckSdk();
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // recheckSdk runs at the end of this method whatever the request code or outcome. A denial
        // is only logged, not acted on, and startup goes ahead without the permissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // If the request was cancelled, grantResults is empty, the loop never runs, and
            // isAllGranted stays true.
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                Log.e("err", "权限都授权了");
            }
        }
        // Uses mActivity and not this, so the call depends on onCreate having set the static
        // reference.
        mActivity.recheckSdk();

    }

    /**
     * Returns true only when every permission in the array is already granted. An empty array
     * gives true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    public void recheckSdk() {
        // Makes setup happen once. onCreate, checkPermission and the permission result can each
        // call this, and only the first call does any work.
        if ( mSdkInited ) {
            return;
        }
        mSdkInited = true;
        JSBridge.initSDK(this, Constants.BUGLY_ID);
        Log.e("err", "初始化USDK");

        UMConfigure.setLogEnabled(Constants.DEBUG);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, Constants.UMENG_KEY);

        // Reads indexes 0 and 1 of the test device info directly before the loop, so the array
        // must hold at least two entries.
        String[] device = UMConfigure.getTestDeviceInfo(this);
        Log.i("getTestDeviceInfo", "=======================================1 " + device.length);
        Log.i("getTestDeviceInfo0", device[0]);

        Log.i("getTestDeviceInfo", device[1]);

        Log.i("getTestDeviceInfo" , "=======================================2 ");
        for(int i = 0 ; i < device.length; i++){
            Log.i("getTestDeviceInfo" + i  , device[i]);
        }
        Log.i("getTestDeviceInfo", "=======================================3");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The native banner layout is added to mFrameLayout here. loadshowNative1 later finds
        // R.id.native_banner_frame inside it, so this must happen before any native ad is
        // rendered.
        int nativeId = getId("activity_native_banner", "layout");
        mNativeContent = inflater.inflate(nativeId, null);
        mFrameLayout.addView(mNativeContent);


        // The splash view is added above the content and hidden at once. showSplashAd and
        // hideSplash control it afterwards.
        mSplashAD = new SplashAd();
        inflater = LayoutInflater.from(this);
        int splashShowId = getId("splash_ad_show", "layout");

        mSplashView = inflater.inflate(splashShowId, null);
        //开屏界面试图
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                0,
                PixelFormat.TRANSLUCENT); //TRANSLUCENT 半透明

        // This replaces the window type TYPE_SYSTEM_OVERLAY that the constructor just set, so
        // TYPE_SYSTEM_ALERT is the value actually carried by params.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        mActivity.addContentView(mSplashView, params);  //将这个view 添加到setContentView 之上
        mActivity.mSplashView.setVisibility(View.GONE);


        //*******************   广告SDK

        Log.i(Constants.TAG, "开始初始化topon");
        ATSDK.setNetworkLogDebug(Constants.DEBUG);
        // ATSDK must be initialised before the five load calls below, because each of them builds
        // ad objects that depend on it.
        ATSDK.init(getApplicationContext(), Constants.TOPON_APPID, Constants.TOPON_APPKEY);

        loadFullAd();
        loadVideo();
        loadBanner();
        loadInsert();
        loadNative();

    }

    /**
     * Looks up a resource ID by name and type in this package through the static activity.
     * getIdentifier returns 0 when no such resource exists.
     */
    public static int getId(String name, String type) {
        Resources resources = mActivity.getResources();
        return resources.getIdentifier(name, type, mActivity.getPackageName());
    }

    public void delayCallJS(final String call) {
        // new Handler() binds to the Looper of the calling thread. After 300 ms the script string
        // is passed to runOnGLThread, because script evaluation has to happen on the GL thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(call);
                    }
                });
            }
        }, 300);
    }


    //************************************   视频

    //显示视频
    public void showVideo() {
        // Marks that a show was requested, which reopens the gate in loadVideo. A ready ad is
        // shown at once and the reward flag is cleared. Otherwise the script gets onVideoError
        // straight away, and a load starts here only if none is already running.
        mBVideoShowed = true;

        Log.i(Constants.TAG, "" + mBVideoShowed);

        if (mRewardVideoAd != null) {
            //是否有加载好的视频
            if (mRewardVideoAd.isAdReady()) {
                Log.i(Constants.TAG, "mRewardVideoAd isAdReady");
                mBVideoReward = false;
                mRewardVideoAd.show(mActivity);
                mIsVideo = true;

            } else {
                if (!mBVideoLoading) {
                    mBVideoLoading = true;
                    // Calls load directly and skips loadVideo, because mBVideoLoading was just set
                    // here and loadVideo would otherwise refuse.
                    mRewardVideoAd.load();
                    System.out.println("加载视频");

                } else {
                    Log.i(Constants.TAG, "mRewardVideoAd not have ready " + mRewardVideoAd.isAdReady());
                }

                mActivity.delayCallJS("cc.plat.onVideoError()");
            }

        } else {
            mActivity.delayCallJS("cc.plat.onVideoError()");
            Log.i(Constants.TAG, "mRewardVideoAd loadVideo " );
            loadVideo();
        }

    }

    //加载视频
    public void loadVideo() {
        //if 正在加载视频返回
        //else
        //mBVideoShowed 是否要显示
        if (!mBVideoLoading && mBVideoShowed) {
            // Runs only when no load is in progress and a show has happened since the last load.
            // The reward ad object and its listener are created only once, and later calls reuse
            // them.
            mBVideoLoading = true;
            mBVideoShowed = false;
            Log.i(Constants.TAG, "视频初始化");
            if (mRewardVideoAd == null) {
                mRewardVideoAd = new ATRewardVideoAd(this, Constants.TOPON_VIDEO);
                mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {

                        Log.i(Constants.TAG, "video 视频加载成功");
                        // Both the loaded and the failed callbacks clear the loading flag, so the
                        // next showVideo or loadVideo call is able to start another load.
                        mBVideoLoading = false;
                    }

                    @Override
                    public void onRewardedVideoAdFailed(AdError adError) {
                        Log.i(Constants.TAG, "video 加载失败" + adError);
                        mBVideoLoading = false;
                    }

                    @Override
                    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                        Log.i(Constants.TAG, "video play");
                        mBVideoReward = false;
                    }

                    @Override
                    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                        Log.i(Constants.TAG, "video play end");
                    }

                    @Override
                    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                        mBVideoReward = false;
                        Log.i(Constants.TAG, "video play failed");
                        mActivity.delayCallJS("cc.plat.onVideoClose()");
                    }

                    @Override
                    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                        // Reloads right away. This gets past loadVideo's gate because showVideo
                        // set mBVideoShowed to true before the ad played.
                        loadVideo();
                        Log.i(Constants.TAG, "ideo 视频关闭");
                        if (mBVideoReward) {
                            mActivity.delayCallJS("cc.plat.onVideoComplete()");
                            mBVideoReward = false;
                        }else{
                            //未看完
                            mActivity.delayCallJS("cc.plat.onVideoClose()");

                        }


                    }

                    @Override
                    public void onReward(ATAdInfo atAdInfo) {
                        Log.i(Constants.TAG, "vidoe 视频看完");
                        mBVideoReward = true;
                    }

                    @Override
                    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                        Log.i(Constants.TAG, "vidoe clicked");
                    }
                });
            }

            mRewardVideoAd.load();
            Log.i(Constants.TAG, "video 加载视频");

        }
    }




    /**
     * Converts dp to pixels and rounds to the nearest pixel. For example, 30 dp at density 2.75
     * gives 82.5, plus 0.5 is 83.0, which becomes 83.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    //************************************   插屏广告
    public void loadInsert() {

        // Creates a new interstitial object and listener on every call. After a close, the
        // listener reloads the same object, so a shown ad is followed by a fresh one.
        mInterstitialAd = new ATInterstitial(this, Constants.TOPON_INSERT);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(Constants.TAG, "插屏广告加载成功");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(Constants.TAG, "插屏广告加载失败:" + adError.getFullErrorInfo());

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "onInterstitialAdClicked");

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "onInterstitialAdShow");
                mActivity.delayCallJS("cc.plat.onInsertShow()");

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                mActivity.delayCallJS("cc.plat.onInsertComplete()");
                Log.i(Constants.TAG, "插屏广告关闭");
                mInterstitialAd.load();

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "onInterstitialAdVideoStart");

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "onInterstitialAdVideoEnd");

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(Constants.TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                // A video error sends the same onInsertComplete as a normal close, so the script
                // leaves its waiting state either way.
                mActivity.delayCallJS("cc.plat.onInsertComplete()");
            }
        });
        if (!mInterstitialAd.isAdReady()) {
            mInterstitialAd.load();
        }

    }

    public void showInsert() {
        Log.i(Constants.TAG, "插屏广告");

        // When no ad is ready, it only starts a load and tells the script nothing, so a call made
        // before loading finishes does nothing visible.
        if (mInterstitialAd.isAdReady()) {
            Log.i(Constants.TAG, "插屏广告显示");
            mInterstitialAd.show(mActivity);
        } else {
            mInterstitialAd.load();
        }

    }

    //************************************   全屏广告

    public void loadFullAd() {

        // Builds the full-screen ad object again on every call. If an ad is already reported
        // ready, it is shown immediately, otherwise a load starts. The listener reloads after each
        // close.
        mFullAd = new ATInterstitial(this, Constants.TOPON_FULL);
        mFullAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(Constants.TAG, "loadFullAd 插屏广告加载成功");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(Constants.TAG, "loadFullAd 插屏广告加载失败:" + adError.getFullErrorInfo());

            }
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "loadFullAd onInterstitialAdClicked");

            }
            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "loadFullAd onInterstitialAdShow");
                if(isFullGetReward == true){
                    mActivity.delayCallJS("cc.plat.onVideoShow()");
                }else{
                    mActivity.delayCallJS("cc.plat.onFullShow()");
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "loadFullAd 插屏广告关闭");
                // In reward mode, closing the ad counts as a completed video and the flag is
                // reset. Without a reward it reports onFullOver.
                if(isFullGetReward == true){
                    mActivity.delayCallJS("cc.plat.onVideoComplete()");
                    isFullGetReward = false;
                }else{
                    mActivity.delayCallJS("cc.plat.onFullOver()");
                }
                mFullAd.load();

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "loadFullAd onInterstitialAdVideoStart");

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(Constants.TAG, "loadFullAd onInterstitialAdVideoEnd");

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(Constants.TAG, "loadFullAd onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                if(isFullGetReward == true){
                    mActivity.delayCallJS("cc.plat.onVideoClose()");
                    isFullGetReward = false;
                }else{
                    mActivity.delayCallJS("cc.plat.onFullOver()");
                }
            }
        });
        if (mFullAd.isAdReady()) {
            mFullAd.show(mActivity);
        } else {
            mFullAd.load();
        }
    }

    public void showFullAd( boolean isGetReward) {

        // The flag has to be set before show, because the listener's show and close callbacks read
        // it to choose their script calls.
        isFullGetReward = isGetReward;
        Log.i(Constants.TAG, "插屏广告");

        if (mFullAd.isAdReady()) {
            Log.i(Constants.TAG, "插屏广告显示");
            mFullAd.show(mActivity);
            mIsVideo = true;
        } else {
            mFullAd.load();
            // With nothing ready to show, a rewarded request falls back to JSBridge.showVideo, and
            // the flag is cleared so that the next full-screen close does not send
            // onVideoComplete.
            if(isFullGetReward == true){
                JSBridge.showVideo();
                isFullGetReward = false;
            }
        }

    }

    //************************************   Banner广告
    void loadBanner() {

        // The static isBannerLoading flag stops overlapping banner loads. The banner callbacks
        // clear it whether the load succeeds or fails.
        if (isBannerLoading == true) {
            Log.i("111111111 ", "banner is loading return");
            return;
        }

        Log.i("111111111 ", "start load banner");
        isBannerLoading = true;
        // Clearing the success flag here makes showBanner take the reload path until this load's
        // callback reports success.
        isBannerLoadSucc = false;
        if (mBannerView == null) {
            mBannerView = new ATBannerView(this);
            mBannerView.setPlacementId(Constants.TOPON_BANNER);
            //New banner Ad size
            int bannerWidth = getResources().getDisplayMetrics().widthPixels;
            // The height follows a 6.4 to 1 ratio from the screen width. For example, 1080 px wide
            // gives 1080 / 6.4 = 168.75, which is truncated to 168 px.
            int bannerHeight = (int) (bannerWidth / 6.4f);

            Map<String, Object> extra = new HashMap<>();
            extra.put("key_width", bannerWidth);
            //please set the width/height ratio is 6.4 : 1
            extra.put("key_height", bannerHeight);

            mBannerView.setLocalExtra(extra);
            mBannerView.setLayoutParams(new FrameLayout.LayoutParams(bannerWidth, bannerHeight));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bannerWidth, bannerHeight);
            // The banner sits at the bottom of the main frame layout. It is added only once, when
            // the view is first created.
            params.gravity = Gravity.BOTTOM;    //底部
            mFrameLayout.addView(mBannerView, params);

            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    isBannerLoading = false;
                    isBannerLoadSucc = true;

                    Log.i(Constants.TAG, "onBannerLoaded");
                    if (mIsBannerShow) {
                        mBannerView.setVisibility(View.VISIBLE);
                    } else {
                        mBannerView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    isBannerLoading = false;
                    isBannerLoadSucc = false;

                    Log.i(Constants.TAG, "onBannerFailed：" + adError.getFullErrorInfo());
                    // A failed load resets the show counter for the banner.
                    mShowBannerTimes = 0;
                }

                @Override
                public void onBannerClicked(ATAdInfo entity) {
                    Log.i(Constants.TAG, "onBannerClicked:" + entity.toString());
                }

                @Override
                public void onBannerShow(ATAdInfo entity) {
                    Log.i(Constants.TAG, "onBannerShow:" + entity.toString());
                }

                @Override
                public void onBannerClose(ATAdInfo entity) {
                    Log.i(Constants.TAG, "onBannerClose:" + entity.toString());
                    // Closing the banner from the ad itself also clears the requested state, so a
                    // later load does not bring it back until showBanner is called again.
                    mIsBannerShow = false;
                    mBannerView.setVisibility(View.GONE);

                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo entity) {
                    Log.i(Constants.TAG, "onBannerAutoRefreshed:" + entity.toString());
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i(Constants.TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }
            });
        }

        //Load Banner Ad
        mBannerView.loadAd();
        // Hidden after every load request. onBannerLoaded decides whether it becomes visible.
        mBannerView.setVisibility(View.GONE);
    }

    public void showBanner() {
        // Records the request before checking readiness. If the banner is still loading,
        // onBannerLoaded will show it once it arrives, because this flag is true.
        mIsBannerShow = true;
        mShowBannerTimes++;
        Log.i(Constants.TAG, "showBanner1:" + mShowBannerTimes);
        // The native view and the banner take turns in the same area, so the native view is hidden
        // first.
        if (anyThinkNativeAdView != null) {
            anyThinkNativeAdView.setVisibility(View.GONE);
        }
        if (mBannerView != null && isBannerLoadSucc) {
            Log.i(Constants.TAG, "showBanner2");
            mBannerView.setVisibility(View.VISIBLE);
        } else {
            Log.i(Constants.TAG, "showBanner3");
            loadBanner();
        }
    }

    public void hideBanner() {
        // Clearing the flag also stops a banner that is still loading from appearing when its load
        // finishes.
        mIsBannerShow = false;
        if (mBannerView != null) {
            mBannerView.setVisibility(View.GONE);
        }
    }



    //************************************   Native 信息流广告

    void loadNative() {
        // Starts one native request at a time. The ATNative object is created once with a listener
        // that renders right away through loadshowNative1 on success. Each request passes the full
        // screen width and a height of 145 dp.
        Log.i(Constants.TAG, "1111111 loadNative");

        if (isLoadNative) {
            return;
        }
        isLoadNative = true;
        isNativeLoadSucc = false;
        // The script is told that no native ad is available for as long as a request is in flight
        // or has failed.
        JSBridge.setNativeLoginState(false);

        if (atNatives == null) {
            atNatives = new ATNative(this, Constants.TOPON_NATIVE, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    isNativeLoadSucc = true;
                    isLoadNative = false;
                    JSBridge.setNativeLoginState(true);
                    Log.i(Constants.TAG, "onNativeAdLoaded");
                    loadshowNative1();
                }

                @Override
                public void onNativeAdLoadFail(AdError errorMsg) {
                    isNativeLoadSucc = false;
                    isLoadNative = false;
                    JSBridge.setNativeLoginState(false);
                    Log.i(Constants.TAG, "onNativeAdLoadFail, " + errorMsg.getFullErrorInfo());

                }
            });
        }


        Map<String, Object> extraMap = new HashMap<String, Object>();
        // At density 3.0, 145 dp is 435.5 before truncation, which gives 435 px. loadshowNative1
        // uses the same height for the container.
        int height = dip2px(145);

        //your ad view width, for ex, the ad view width is full screen.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        extraMap.put("key_width", screenWidth);
        //your ad view height
        extraMap.put("key_height", height);


        atNatives.setLocalExtra(extraMap);
        atNatives.makeAdRequest();
    }

    public void loadshowNative1() {
        // Renders the ad that atNatives currently holds into one reused ATNativeAdView. If there
        // is none, it requests another ad with loadNative, so load and render call each other
        // until an ad arrives.
        int height = dip2px(145);

        NativeAd nativeAd = atNatives.getNativeAd();
        if (nativeAd != null) {
            if (anyThinkNativeAdView == null) {
                anyThinkNativeAdView = new ATNativeAdView(this);
            }

            NativeDemoRender nativeRender = new NativeDemoRender(this);

            initCloseView();
            nativeRender.setCloseView(mCloseView);

            if (anyThinkNativeAdView != null) {
                // Clears the previous ad's views and close button from the reused view. The view
                // is attached to the native frame only the first time, while it has no parent.
                anyThinkNativeAdView.removeAllViews();
                if (anyThinkNativeAdView.getParent() == null) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;

                    FrameLayout layout = findViewById(R.id.native_banner_frame); //放在父容器中
                    layout.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(screenWidth, height));//将检测到的adview添加到父容器视图中
                }
            }


            if (mNativeAd != null) {
                // The ad being replaced is destroyed before the reference moves on, so there is
                // only ever one live NativeAd.
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
                    Log.i(Constants.TAG, "onDeeplinkCallback:" + adInfo.toString() +  "--status:" + isSuccess);

                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(Constants.TAG, "native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(Constants.TAG, "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i(Constants.TAG, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i(Constants.TAG, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    Log.i(Constants.TAG, "native ad onAdVideoProgress:" + progress);
                }
            });



            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(Constants.TAG, "native ad onAdCloseButtonClick");
                    // A close tap is acted on only while the view is attached. It marks the native
                    // as not shown, renders the next ad that is available, and resets the show
                    // counter.
                    if (view.getParent() != null) {
                        mIsNativeShow = false;
                        loadshowNative1();
                        mShowNativeTimes = 0;
                    }
                }
            });


            nativeRender.setWhetherSettingDownloadConfirmListener(false);
            mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                @Override
                public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                    Log.i(Constants.TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes
                            + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                    Log.i(Constants.TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes
                            + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                    Log.i(Constants.TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadPause: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes
                            + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
                    Log.i(Constants.TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                    Log.i(Constants.TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFail: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes
                            + "\nfileName:" + fileName + "\nappName:" + appName);
                }

                @Override
                public void onInstalled(ATAdInfo entity, String fileName, String appName) {
                    Log.i(Constants.TAG, "ATAdInfo:" + entity.toString() + "\nonInstalled:" + "\nfileName:" + fileName + "\nappName:" + appName);
                }
            });


            // Any exception thrown while rendering is swallowed, and the method goes on to add the
            // close button and set visibility anyway.
            try {
                mNativeAd.renderAdView(anyThinkNativeAdView, nativeRender);
            }catch(Exception e){}

            //add X button view
            anyThinkNativeAdView.addView(mCloseView);

            // Visibility follows the last request rather than always showing, so a re-render in
            // the background after a close stays hidden.
            if (mIsNativeShow) {
                anyThinkNativeAdView.setVisibility(View.VISIBLE);
            } else {
                anyThinkNativeAdView.setVisibility(View.GONE);
            }

            //prepare for preparing click area
            mNativeAd.prepare(anyThinkNativeAdView, nativeRender.getClickView(), null);

        } else {
            loadNative();
        }
    }

    public void showNative() {

        // The native view is shown only when it exists and the last load succeeded. Otherwise the
        // view is hidden, a new load starts, and the banner is shown in its place.
        if (atNatives != null && anyThinkNativeAdView != null && isNativeLoadSucc) {
            // The banner is hidden first because the two share the same area on screen.
            mBannerView.setVisibility(View.GONE);
            mShowNativeTimes++;
            anyThinkNativeAdView.setVisibility(View.VISIBLE);

        } else {
            if (anyThinkNativeAdView != null) {
                anyThinkNativeAdView.setVisibility(View.GONE);
            }

            loadNative();
            showBanner();
        }

    }

    private void initCloseView() {
        // The close button is created once and reused for every rendered ad. It is 30 dp square
        // with 5 dp padding and a 2 dp margin from the top right corner.
        if (mCloseView == null) {
            mCloseView = new ImageView(this);
            mCloseView.setImageResource(R.drawable.ad_close);
            int padding = dip2px(5);
            mCloseView.setPadding(padding, padding, padding, padding);

            int width = dip2px(30);
            int margin = dip2px(2);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width);
            lp.topMargin = margin;
            lp.rightMargin = margin;
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
            mCloseView.setLayoutParams(lp);

            mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button calls hideNative, which also decides whether to refresh the
                    // ad.
                    mActivity.hideNative();
                }
            });

        }
    }

    public void hideNative() {
        // Hides whichever ad is up. If the native view is visible it is hidden, and otherwise the
        // banner is hidden.
        mIsNativeShow = false;
        if (anyThinkNativeAdView != null && anyThinkNativeAdView.getVisibility() == View.VISIBLE) {
            anyThinkNativeAdView.setVisibility(View.GONE);

            // Renders a fresh ad every BANNER_FRESH_COUNT shows. With a count of 3 and 6 shows, 6
            // % 3 == 0, so the ad is re-rendered and the count goes back to 0, while 5 shows would
            // keep the current ad. The first check guards the modulo against a zero divisor.
            if( Constants.BANNER_FRESH_COUNT > 0 &&  mShowNativeTimes > 0 && mShowNativeTimes % Constants.BANNER_FRESH_COUNT == 0 && mBannerView != null){
                loadshowNative1();
                mShowNativeTimes = 0;
            }

        }else{
            this.hideBanner();
        }
    }

    public void newLoadBanner(){
        // Destroying the view, taking it out of the layout and setting it to null makes loadBanner
        // rebuild it from scratch. A load still in progress ends with the old view, so the flag
        // is cleared.
        mBannerView.destroy();
        mFrameLayout.removeView(mBannerView);
        mBannerView = null;
        isBannerLoading = false;
        loadBanner();
    }

    public int dip2px(float dpValue) {
        // Same rounding as the two-argument dip2px, but it uses this activity's resources.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    //************************************   SplashAD 开屏广告

    public void hideSplash() {
        // mSplashView is created in recheckSdk, so this depends on setup having run.
        mSplashView.setVisibility(View.GONE);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The arguments ask for 5, 6 and 5 bits of red, green and blue, no alpha, a 16-bit depth
        // buffer and an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the analytics agent and MMSDK, and onPause pairs with it.
        MobclickAgent.onResume(this);
        MMSDK.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MMSDK.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
    }


    public void registered(){
        MMSDK.registered();
    }


    //************************************   各种不需要管事情


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {

        super.onRestoreInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onStart() {


        super.onStart();
    }

    public void setIsNoad() {
        // Sets the no-ad flag. None of the ad methods in this class read it.
        mIsNoAd = true;
    }

    //************************************   检测版本




    private static Axios axios = new Axios();
    /**
     * Filled in from the version response and read by goToDownloadUrl. It is static, so the most
     * recent response overwrites it.
     */
    private static String appurl = "";

    public  void postBMDVersion(){
        // Reset at the start of each check. The success callback, the failure callback and the 15
        // second timer all test and set it, so only the first of them to run acts, and the rest
        // return early.
        isGetVersionMsg = false;
        Log.i("11111* isWight","postBMDVersion");
        Map map = new HashMap<>();
        map.put("gameid", Consts.GAME_ID);


        axios.post(Consts.SERVER_URL + "/getVersionConfig", map, new Axios.Callback() {
            @Override
            public void onSuccess(String response) {

                if(isGetVersionMsg == true){
                    return;
                }

                isGetVersionMsg = true;
                Log.i("postVersion new Suc", "getVersionConfig"+response );
                try {
                    JSONObject responseJo = new JSONObject(response);
                    JSONObject configJo = responseJo.getJSONObject("config");
                    String version    = configJo.getString("version");
                    appurl      = configJo.getString("url");

                    Log.i("11111* postVersion", "getVersionConfig ===================");
                    // An empty URL, or the literal text "null", means there is no download. The
                    // script is then given the installed versionName instead of the server's
                    // version.
                    if(appurl == null || appurl.equals("") || appurl.equals("null")){
                        String showVer = getLocalVersionName(getApplicationContext());
                        mActivity.delayCallJS("cc.plat.chcekVersion(" + JSONObject.quote(showVer) + ")");
                    }else {

                        mActivity.delayCallJS("cc.plat.chcekVersion(" + JSONObject.quote(version) + ")");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailed(String error) {

                if(isGetVersionMsg == true){
                    return;
                }

                Log.i("postVersion new onFail", error );
                isGetVersionMsg = true;
                // Posted to the main Looper because exitGame shows a Toast and creates a Handler,
                // and the network callback's thread is not assumed.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.exitGame();
                    }
                });
            }
        });

        // If neither server callback has run after 15000 ms, the timer claims the flag and exits
        // the game. A response that arrives later is then ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isGetVersionMsg == true){
                    return;
                }
                isGetVersionMsg = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.exitGame();
                    }
                });
            }
        },15000);
    }

    public  void postVersion(){
        // Picks the version endpoint from the "androidIsWight" boolean in MMSDK's JSON config. A
        // missing key or malformed JSON leaves it false and selects postVersion1.
        String strConfig = MMSDK.strConfig;
        boolean isWight = false;
        if (strConfig != null && strConfig != "") {
            try {
                JSONObject jsonObject = new JSONObject(strConfig);
                isWight = jsonObject.getBoolean("androidIsWight");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(isWight == true){
            Log.i("11111* androidIsWight","isWight TRUE");
            mActivity.postBMDVersion();
        }else{
            Log.i("11111* androidIsWight","isWight false");
            mActivity.postVersion1();
        }

    }

    /**
     * Static flag shared by postBMDVersion and postVersion1, so only one check can be tracked at a
     * time.
     */
    private static boolean isGetVersionMsg = false;
    /**
     * Does the same as postBMDVersion, but against the "/getVersion" endpoint. It has the same
     * first-result-wins flag, the same URL rule for which version is reported, and the same exit
     * on failure or timeout.
     */
    public  void postVersion1(){
        isGetVersionMsg = false;
        Map map = new HashMap<>();
        map.put("gameid", Consts.GAME_ID);


        axios.post(Consts.SERVER_URL + "/getVersion", map, new Axios.Callback() {
            @Override
            public void onSuccess(String response) {
                if(isGetVersionMsg == true){
                    return;
                }
                isGetVersionMsg = true;
                Log.i("postVersion onSuccess", response );
                try {
                    JSONObject responseJo = new JSONObject(response);
                    JSONObject configJo = responseJo.getJSONObject("config");
                    String version    = configJo.getString("version");
                    appurl      = configJo.getString("url");

                    Log.i("11111* postVersion", "===================");
                    if(appurl == null || appurl.equals("") || appurl.equals("null")){
                        String showVer = getLocalVersionName(getApplicationContext());
                        mActivity.delayCallJS("cc.plat.chcekVersion(" + JSONObject.quote(showVer) + ")");
                    }else{
                        mActivity.delayCallJS("cc.plat.chcekVersion(" + JSONObject.quote(version) + ")");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailed(String error) {

                if(isGetVersionMsg == true){
                    return;
                }
                Log.i("postVersion onFailed", error );
                isGetVersionMsg = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.exitGame();
                    }
                });
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isGetVersionMsg == true){
                    return;
                }
                isGetVersionMsg = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.exitGame();
                    }
                });
            }
        },15000);



    }

    //获取当前版本 app 的版本名
    public static String getLocalVersionName(Context ctx) {

        // Returns the installed versionName. If the package lookup fails it returns an empty
        // string.
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            Log.d("TAG", "getPackageName：" + ctx.getPackageName());
            Log.d("TAG", "当前版本名称："+localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }




    public void goToDownloadUrl(){

        // Does nothing until a version response has stored a URL. Otherwise the URL is handed to
        // whatever app handles ACTION_VIEW.
        if(appurl == null || appurl == ""){
            return;
        }else{
            //从浏览器下载
            Intent intent= new Intent(Intent.ACTION_VIEW,android.net.Uri.parse(appurl));
            mActivity.startActivity(intent);
        }
    }


    public void exitGame() {
        // Shows the toast first, then waits one second so it can be seen before the analytics
        // agent is told and the process ends.
        Toast.makeText(mActivity, "当前网络不是很好，稍后在试 ！ ", Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onKillProcess(mActivity);
                System.exit(0);
            }
        }, 1000);
    }

    /**
     * 授权提示，跳转到系统授权界面
     */
    public void showApplicationInfo() {
        // Opens the system settings page for this package, where the user can grant permissions by
        // hand.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public void startPostRealName() {
        // Sends the game ID and version. When "realNameOpen" is true, or when the request fails,
        // the real-name flow starts. When it is false, login completes at once.
        Map map = new HashMap<>();

        map.put("gameid", Consts.GAME_ID);
        map.put("version", Consts.GAME_VERSION);


        axios.post(Consts.SERVER_URL + "/realNameState", map, new Axios.Callback() {
            @Override
            public void onSuccess(String response) {
                Log.i(Consts.TAG, "realNameState:" + response);
                Map responseMap = JsonMap.getMap(response);

                Boolean isOpen = (Boolean) responseMap.get("realNameOpen");


                if (isOpen) {
                    startRealName();
                }else{
                    // Login success is reported twice, once natively through JSBridge and once to
                    // the script through cc.plat.loginSucc.
                    JSBridge.loginSuccess();
                    delayCallJS("cc.plat.loginSucc()");
                }

            }

            @Override
            public void onFailed(String error) {
                Log.i(Consts.TAG, error);
                startRealName();
            }
        });

    }

    /**
     * Static, and reaches the activity only through mActivity. The listener treats code 100 as a
     * successful login, ends the process on 2005, and shows the message as a toast for any other
     * code.
     */
    private static void startRealName() {

        // 设置日志是否启用
        UnionFcmSDK.setDebug(Constants.DEBUG);


        UnionFcmParam param = new UnionFcmParam.Builder()
            .setContact(Constants.HWKB_CONTACT)
            .setGameId(Constants.HWKB_GAMEID)
            .setOrientation(1)
            .build();
        UnionFcmSDK.initSDK(mActivity, param, new UnionFcmListener() {
            @Override
            public void onFcm(int code, String message) {
                Log.i(Constants.TAG, "real name code:" + code + ", message:" + message);
                if (100 == code) {
                    UnionFcmSDK.getUser();
                    JSBridge.loginSuccess();
                    mActivity.delayCallJS("cc.plat.loginSucc()");
                } else if (2005 == code) {
                    System.exit(0);
                } else {
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Read right after initSDK returns and only logged.
        boolean isTeenMode = UnionFcmSDK.isTeenMode();
        Log.i(Constants.TAG, "isTeenMode:" + isTeenMode);
    }

    public void showSplashAd(){
        // mSplashAD is created in recheckSdk, so calling this before setup has run would find it
        // null.
        mSplashAD.show();
    }




}
