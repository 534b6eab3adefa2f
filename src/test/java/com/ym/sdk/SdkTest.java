/*
 * Base for the SDK tests. start sets ydk and runs YMSDK.init on the test's activity. setParam
 * changes an SDK param for one test, and restoreParams puts the recorded values back afterwards.
 * idle and latestDialog drive the main looper and read the dialog it produced.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.cmycontrol.control.BannerAdControl;
import com.xm.cmycontrol.control.BaseAdControl;
import com.xm.cmycontrol.time.ScheduledManager;
import com.ym.sdk.vivo.ViVoSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the SDK as a game does, on a fresh activity, and records every onResult as "code:msg".
 * The SDK's singletons outlive a test, so the channel SDK and the shared ad flags start anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    protected final List<String> results = new ArrayList<>();
    protected Activity activity;
    private final Map<String, String> changedParams = new HashMap<>();

    @Before
    public void freshSdk() throws Exception {
        // Nulls the private static instance field by reflection, dropping whatever object an
        // earlier test left there.
        Field instance = ViVoSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BaseAdControl.setShowNative(false);
        BaseAdControl.setShowVideo(false);
        BannerAdControl.setHideBanner(false);
        ScheduledManager.setHasScheduleNative(false);
        ScheduledManager.setHasScheduleRewardVideo(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreParams() {
        changedParams.forEach((key, value) -> {
            // A null record means the key had no value, so the key is removed instead of being
            // set.
            if (value == null) YMSDK.params.remove(key);
            else YMSDK.params.setProperty(key, value);
        });
    }

    protected void setParam(String key, String value) {
        // Records the present value for restoreParams before the param is overwritten.
        changedParams.putIfAbsent(key, YMSDK.params.getProperty(key));
        YMSDK.params.setProperty(key, value);
    }

    protected void start(String ydk) {
        // ydk is set before init, so anything that reads YMSDK.ydk during init sees this test's
        // value.
        YMSDK.ydk = ydk;
        YMSDK.getInstance().init(activity, (code, msg) -> results.add(code + ":" + msg));
        idle(0);
    }

    protected static void idle(long millis) {
        // Advances the main looper's clock by millis and runs the tasks due by then; 0 runs only
        // what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static AlertDialog latestDialog() {
        // The cast throws ClassCastException if the last dialog shown is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
