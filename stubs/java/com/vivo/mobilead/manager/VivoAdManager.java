package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for VIVO's ad SDK entry point: keeps the media id it was started with.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    private String mediaId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
        Log.i("VivoAdManager", "init media id = " + mediaId + " for " + application.getPackageName());
    }
}
