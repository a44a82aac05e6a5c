// Stand-in for vivo's ad SDK, which no registry serves: a float icon ad, shown as a small orange
// icon at the activity's right edge until destroyed.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoFloatIconAd extends StandInAd<UnifiedVivoFloatIconAdListener> {
    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(() -> listener.onAdReady(), error -> listener.onAdFailed(error));
    }

    public void showAd(Activity on) {
        show(on, "icon", 0xFFE65100, 160, Gravity.END | Gravity.CENTER_VERTICAL, null);
        listener.onAdShow();
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
