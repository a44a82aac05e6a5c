// Stand-in for vivo's ad SDK, which no registry serves: a native template ad, ready with a
// VivoNativeExpressView for the caller to place.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd<UnifiedVivoNativeExpressAdListener> {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(() -> listener.onAdReady(new VivoNativeExpressView(activity, listener)),
                error -> listener.onAdFailed(error));
    }
}
