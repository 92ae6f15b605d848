// Stand-in for the ad SDK's extra splash info (see ATSplashAd); it carries nothing here.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
