/*
 * Wraps the ad SDK for a Cocos2d-x game as static entry points for banners, interstitials, native
 * templates, rewarded videos and a floating icon. The constructor stores the activity, adds the
 * overlay containers and builds the request parameters. Later calls each create a fresh ad object
 * whose listener shows it from onAdReady, so when an ad appears is decided by the SDK callbacks,
 * not by the caller. All state is in static fields, so the constructor must run before any other
 * method: until then activity, the containers and most AdParams are null. Interstitial failures
 * fall back to the image interstitial, and every interstitial close, as well as an image failure,
 * calls Jsni.js_chaping().
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Used as a static holder: the instance keeps no state of its own, and constructing a second one
 * replaces activity and adds a second set of containers to the content view.
 */
public class VIVOADSDK {
    /**
     * These IDs are read only when the AdParams objects are built in the init methods and showIcon, so changing
     * them after construction has no effect until those methods run again.
     */
    public static String appID = "YOUR_APP_ID";
    public static String lianmengID = "YOUR_MEDIA_ID";
    public static String yuansheng_cp_posid = "YOUR_NATIVE_INTERSTITIAL_POS_ID";
    public static String yuansheng_posid = "YOUR_NATIVE_POS_ID";
    public static String chaping_posid = "YOUR_INTERSTITIAL_POS_ID";
    public static String kaiping_posid = "YOUR_SPLASH_POS_ID";
    public static String banner_posid = "YOUR_BANNER_POS_ID";
    public static String video_posid = "YOUR_REWARD_VIDEO_POS_ID";
    public static String icon_posid = "YOUR_FLOAT_ICON_POS_ID";
    private static Cocos2dxActivity activity;
    private static String TAG = "VIVOADSDK";
    /**
     * Shared by loadImgCPAd and loadVideoCPAd, so starting either kind replaces the reference to
     * the other; showImgAd and showVideoAd act on whichever was created last.
     */
    public static UnifiedVivoInterstitialAd vivoInterstitialAd;
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;
    public static AdParams _BanneradParams;
    public static UnifiedVivoBannerAd vivoBannerAd;
    public static AdParams videoAdParams;
    public static AdParams imageAdParams;
    public static AdParams rewardVideoAdParams;
    public static UnifiedVivoFloatIconAd unifiedVivoFloaticonAd;
    public static UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Set by expressAdListener.onAdReady and read by showMobanAd and the template onAdClose
     * handler.
     */
    public static VivoNativeExpressView nativeExpressView;
    public static FrameLayout container;
    public static FrameLayout nativeExpressContainer;
    private static FrameLayout viewContainer;
    public static UnifiedVivoRewardVideoAd mVivoVideoAd;
    public static View bannerView;
    public static boolean IS_BAIBAO;
    public static FrameLayout view_root_banner;
    /**
     * Written only by mediaListener's play and pause callbacks; it keeps its last value when a
     * video completes or errors.
     */
    public static boolean isPlaying;
    public static String gameName = "收纳神器";

    /**
     * Stores the activity before initParams, because every view and AdParams builder there needs
     * it; it touches the view hierarchy, so it belongs on the UI thread.
     */
    public VIVOADSDK(Cocos2dxActivity activity) {
        VIVOADSDK.activity = activity;
        initParams();
        initChaping();
    }

    /**
     * Builds the banner parameters once; loadBanner_new reuses _BanneradParams for every new
     * banner, so a changed banner_posid takes effect only after this runs again.
     */
    public static void initBanner_new() {
        AdParams.Builder builder = new AdParams.Builder(banner_posid);
        // Asks the SDK for a 30-second refresh interval on this banner slot.
        builder.setRefreshIntervalSeconds(30);
        _BanneradParams = builder.build();

    }

    public static void loadBanner_new() {
        // The previous banner is destroyed before the field is replaced, so the old object is
        // released and not left loaded behind the new one.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, _BanneradParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "banner调用失败" + vivoAdError);

            }

            @Override
            public void onAdReady(View view) {
                // The ready view is kept in bannerView so showBanner_new can place it; on failure
                // bannerView still holds the previous banner's view.
                bannerView = view;
                showBanner_new();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
            }
        });
        // The result arrives through the listener; the banner reaches the screen only via
        // onAdReady.
        vivoBannerAd.loadAd();
    }

    public static void showBanner_new() {
        // Clearing first keeps at most one banner view in view_root_banner; with a null bannerView
        // the root is simply left empty.
        view_root_banner.removeAllViews();
        if (bannerView != null) {
            view_root_banner.addView(bannerView);
        }
    }

    /**
     * Each call loads a new banner instead of re-adding the cached bannerView.
     */
    public static void ShowBanner() {
        loadBanner_new();
    }

    /**
     * Needs initParams to have run, since view_root_banner is dereferenced without a null check.
     */
    public static void CloseBanner() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        view_root_banner.removeAllViews();
    }

    public static void initParams() {
        // Views added later with addContentView are drawn above earlier ones, so
        // nativeExpressContainer, added last, sits on top of the banner root.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner root starts at WRAP_CONTENT size; its gravity and margin are set further
        // down, once addContentView has attached its layout params.
        view_root_banner = new FrameLayout(activity);
        view_root_banner.bringToFront();
        activity.addContentView(view_root_banner, params);

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container = new FrameLayout(activity);
        containerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // topMargin is in pixels, so this container's area begins 500 px below the top edge
        // whatever the screen density.
        containerParams.topMargin = 500;
        container.bringToFront();
        activity.addContentView(container, containerParams);

        FrameLayout.LayoutParams nativeExpressContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nativeExpressContainer = new FrameLayout(activity);
        nativeExpressContainerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        nativeExpressContainer.bringToFront();
        activity.addContentView(nativeExpressContainer, nativeExpressContainerParams);


        // The params are read back from the view after addContentView; bottom-centre gravity with
        // a zero bottom margin docks the banner root on the lower screen edge.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
        lp.bottomMargin = 0;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        view_root_banner.setLayoutParams(lp);

        // Banner, interstitial and rewarded parameters are all built here because the load methods
        // read them without null checks.
        initBanner_new();

        initChaping();
        initvideo_new();

    }

    public static void initChaping() {


        // The native interstitial slot feeds videoAdParams (used by loadVideoCPAd); the plain
        // interstitial slot feeds imageAdParams.
        AdParams.Builder videoAdParamsBuilder = new AdParams.Builder(yuansheng_cp_posid);
        // Both interstitial slots get the same BackUrlInfo.
        videoAdParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        videoAdParams = videoAdParamsBuilder.build();

        AdParams.Builder imageAdParamsBuilder = new AdParams.Builder(chaping_posid);
        imageAdParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        imageAdParams = imageAdParamsBuilder.build();

    }

    public static void loadImgCPAd() {
        // Creates a new interstitial on each call and overwrites vivoInterstitialAd; showImgAd in
        // onAdReady shows whatever object the field holds at that moment.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams,
                new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        showImgAd();
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Log.i(TAG, "图片插屏:显示失败" + vivoAdError);
                        // A failure makes the same Jsni.js_chaping() call as a close, so the
                        // script side gets one call whether or not the ad appeared.
                        Jsni.js_chaping();
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Jsni.js_chaping();

                    }
                });
        vivoInterstitialAd.loadAd();
        vivoInterstitialAd.setMediaListener(mediaListener);
    }

    /**
     * On failure the video interstitial falls back to the image one; closing a video interstitial
     * calls Jsni.js_chaping(), as the other interstitials do.
     */
    public static void loadVideoCPAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams,
                new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        showVideoAd();
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        // fall back to the image interstitial
                        loadImgCPAd();
                        Log.i(TAG, "视频插屏:显示失败" + vivoAdError);
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdClose() {
                        Jsni.js_chaping();
                    }
                });
        vivoInterstitialAd.setMediaListener(mediaListener);
        // loadVideoAd is used here instead of loadAd and is matched by showVideoAd in onAdReady;
        // the media listener is attached before the load starts.
        vivoInterstitialAd.loadVideoAd();
    }

    public static void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    public static void showVideoAd() {
        if (vivoInterstitialAd != null) {
            // The video variant needs the activity passed in, unlike showAd for the image variant.
            vivoInterstitialAd.showVideoAd(activity);
        }
    }

    /**
     * showChaPing2 tries the video interstitial first and showChaPing tries the native template
     * first; if the first choice fails, both fall back to the image interstitial.
     */
    public static void showChaPing2() {
        loadVideoCPAd();
    }

    public static void showChaPing() {
        initmoban_new();
    }

    /**
     * Shared by both interstitial kinds, so isPlaying reflects whichever interstitial video last
     * played or paused.
     */
    public static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i("onVideoStart", "onVideoStart................原生插屏");
        }

        @Override
        public void onVideoPause() {
            Log.i("onVideoPause", "onVideoPause................原生插屏");
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.i("onVideoPlay", "onVideoPlay................原生插屏");
            isPlaying = true;
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i("原生插屏 onVideoError", "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }


        @Override
        public void onVideoCompletion() {
            Log.i("onVideoCompletion", "onVideoCompletion................原生插屏");
        }

        @Override
        public void onVideoCached() {
            Log.v(TAG, "onVideoCached");
        }

    };
    /**
     * Only logs; the reward itself is signalled from onRewardVerify.
     */
    public static MediaListener rewardVideoMediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    /**
     * Builds the rewarded parameters once; ShowVideo reuses rewardVideoAdParams for each request.
     */
    public static void initvideo_new() {
        AdParams.Builder builder = new AdParams.Builder(video_posid);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        Log.i(TAG, "激励视频:0");
        rewardVideoAdParams = builder.build();
    }

    public static void ShowVideo() {
        Log.i(TAG, "激励视频:1");
        // A new rewarded ad is created per call and assigned before loadAd, so onAdReady finds
        // mVivoVideoAd set; onAdFailed and onAdClose null it, so onAdReady shows the ad only while
        // this request is still current.
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(activity, rewardVideoAdParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                mVivoVideoAd = null;
                Log.i(TAG, "激励视频:显示失败"+vivoAdError);
            }

            @Override
            public void onAdClick() {
            }


            @Override
            public void onAdClose() {
                Log.i(TAG, "激励视频:关闭");
                mVivoVideoAd = null;

            }

            @Override
            public void onRewardVerify() {
                // Only this callback sends playADSuccess; a close without verification sends
                // nothing back to the script.
                Jsni.java2JsEvent("playADSuccess");
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "激励视频:2");
                if (mVivoVideoAd != null) {
                    mVivoVideoAd.showAd(activity);
                }
            }
        });
        Log.i(TAG, "激励视频:3");
        mVivoVideoAd.setMediaListener(rewardVideoMediaListener);
        mVivoVideoAd.loadAd();

    }

    /**
     * Builds fresh parameters from the native interstitial slot on every call, with video policy
     * 1, instead of reusing videoAdParams.
     */
    public static void initmoban_new() {
        AdParams.Builder builder = new AdParams.Builder(yuansheng_cp_posid);
        builder.setVideoPolicy(1);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressAdListener);
        nativeExpressAd.loadAd();

    }

    public static void showMobanAd() {
        Log.i(TAG,"showMobanAd................1");
        if (nativeExpressView != null) {
            Log.i(TAG,"showMobanAd................2");
            // The media listener is set before the view is added, so the template's video events
            // reach nativeExpressMediaListener.
            nativeExpressView.setMediaListener(nativeExpressMediaListener);
            // nativeExpressContainer is cleared so it holds one template at a time; the view sits
            // top-centre inside the full-screen nativeExpressContainer.
            nativeExpressContainer.removeAllViews();
            nativeExpressContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT) {
                {
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                }
            });

        }
    }

    /**
     * One listener serves every template load; each ready view is stored in nativeExpressView
     * before showMobanAd runs, so showMobanAd always works on the newest one.
     */
    public static UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG,"onAdReady................");
            nativeExpressView = vivoNativeExpressView;
            showMobanAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG,"onAdFailed................"+vivoAdError);
            // fall back to the image interstitial
            loadImgCPAd();
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG,"onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG,"onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG,"onAdClose................");
            // The close is reported to the script first, then the view is removed from the
            // container and destroyed.
            Jsni.js_chaping();
            nativeExpressContainer.removeAllViews();
            if (nativeExpressView != null) {
                nativeExpressView.destroy();
            }

        }
    };
    /**
     * Only logs video events; unlike mediaListener it never touches isPlaying.
     */
    public static MediaListener nativeExpressMediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG,"onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG,"onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG,"onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG,"onVideoError:"+vivoAdError.getCode()+" "+vivoAdError.toString());
        }


        @Override
        public void onVideoCompletion() {
            Log.i(TAG,"onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
        }

    };


    public static void showIcon() {
        // Destroys any earlier icon first so only one floating icon object is live; fresh params
        // are built from icon_posid on every call.
        CloseIcon();
        unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd(activity, new AdParams.Builder(icon_posid).build(), floaticonListener);
        unifiedVivoFloaticonAd.loadAd();
    }

    public static void CloseIcon() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }
    }

    public static UnifiedVivoFloatIconAdListener floaticonListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow-浮层icon");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed-浮层icon:" + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.i(TAG, "icon______onAdReady-浮层icon");
            // Reads the static field, not a captured object, so it shows whichever icon showIcon
            // created most recently.
            unifiedVivoFloaticonAd.showAd(activity);

        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick-浮层icon");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose-浮层icon");
        }
    };

}
