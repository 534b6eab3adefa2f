/*
 * Drives the example game under Robolectric. The activity is built and resumed, then the splash,
 * banner, interstitial and reward video are requested through the AdControl from YMSDK, and a pay
 * is started. After each request, play logs a step name and advances the main looper by a virtual
 * delay so that posted and delayed main-thread tasks run. closeLatestDialog dismisses the newest
 * dialog and then flushes the looper again.
 */
package com.ym.example;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.vivo.ViVoSDK;
import com.ym.sdk.ymad.control.adControl.AdControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the example game on Robolectric: the splash, a banner, an interstitial, a reward video and
 * one pay, as a player would meet them. Start it with: mvn -B test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    /**
     * Only virtual time passes: idleFor runs each main-looper task that falls due within millis,
     * so a value of 0 runs only what is already due.
     */
    private static void play(String step, long millis) {
        System.out.println("-- " + step);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A dialog must have been shown since the test started, because the result of getLatestDialog
     * is used directly.
     */
    private static void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        play("closed", 0);
    }

    @Test
    public void run() {
        ExampleActivity game = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        play("started with ydk " + YMSDK.ydk, 0);
        // This is read after setup(), because getAdControl returns the field that YMSDK.init
        // assigns, and init runs in onCreate.
        AdControl ads = YMSDK.getInstance().getAdControl();

        ads.showSplashAd(game, game.splashContainer, new SplashCallBack() {
            public void onAdShow() { System.out.println("splash shown"); }
            public void onAdFailed() { System.out.println("splash failed"); }
            public void onAdClose() { System.out.println("splash closed"); }
        });
        play("splash", 1500);
        play("splash times out", 5000);

        ads.showAd(game, "ShowBanner", "");
        play("banner", 0);

        ads.showAd(game, "CPAD", "");
        play("interstitial", 1500);
        play("interstitial ready", 1500);
        closeLatestDialog();

        ads.showAd(game, "RewardVideoAD", "");
        play("reward video", 0);
        play("reward video plays", 3000);
        closeLatestDialog();

        ViVoSDK.getInstance().pay("1");
        play("pay", 0);
    }
}
