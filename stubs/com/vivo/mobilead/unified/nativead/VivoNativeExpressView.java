// Stand-in for vivo's ad SDK, which no registry serves: a native template, a plain purple panel that
// a tap closes. It is a still, so it plays no video for a media listener.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView {
    private UnifiedVivoNativeExpressAdListener listener;

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        StandInAd.label(this, "native ad\ntap to close", 0xFF6A1B9A);
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onAdClose(this);
            }
        });
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        listener = null;
    }
}
