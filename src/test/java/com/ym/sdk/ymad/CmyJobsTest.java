/*
 * Tests the CMY path used for ydk 99 and 103. It covers scheme loading for each channel, its
 * failure when no applet ID can be found, and splash, interstitial, banner and reward ads shown
 * through the AdControl that YMSDK builds. Scheme and splash callbacks write into one events list,
 * and SDK results arrive in the inherited results list. The looper is idled for fixed spans so
 * that the delayed ad steps run.
 */
package com.ym.sdk.ymad;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.video.VivoVideoAd;
import com.xm.cmycontrol.R;
import com.xm.cmycontrol.callback.AdSchemeCallBack;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.control.BannerAdControl;
import com.xm.cmycontrol.control.black.BlackNativeAdControl;
import com.xm.cmycontrol.time.ScheduledManager;
import com.ym.sdk.SdkTest;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.control.adControl.AdControl;
import com.ym.sdk.ymad.control.cmyControl.CMYContext;
import com.ym.sdk.ymad.utils.Constants;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ydk 99 and 103: ads through CMY with the VIVO adapters and the scheme of the applet server.
 */
public class CmyJobsTest extends SdkTest {
    /**
     * Shared by both callbacks below, so scheme and splash events are checked together in order.
     */
    private final List<String> events = new ArrayList<>();

    private final AdSchemeCallBack schemeCallBack = new AdSchemeCallBack() {
        public void onSuccess() { events.add("success"); }
        public void onFailed(String msg) { events.add(msg); }
    };

    private final SplashCallBack splashCallBack = new SplashCallBack() {
        public void onAdShow() { events.add("show"); }
        public void onAdFailed() { events.add("failed"); }
        public void onAdClose() { events.add("close"); }
    };

    private AdControl startCmy(String ydk) {
        start(ydk);
        return YMSDK.getInstance().getAdControl();
    }

    private View decorView(int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void schemeLoadsForEveryChannelEvenWithoutItsRouters() {
        // Each channel is switched in and loaded without calling start, and each load must report
        // success.
        for (String channel : new String[]{"ym_vivoad", "ym_oppoad", "ym_mix"}) {
            CMYContext.getInstance().changeCMYContext(channel);
            CMYContext.getInstance().loadCMY(activity, false, schemeCallBack);
            idle(0);
        }
        assertEquals(List.of("success", "success", "success"), events);
    }

    @Test
    public void schemeFailsWhenNeitherAppletIsKnown() {
        Thread thread = Thread.currentThread();
        ClassLoader classLoader = thread.getContextClassLoader();
        // A loader whose parent is the bootstrap loader sees none of the app's classes or
        // resources, so lookups through the context loader find nothing.
        thread.setContextClassLoader(new ClassLoader(null) {
        });
        try {
            CMYContext.getInstance().changeCMYContext("ym_vivoad");
            CMYContext.getInstance().loadCMY(activity, false, schemeCallBack);
            idle(0);
        } finally {
            // Restored in finally, so an exception cannot leave later code with the empty loader.
            thread.setContextClassLoader(classLoader);
        }
        assertEquals(1, events.size());
        // Exactly one event is expected: a failure whose message says the matching ID is missing.
        assertTrue(events.get(0).contains("缺少对应ID"));
    }

    @Test
    public void splashShowsInTheGivenContainerThenCloses() {
        AdControl control = startCmy("99");
        control.showSplashAd(activity, new FrameLayout(activity), splashCallBack);
        // After 1500 ms the splash dialog must be up, titled "Exam..".
        idle(1500);
        AlertDialog splash = latestDialog();
        assertEquals("Exam..", shadowOf(splash).getTitle());
        splash.dismiss();
        idle(0);
        assertEquals(List.of("show", "close"), events);

        // With the splash ID cleared, the next splash must add "failed" and nothing else.
        Constants.VIVO_SPLASH_ID = "";
        try {
            control.showSplashAd(activity, new FrameLayout(activity), splashCallBack);
            idle(1500);
        } finally {
            // The static field is put back from the params in finally, so later code sees the
            // configured ID.
            Constants.VIVO_SPLASH_ID = YMSDK.getParams("VIVOSplashID");
        }
        assertEquals(List.of("show", "close", "failed"), events);
    }

    @Test
    public void interstitialShowsWhenReadyAndItsCloseButtonHidesAndReloads() {
        AdControl control = startCmy("99");
        control.showAd(activity, "CPAD", "");
        idle(1500);
        idle(1500);
        // The native layout is the parent of the ad container, and a view tagged cmy_shadow must
        // sit in the content view while it shows.
        View nativeLayout = (View) decorView(R.id.native_ad_container).getParent();
        View closeFrame = decorView(R.id.fl_close);
        assertEquals(View.VISIBLE, nativeLayout.getVisibility());
        assertTrue(latestDialog().isShowing());
        assertNotNull(activity.findViewById(android.R.id.content).findViewWithTag("cmy_shadow"));
        // The close frame starts hidden and must appear after another 1000 ms. The native timer
        // must also be queued for ydk 99.
        assertEquals(View.GONE, closeFrame.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, closeFrame.getVisibility());
        assertTrue(ScheduledManager.getHasScheduleNative());

        // Clicking close must hide the layout and leave BlackNativeAdControl ready to show again.
        decorView(R.id.iv_close).performClick();
        idle(0);
        assertEquals(View.GONE, nativeLayout.getVisibility());
        assertTrue(BlackNativeAdControl.isReady());
    }

    @Test
    public void interstitialOf103StartsNoTimer() {
        startCmy("103").showAd(activity, "NativeStartAD", "");
        idle(1500);
        idle(1500);
        assertTrue(latestDialog().isShowing());
        // Unlike ydk 99, this interstitial must leave no native timer queued.
        assertFalse(ScheduledManager.getHasScheduleNative());
    }

    @Test
    public void bannerFillsItsContainerAndHides() {
        AdControl control = startCmy("99");
        control.showAd(activity, "BannerStartAD", "");
        idle(0);
        ViewGroup container = (ViewGroup) decorView(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.getBackground());
        // The banner must sit in one child with a background and take less than a quarter of its
        // outer layout's height.
        assertTrue(container.getHeight() * 4 < decorView(R.id.rl_banner).getHeight());

        control.showAd(activity, "BannerEndAD", "");
        idle(0);
        assertEquals(View.GONE, decorView(R.id.rl_banner).getVisibility());
        // Ending the banner hides the outer layout and sets the static hide flag that BannerThread
        // checks.
        assertTrue(BannerAdControl.isHideBanner());
    }

    @Test
    public void rewardFollowsHowTheVideoWasClosed() {
        AdControl control = startCmy("99");
        control.showAd(activity, "RewardVideoAD", "");
        idle(0);
        // The video runs its full VIDEO_MILLIS before the dialog is closed, so the reward must be
        // granted with code 6.
        idle(VivoVideoAd.VIDEO_MILLIS);
        latestDialog().dismiss();
        idle(0);
        assertEquals(List.of("6:激励视频奖励发放"), results);

        control.showAd(activity, "RewardVideoAD", "");
        idle(0);
        // Closed before the video ends, the second try must give code 7.
        latestDialog().dismiss();
        idle(0);
        assertEquals("7:激励视频奖励失败", results.get(1));

        Constants.VIVO_REWARD_ID = "";
        try {
            control.showAd(activity, "RewardVideoAD", "");
        } finally {
            Constants.VIVO_REWARD_ID = YMSDK.getParams("VIVORewardID");
        }
        // No idle is needed: with the reward ID cleared, code 11 with the no-ad message is
        // reported during the showAd call itself.
        assertEquals("11:抱歉暂无广告", results.get(2));
    }
}
