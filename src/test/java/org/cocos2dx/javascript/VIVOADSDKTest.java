package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Starts AppActivity as the device does, then calls VIVOADSDK as the game's script does. */
@RunWith(RobolectricTestRunner.class)
public class VIVOADSDKTest {
    /**
     * These are read once when the class loads, before any test blanks an id, so restoreIds always
     * restores the ids VIVOADSDK started with.
     */
    private static final String BANNER = VIVOADSDK.banner_posid;
    private static final String NATIVE_INTERSTITIAL = VIVOADSDK.yuansheng_cp_posid;
    private static final String INTERSTITIAL = VIVOADSDK.chaping_posid;
    private static final String VIDEO = VIVOADSDK.video_posid;
    private static final String ICON = VIVOADSDK.icon_posid;

    private ViewGroup content;

    @Before
    public void resetState() {
        VIVOADSDK.isPlaying = false;
    }

    @After
    public void restoreIds() {
        VIVOADSDK.banner_posid = BANNER;
        VIVOADSDK.yuansheng_cp_posid = NATIVE_INTERSTITIAL;
        VIVOADSDK.chaping_posid = INTERSTITIAL;
        VIVOADSDK.video_posid = VIDEO;
        VIVOADSDK.icon_posid = ICON;
    }

    private void start() {
        // setup() runs create, start, resume and visible, so AppActivity.onCreate, and the
        // VIVOADSDK it builds, have finished before the test goes on.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    private static void idle() {
        // Runs the tasks already due on the main looper, where StandInAd.load answers. Delayed
        // tasks, such as the reward video's 15-second completion, stay queued.
        ShadowLooper.idleMainLooper();
    }

    /** What the app has laid over the game besides the three containers VIVOADSDK adds at start. */
    private List<View> overlays() {
        List<View> views = new ArrayList<>();
        // Index 3 is the first slot after view_root_banner, container and nativeExpressContainer,
        // which start() leaves at 0, 1 and 2. Each later addContentView call appends after them.
        for (int i = 3; i < content.getChildCount(); i++) {
            views.add(content.getChildAt(i));
        }
        return views;
    }

    private static List<String> scriptCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static boolean logged(String text) {
        // This matches a substring in any tag's messages, because the test does not fix the tag
        // that VIVOADSDK's own failure log uses.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startLaysTheAdContainersOverTheGame() {
        start();
        // The stub activity sets no game view, so only VIVOADSDK's three containers are present,
        // in the order that overlays() relies on.
        assertEquals(3, content.getChildCount());
        assertSame(VIVOADSDK.view_root_banner, content.getChildAt(0));
        assertSame(VIVOADSDK.container, content.getChildAt(1));
        assertSame(VIVOADSDK.nativeExpressContainer, content.getChildAt(2));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) VIVOADSDK.view_root_banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, lp.gravity);
    }

    @Test
    public void showBannerKeepsOneBannerAndCloseBannerEmptiesTheRoot() {
        start();
        // Calling CloseBanner before any banner exists must return without throwing for the test
        // to continue.
        VIVOADSDK.CloseBanner();
        VIVOADSDK.ShowBanner();
        idle();
        assertEquals(1, VIVOADSDK.view_root_banner.getChildCount());
        View first = VIVOADSDK.view_root_banner.getChildAt(0);
        VIVOADSDK.ShowBanner();
        idle();
        assertEquals(1, VIVOADSDK.view_root_banner.getChildCount());
        // A second ShowBanner replaces the first banner instead of stacking it: the root holds a
        // new view but still only one child.
        assertNotSame(first, VIVOADSDK.view_root_banner.getChildAt(0));
        VIVOADSDK.CloseBanner();
        idle();
        assertEquals(0, VIVOADSDK.view_root_banner.getChildCount());
    }

    @Test
    public void bannerWithoutPositionIdFailsAndShowsNothing() {
        VIVOADSDK.banner_posid = "";
        start();
        VIVOADSDK.ShowBanner();
        idle();
        assertEquals(0, VIVOADSDK.view_root_banner.getChildCount());
        // The expected text is part of the failure message that VIVOADSDK logs, matched as a
        // substring.
        assertTrue(logged("banner调用失败"));
    }

    @Test
    public void nativeTemplateShowsTopCentreAndItsCloseTellsTheScript() {
        start();
        VIVOADSDK.showChaPing();
        idle();
        assertEquals(1, VIVOADSDK.nativeExpressContainer.getChildCount());
        View template = VIVOADSDK.nativeExpressContainer.getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) template.getLayoutParams()).gravity);
        // Nothing reaches the script while the template is showing. Only its close does.
        assertTrue(scriptCalls().isEmpty());
        template.performClick();
        idle();
        assertEquals(0, VIVOADSDK.nativeExpressContainer.getChildCount());
        assertEquals(List.of("Jsni.js_chaping()"), scriptCalls());
    }

    @Test
    public void failedNativeTemplateFallsBackToTheImageInterstitial() {
        start();
        // The id is blanked after start(), so only this showChaPing's native load fails, and
        // VIVOADSDK falls back to the full-screen image interstitial.
        VIVOADSDK.yuansheng_cp_posid = "";
        VIVOADSDK.showChaPing();
        idle();
        assertEquals(0, VIVOADSDK.nativeExpressContainer.getChildCount());
        // The single overlay is the image placeholder added through addContentView, not a child of
        // nativeExpressContainer.
        assertEquals(1, overlays().size());
        // StandInAd removes the tapped placeholder first and then fires onAdClose, which is why
        // the overlays are empty afterwards.
        overlays().get(0).performClick();
        idle();
        assertTrue(overlays().isEmpty());
        assertEquals(List.of("Jsni.js_chaping()"), scriptCalls());
    }

    @Test
    public void failedImageInterstitialStillTellsTheScript() {
        VIVOADSDK.yuansheng_cp_posid = "";
        VIVOADSDK.chaping_posid = "";
        start();
        VIVOADSDK.showChaPing();
        idle();
        assertTrue(overlays().isEmpty());
        // With both ids empty, the fallback fails as well, and js_chaping is still sent exactly
        // once even though nothing was shown.
        assertEquals(List.of("Jsni.js_chaping()"), scriptCalls());
    }

    @Test
    public void videoInterstitialPlaysAndItsCloseTellsTheScript() {
        start();
        VIVOADSDK.showChaPing2();
        idle();
        assertEquals(1, overlays().size());
        assertTrue(VIVOADSDK.isPlaying);
        assertTrue(scriptCalls().isEmpty());
        // Tapping the full-screen video placeholder closes it, and that close is the only thing
        // that reaches the script.
        overlays().get(0).performClick();
        idle();
        assertTrue(overlays().isEmpty());
        assertEquals(List.of("Jsni.js_chaping()"), scriptCalls());
    }

    @Test
    public void failedVideoInterstitialFallsBackToTheImageInterstitial() {
        // This differs from the passing video test only in the empty yuansheng_cp_posid, which is
        // enough to make the video interstitial's load fail.
        VIVOADSDK.yuansheng_cp_posid = "";
        start();
        VIVOADSDK.showChaPing2();
        idle();
        assertEquals(1, overlays().size());
        // The image fallback plays no video, so isPlaying is still false.
        assertFalse(VIVOADSDK.isPlaying);
        overlays().get(0).performClick();
        idle();
        assertEquals(List.of("Jsni.js_chaping()"), scriptCalls());
    }

    @Test
    public void rewardVideoWatchedToTheEndRewardsThePlayer() {
        start();
        VIVOADSDK.ShowVideo();
        idle();
        assertEquals(1, overlays().size());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(List.of("Jsni.java2JsEvent(\"playADSuccess\")"), scriptCalls());
        overlays().get(0).performClick();
        idle();
        assertTrue(overlays().isEmpty());
        // Closing the ad clears mVivoVideoAd as well as removing the placeholder.
        assertNull(VIVOADSDK.mVivoVideoAd);
    }

    @Test
    public void rewardVideoClosedEarlyRewardsNothing() {
        start();
        VIVOADSDK.ShowVideo();
        idle();
        overlays().get(0).performClick();
        // The tap comes before the delayed task runs, so isShown() is false when the task checks
        // it, and neither completion nor reward is reported.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(overlays().isEmpty());
        assertTrue(scriptCalls().isEmpty());
    }

    @Test
    public void failedRewardVideoClearsTheAd() {
        VIVOADSDK.video_posid = "";
        start();
        VIVOADSDK.ShowVideo();
        idle();
        // A failed load clears mVivoVideoAd just as a close does.
        assertNull(VIVOADSDK.mVivoVideoAd);
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void showIconKeepsOneIconAndCloseIconRemovesIt() {
        start();
        VIVOADSDK.showIcon();
        idle();
        assertEquals(1, overlays().size());
        VIVOADSDK.showIcon();
        idle();
        // Two showIcon calls leave a single icon on screen.
        assertEquals(1, overlays().size());
        VIVOADSDK.CloseIcon();
        // No idle is needed here, because the icon is gone as soon as CloseIcon returns.
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void iconWithoutPositionIdShowsNothing() {
        start();
        // The id is blanked after start(), so the empty value is the one read when showIcon runs.
        VIVOADSDK.icon_posid = "";
        VIVOADSDK.showIcon();
        idle();
        assertTrue(overlays().isEmpty());
    }
}
