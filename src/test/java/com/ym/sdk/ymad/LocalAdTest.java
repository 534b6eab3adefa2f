/*
 * Tests the local ad path: splash, banner, interstitial and reward through the AdControl returned
 * for ydk 0, plus a native ad through LocalAdManager directly. View IDs come from the R class of
 * this package, which the unqualified R resolves to.
 */
package com.ym.sdk.ymad;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.video.VivoVideoAd;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.SdkTest;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.control.adControl.AdControl;
import com.ym.sdk.ymad.localad.LocalAdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ydk other than 99 and 103: local VIVO ads through LocalAdManager.
 */
public class LocalAdTest extends SdkTest {

    private AdControl startLocal() {
        // ydk 0 matches neither 99 nor 103 in AdControlFactory.create.
        start("0");
        return YMSDK.getInstance().getAdControl();
    }

    @Test
    public void splashShowsShortenedTitleThenCloses() {
        List<String> events = new ArrayList<>();
        startLocal().showSplashAd(activity, new FrameLayout(activity), new SplashCallBack() {
            public void onAdShow() { events.add("show"); }
            public void onAdFailed() { events.add("failed"); }
            public void onAdClose() { events.add("close"); }
        });
        idle(0);
        AlertDialog splash = latestDialog();
        // After idle(0) the splash dialog must be up, titled "Exam..", and dismissing it must
        // yield show then close.
        assertEquals("Exam..", shadowOf(splash).getTitle());
        splash.dismiss();
        idle(0);
        assertEquals(List.of("show", "close"), events);
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndShowsOnceAgain() {
        AdControl control = startLocal();
        control.showAd(activity, "ShowBanner", "");
        idle(0);
        LinearLayout root = activity.getWindow().getDecorView().findViewById(R.id.vivo_banner_root);
        ViewGroup container = root.findViewById(R.id.vivo_banner_container);
        // The root must pin the banner to the bottom centre, and the container must hold an "AD"
        // view and take under a quarter of the root's height.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, root.getGravity());
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        assertTrue(container.getHeight() * 4 < root.getHeight());
        control.showAd(activity, "HideBanner", "");
        // Hiding takes effect at once, without idling the looper.
        assertEquals(View.GONE, container.getVisibility());

        control.showAd(activity, "ShowBanner", "");
        idle(0);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int roots = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).getId() == R.id.vivo_banner_root) roots++;
        }
        // Showing again must reuse the existing root instead of adding a second one, and must make
        // the same container visible with a single child.
        assertEquals(1, roots);
        container = decor.findViewById(R.id.vivo_banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialShowsOncePerControlAndUnknownNamesDoNothing() {
        AdControl control = startLocal();
        control.showAd(activity, "CPAD", "");
        idle(0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        control.showAd(activity, "NativeStartAD", "");
        control.showAd(activity, "NoSuchAD", "");
        idle(0);
        // The second name and the unknown name must add no dialog, and no result code is reported.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(results.isEmpty());
    }

    @Test
    public void rewardIsGrantedOnlyAfterTheVideoCompletes() {
        AdControl control = startLocal();
        control.showAd(activity, "RewardVideoAD", "");
        // After 200 ms plus the full VIDEO_MILLIS, closing the dialog must grant code 6.
        idle(200);
        idle(VivoVideoAd.VIDEO_MILLIS);
        latestDialog().dismiss();
        idle(0);
        assertEquals(List.of("6:激励视频奖励发放"), results);

        control.showAd(activity, "RewardVideoAD", "");
        idle(200);
        // Closing after only 200 ms must give code 7 instead.
        latestDialog().dismiss();
        idle(0);
        assertEquals("7:激励视频奖励失败", results.get(1));
    }

    @Test
    public void nativeAdFillsLargeImageLayoutAndDislikeHidesIt() {
        startLocal();
        LocalAdManager.getInstance().showNative(activity, "native1");
        idle(100);
        View decor = activity.getWindow().getDecorView();
        View layout = decor.findViewById(R.id.vivo_native_layout);
        assertEquals(View.VISIBLE, layout.getVisibility());
        // The title must read "AD " followed by the ID passed to showNative.
        assertEquals("AD native1", ((TextView) decor.findViewById(R.id.tv_app_title)).getText().toString());
        assertEquals("广告", ((TextView) decor.findViewById(R.id.tv_ad_mark_text)).getText().toString());
        View install = decor.findViewById(R.id.btn_install);
        // The install button must use the bg_install_btn drawable and lie fully inside the
        // window's height.
        assertEquals(R.drawable.bg_install_btn, shadowOf(install.getBackground()).getCreatedFromResId());
        int[] location = new int[2];
        install.getLocationInWindow(location);
        assertTrue(install.getHeight() > 0 && location[1] + install.getHeight() <= decor.getHeight());

        // A dislike click must hide the layout at once, without idling.
        decor.findViewById(R.id.vivo_dislike_ad).performClick();
        assertEquals(View.GONE, layout.getVisibility());
    }
}
