// Stand-in for the ad SDK (not rebuilt here): its start, and the rule every load of the stand-in
// follows: it fails before init or with an empty placement id.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean inited = false;

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    /** Null when a load may go ahead, else the error that it fails with. */
    public static AdError loadError(String placementId) {
        if (!inited) {
            return new AdError("2001", "ATSDK.init has not been called");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("2002", "empty placement id");
        }
        return null;
    }
}
