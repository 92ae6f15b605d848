// Stand-in for the ad SDK's interstitial and full-screen ad (see StandInAd): a show of a ready ad
// posts onInterstitialAdShow, then onInterstitialAdClose after SHOWN_MS.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class ATInterstitial extends StandInAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(listener::onInterstitialAdLoaded, listener::onInterstitialAdLoadFail);
    }

    public void show(Activity activity) {
        if (!takeReady()) {
            return;
        }
        ATAdInfo info = info();
        handler.post(() -> listener.onInterstitialAdShow(info));
        handler.postDelayed(() -> listener.onInterstitialAdClose(info), SHOWN_MS);
    }
}
