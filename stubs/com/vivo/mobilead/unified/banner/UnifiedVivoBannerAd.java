// Stand-in for vivo's ad SDK, which no registry serves: a banner ad, ready with a plain blue banner
// view for the caller to place.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd<UnifiedVivoBannerAdListener> {
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(() -> listener.onAdReady(label(new TextView(activity), "banner ad", 0xFF1565C0)),
                error -> listener.onAdFailed(error));
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
