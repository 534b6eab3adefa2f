/*
 * Singleton that dims the screen. showShadow adds one tagged, full-size view over the activity's
 * content, and removeShadow finds that view by its tag and detaches it. The banner variants only
 * set or clear the background color of the container, using the same color.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告展示时的半透明遮罩：插屏时盖住 Activity 的内容，banner 时作为 banner 容器的背景垫在 banner 后面，
 * 不比 banner 大
 */
public class ShadowManager {
    private static final ShadowManager instance = new ShadowManager();
    private static final String SHADOW_TAG = "cmy_shadow";
    private static final int SHADOW_COLOR = 0x66000000;

    private ShadowManager() {
    }

    public static ShadowManager getInstance() {
        return instance;
    }

    public void showShadow(Activity activity) {
        addShadow(activity, activity.findViewById(android.R.id.content));
    }

    public void removeShadow(Activity activity) {
        removeShadow((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public void showBannerShadow(Activity activity, ViewGroup container) {
        container.setBackgroundColor(SHADOW_COLOR);
    }

    public void removeBannerShadow(ViewGroup container) {
        // Clears any background, including one the container had before showBannerShadow.
        container.setBackground(null);
    }

    private void addShadow(Context context, ViewGroup parent) {
        // The tag lookup means repeated calls add only one shadow. The shadow sits above the
        // content children present at that moment, not above ones added later.
        if (parent == null || parent.findViewWithTag(SHADOW_TAG) != null) {
            return;
        }
        View shadow = new View(context);
        shadow.setTag(SHADOW_TAG);
        shadow.setBackgroundColor(SHADOW_COLOR);
        parent.addView(shadow, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeShadow(ViewGroup parent) {
        View shadow = parent == null ? null : parent.findViewWithTag(SHADOW_TAG);
        if (shadow != null) {
            ((ViewGroup) shadow.getParent()).removeView(shadow);
        }
    }
}
