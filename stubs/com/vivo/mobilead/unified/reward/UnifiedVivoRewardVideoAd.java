// Stand-in for vivo's ad SDK, which no registry serves: a reward video, shown as a full-screen red
// placeholder whose video plays for 15 seconds and then earns the reward; a tap closes it, before
// then with no reward.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd extends StandInAd<UnifiedVivoRewardVideoAdListener> {
    private static final long PLAY_MILLIS = 15_000;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, listener);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(() -> listener.onAdReady(), error -> listener.onAdFailed(error));
    }

    public void showAd(Activity on) {
        show(on, "reward video\ntap to close", 0xFFC62828, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER,
                () -> listener.onAdClose());
        listener.onAdShow();
        startVideo();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isShown()) {
                if (mediaListener != null) {
                    mediaListener.onVideoCompletion();
                }
                listener.onRewardVerify();
            }
        }, PLAY_MILLIS);
    }
}
