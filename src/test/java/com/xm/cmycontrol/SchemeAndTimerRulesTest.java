/*
 * Exercises CMY rules under Robolectric in four areas. First, which entries a loaded fusion scheme
 * keeps. Second, that a ScheduledManager timer is queued once. Third, what the native, reward and
 * banner timer tasks do while an ad is showing or hidden. Fourth, that a splash control tries
 * every registered source before it reports failure. The flags read here are static on
 * BaseAdControl, BannerAdControl and ScheduledManager, so each test sets them before relying on
 * them.
 */
package com.xm.cmycontrol;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.ISplashAd;
import com.xm.cmycontrol.callback.RewardCallBack;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.control.BannerAdControl;
import com.xm.cmycontrol.control.BaseAdControl;
import com.xm.cmycontrol.control.RewardVideoAdControl;
import com.xm.cmycontrol.control.black.BlackNativeAdControl;
import com.xm.cmycontrol.control.black.BlackSplashAdControl;
import com.xm.cmycontrol.time.BannerThread;
import com.xm.cmycontrol.time.NativeThread;
import com.xm.cmycontrol.time.RewardVideoThread;
import com.xm.cmycontrol.time.ScheduledManager;
import com.xm.newcmysdk.bean.FusionData;
import com.xm.newcmysdk.model.ModelImpl;
import com.xm.newcmysdk.model.OnLoadFusionDataListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchemeAndTimerRulesTest {
    private Activity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void schemeKeepsFirstPsLastCpAndLaterEntriesOfAType() {
        HashMap<String, FusionData> scheme = new HashMap<>();
        new ModelImpl().loadFusionData(activity, "rules", new OnLoadFusionDataListener() {
            public void onSuccess(HashMap<String, FusionData> data) { scheme.putAll(data); }
            public void onPositioning(String info) { }
            public void requestFailed(int code, String msg) { }
        });
        // Lets the tasks posted to the main looper run before the scheme map is read.
        shadowOf(getMainLooper()).idle();

        assertEquals("first", scheme.get("ps").getAc());
        assertEquals("2", scheme.get("cp").getCp());
        assertNull(scheme.get("native"));
        FusionData splash = scheme.get("splash");
        assertEquals(List.of("v", "o"), splash.getKeyList());
        assertEquals(List.of("d", "5"), splash.getValueList());
        assertEquals(List.of("1", "3"), splash.getProportionalModeParameters());
        assertEquals(List.of("o"), scheme.get("banner").getKeyList());
    }

    @Test
    public void eachTimerIsQueuedOnlyOnceUntilItRuns() throws InterruptedException {
        AtomicInteger runs = new AtomicInteger();
        // The flag is static, so it is cleared first to keep this test independent of earlier
        // ones.
        ScheduledManager.setHasScheduleRewardVideo(false);
        ScheduledManager.INSTANCE.scheduleRewardVideo(runs::incrementAndGet, 0, TimeUnit.MILLISECONDS);
        // Whether or not the first task has already run, this second call must add no run, and the
        // flag must still be set at the end.
        ScheduledManager.INSTANCE.scheduleRewardVideo(runs::incrementAndGet, 0, TimeUnit.MILLISECONDS);
        // Gives the scheduled task 300 ms of real time to run.
        Thread.sleep(300);
        assertEquals(1, runs.get());
        assertTrue(ScheduledManager.getHasScheduleRewardVideo());
    }

    @Test
    public void timersSkipWhileBlockedAndRearm() {
        BlackNativeAdControl nativeControl = new BlackNativeAdControl();
        nativeControl.setTime(3600);
        nativeControl.startSchedule(3600, true);
        BaseAdControl.setShowNative(true);
        // run() is called directly, so each timer task executes on the test thread before the next
        // assertion.
        new NativeThread(nativeControl).run();
        // While a native ad counts as showing, the task must leave the timer queued and set no ad
        // point.
        assertTrue(ScheduledManager.getHasScheduleNative());
        assertEquals("", nativeControl.getAdPoint());
        BaseAdControl.setShowNative(false);
        new NativeThread(nativeControl).run();
        // Once nothing is showing, the same task must record "time" as the ad point.
        assertEquals("time", nativeControl.getAdPoint());

        RewardVideoAdControl rewardControl = new RewardVideoAdControl(new RewardCallBack() {
            public void getReward() { }
            public void rewardFailed() { }
        });
        BaseAdControl.setShowVideo(true);
        ScheduledManager.setHasScheduleRewardVideo(true);
        new RewardVideoThread(rewardControl).run();
        // A reward task run while a video shows must clear the queued flag and still set no ad
        // point.
        assertFalse(ScheduledManager.getHasScheduleRewardVideo());
        assertEquals("", rewardControl.getAdPoint());
        // Reset at once because the show flag is static and is read again later.
        BaseAdControl.setShowVideo(false);

        BannerAdControl bannerControl = new BannerAdControl();
        BannerAdControl.setHideBanner(true);
        // While the banner is hidden the task sets no ad point; once it is unhidden, the task must
        // record "time".
        new BannerThread(bannerControl).run();
        assertEquals("", bannerControl.getAdPoint());
        BannerAdControl.setHideBanner(false);
        new BannerThread(bannerControl).run();
        assertEquals("time", bannerControl.getAdPoint());
    }

    @Test
    public void splashTriesEverySourceBeforeItFails() {
        List<String> tried = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        BlackSplashAdControl control = new BlackSplashAdControl(new FrameLayout(activity), new SplashCallBack() {
            public void onAdShow() { answers.add("show"); }
            public void onAdFailed() { answers.add("failed"); }
            public void onAdClose() { answers.add("close"); }
        });
        for (String name : new String[]{"first", "second"}) {
            // Each source records its name when asked to show and at once reports failure through
            // the lifecycle it was given, which is the splash control itself.
            ISplashAd source = new ISplashAd() {
                private AdLifecycle lifecycle;
                public void init(Activity activity, AdLifecycle adLifecycle, String id) { lifecycle = adLifecycle; }
                public void loadAd() { }
                public void showAd(Activity activity, ViewGroup container) {
                    tried.add(name);
                    lifecycle.onAdFailed(name, "1", "no ad");
                }
            };
            source.init(activity, control, name);
            // Each source is registered twice under the same name: in the source name list and in
            // the adapter map.
            control.getAdSources().add(name);
            control.getAdapters().put(name, source);
        }
        control.getModeContext().selectMode("a");
        control.chooseAdSource(false);
        control.showAd(activity, "");
        assertEquals(List.of("first", "second"), tried);
        // Both sources are tried in order, yet the splash callback must hear onAdFailed just once.
        assertEquals(List.of("failed"), answers);
    }
}
