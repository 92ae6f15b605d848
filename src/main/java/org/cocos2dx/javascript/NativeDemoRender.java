/*
 * Implements ATNativeAdRenderer so that the ad SDK can build and fill the native ad view.
 * createView returns an empty white vertical LinearLayout. renderAdView then fills that layout
 * with two black TextViews and records them in mClickViews, which getClickView returns.
 * setCloseView and setWhetherSettingDownloadConfirmListener only store what they are given.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a native ad as its title over its description; both are the ad's click area.
 */
public class NativeDemoRender implements ATNativeAdRenderer {
    private final Context mContext;
    /**
     * getClickView hands out this same list, and each render clears and refills it, so a caller
     * keeping the list sees the views of the latest render.
     */
    private final List<View> mClickViews = new ArrayList<View>();
    private ImageView mCloseView;
    private boolean mSetDownloadConfirmListener;

    public NativeDemoRender(Context context) {
        mContext = context;
    }

    /** The close button that AppActivity puts on the ad, beside the click area. */
    public void setCloseView(ImageView closeView) {
        mCloseView = closeView;
    }

    public void setWhetherSettingDownloadConfirmListener(boolean set) {
        mSetDownloadConfirmListener = set;
    }

    public List<View> getClickView() {
        return mClickViews;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // The layout is the same for every networkFirmId and is built with the constructor's
        // context, not the one passed in.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        // The view must be the LinearLayout from createView, or the cast throws. Clearing it first
        // keeps only the current ad's two views when the same view is rendered again.
        LinearLayout layout = (LinearLayout) view;
        layout.removeAllViews();
        mClickViews.clear();
        TextView title = text(ad.getTitle(), 18);
        TextView description = text(ad.getDescriptionText(), 14);
        layout.addView(title);
        layout.addView(description);
        mClickViews.add(title);
        mClickViews.add(description);
    }

    /**
     * The size is in scaled pixels, as setTextSize(float) uses: 18 for the title and 14 for the
     * description.
     */
    private TextView text(String value, int size) {
        TextView view = new TextView(mContext);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        return view;
    }
}
