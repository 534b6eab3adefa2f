package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a VIVO native ad response: a large-image (material mode 2) app ad of 1280x720 whose
 * image and icon addresses point at no file and nothing on the network; clicks on the registered
 * views are reported to the listener.
 */
public class NativeResponse {
    private static final String NO_FILE = "file:///android_asset/vivo_stand_in/";

    private final String posId;
    private final NativeAdListener listener;

    public NativeResponse(String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public String getTitle() {
        return "AD " + posId;
    }

    public String getIconUrl() {
        return NO_FILE + "icon.png";
    }

    public List<String> getImgUrl() {
        return Collections.singletonList(NO_FILE + "image.png");
    }

    public int[] getImgDimensions() {
        return new int[]{1280, 720};
    }

    public int getMaterialMode() {
        return 2;
    }

    /**
     * 2: an app to download; its status 0: not installed.
     */
    public int getAdType() {
        return 2;
    }

    public int getAPPStatus() {
        return 0;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdMarkUrl() {
        return null;
    }

    public String getAdMarkText() {
        return "广告";
    }

    public String getAdTag() {
        return null;
    }

    public void registerView(View adView, View clickView) {
        adView.setOnClickListener(v -> listener.onClick(this));
        if (clickView != null) {
            clickView.setOnClickListener(v -> listener.onClick(this));
        }
    }
}
