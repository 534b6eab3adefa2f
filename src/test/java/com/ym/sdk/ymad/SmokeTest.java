package com.ym.sdk.ymad;

import android.app.Activity;
import android.view.View;

import com.xm.cmycontrol.R;
import com.xm.cmycontrol.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void inflates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View v = AppUtils.newNativeView(activity, 0, 0, 0, 0);
        assertNotNull(v.findViewById(R.id.iv_close));
        assertEquals("ExampleGame", AppUtils.getAppName(activity));
        assertEquals("1.0", AppUtils.getAppVersion(activity));
    }
}
