// Stand-in for the ad SDK's native-ad loader (see StandInAd): each request that loads puts one
// ad in the cache, which getNativeAd hands out once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.StandInAd;

import java.util.ArrayDeque;
import java.util.Map;

public class ATNative extends StandInAd {
    private final ATNativeNetworkListener listener;
    private final ArrayDeque<NativeAd> cache = new ArrayDeque<>();
    private int requests = 0;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        int number = ++requests;
        load(() -> {
            cache.add(new NativeAd(info(), new CustomNativeAd("Native ad " + number, "from " + placementId)));
            listener.onNativeAdLoaded();
        }, listener::onNativeAdLoadFail);
    }

    public NativeAd getNativeAd() {
        return cache.poll();
    }
}
