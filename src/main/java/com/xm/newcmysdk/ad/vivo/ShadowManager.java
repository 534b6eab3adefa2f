package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告展示时的半透明遮罩：插屏时盖住 Activity 的内容，banner 时垫在 banner 后面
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
        addShadow(activity, activity.findViewById(android.R.id.content), -1);
    }

    public void removeShadow(Activity activity) {
        removeShadow((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public void showBannerShadow(Activity activity, ViewGroup container) {
        addShadow(activity, container, 0);
    }

    public void removeBannerShadow(ViewGroup container) {
        removeShadow(container);
    }

    private void addShadow(Context context, ViewGroup parent, int index) {
        if (parent == null || parent.findViewWithTag(SHADOW_TAG) != null) {
            return;
        }
        View shadow = new View(context);
        shadow.setTag(SHADOW_TAG);
        shadow.setBackgroundColor(SHADOW_COLOR);
        parent.addView(shadow, index, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeShadow(ViewGroup parent) {
        View shadow = parent == null ? null : parent.findViewWithTag(SHADOW_TAG);
        if (shadow != null) {
            ((ViewGroup) shadow.getParent()).removeView(shadow);
        }
    }
}
