// Stand-in for the ad SDK's native ad (see StandInAd): the renderer's view, with the SDK's close
// mark (onAdCloseButtonClick); a tap on a click view calls onAdClicked. No downloads here.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

import java.util.List;

public class NativeAd {
    private final ATAdInfo info;
    private final CustomNativeAd material;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(ATAdInfo info, CustomNativeAd material) {
        this.info = info;
        this.material = material;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        // This stub always passes 0 as networkFirmId, whereas the SDK passes the id of the ad
        // network that served the ad.
        View content = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(content, material);
        view.addView(content);
        view.addView(StandInAd.closeMark(view.getContext(), v -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(view, info);
            }
        }));
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onAdClicked(view, info);
                }
            });
        }
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
