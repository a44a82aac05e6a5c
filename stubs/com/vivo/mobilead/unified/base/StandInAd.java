// Stand-in for vivo's ad SDK, which no registry serves: what its stand-in ads share. A load answers
// later on the main looper, failing when the position id is empty; nothing is delivered after
// destroy. A shown ad is a plain placeholder view laid over the activity.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

public abstract class StandInAd<L> {
    protected final Activity activity;
    private final AdParams params;
    protected L listener;
    protected MediaListener mediaListener;
    private View shown;

    protected StandInAd(Activity activity, AdParams params, L listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public static TextView label(TextView view, String word, int colour) {
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    protected void load(Runnable ready, Consumer<VivoAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            String id = params.getPositionId();
            if (id == null || id.isEmpty()) {
                failed.accept(new VivoAdError(40001, "empty position id"));
            } else {
                ready.run();
            }
        });
    }

    /** Lays a labelled placeholder over the activity; a tap, where onTap is given, removes it and then runs onTap. */
    protected void show(Activity on, String word, int colour, int size, int gravity, Runnable onTap) {
        shown = label(new TextView(on), word, colour);
        on.addContentView(shown, new FrameLayout.LayoutParams(size, size, gravity));
        if (onTap != null) {
            shown.setOnClickListener(v -> {
                remove();
                onTap.run();
            });
        }
    }

    protected boolean isShown() {
        return shown != null;
    }

    protected void startVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoPlay();
        }
    }

    private void remove() {
        if (shown != null && shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
    }

    protected void destroy() {
        listener = null;
        mediaListener = null;
        remove();
    }
}
