// Stand-in for the ad SDK's native-ad load listener (see ATNative).
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError errorMsg);
}
