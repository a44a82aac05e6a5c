// Stand-in for vivo's ad SDK, which no registry serves: an image or video interstitial, shown as a
// full-screen placeholder (green for an image, teal for a video) that a tap closes; a video starts
// playing as it shows.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends StandInAd<UnifiedVivoInterstitialAdListener> {
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(() -> listener.onAdReady(), error -> listener.onAdFailed(error));
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        open(activity, "interstitial ad\ntap to close", 0xFF2E7D32);
    }

    public void showVideoAd(Activity on) {
        open(on, "video interstitial ad\ntap to close", 0xFF00695C);
        startVideo();
    }

    private void open(Activity on, String word, int colour) {
        show(on, word, colour, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER, () -> listener.onAdClose());
        listener.onAdShow();
    }
}
