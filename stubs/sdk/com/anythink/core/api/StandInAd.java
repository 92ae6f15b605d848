// Stand-in for the ad SDK (not rebuilt here), shared by its ads: a load posts its result on the main
// looper and makes the ad ready; a shown ad closes SHOWN_MS later. Ads are plain coloured labels.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class StandInAd {
    public static final long SHOWN_MS = 1000;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final String placementId;
    protected boolean ready = false;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdReady() {
        return ready;
    }

    protected void load(Runnable loaded, Consumer<AdError> failed) {
        AdError error = ATSDK.loadError(placementId);
        handler.post(() -> {
            if (error == null) {
                ready = true;
                loaded.run();
            } else {
                failed.accept(error);
            }
        });
    }

    /** Takes the ready ad for a show; false when none is ready. */
    protected boolean takeReady() {
        boolean was = ready;
        ready = false;
        return was;
    }

    protected ATAdInfo info() {
        return new ATAdInfo(placementId);
    }

    public static TextView label(Context context, String text, int background) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** The SDK's own small close mark, top left of an ad. */
    public static TextView closeMark(Context context, View.OnClickListener onTap) {
        TextView mark = label(context, "\u00d7", 0xFF424242);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        mark.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mark.setOnClickListener(onTap);
        return mark;
    }
}
