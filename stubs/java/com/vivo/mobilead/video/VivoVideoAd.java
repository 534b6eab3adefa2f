package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.util.StandInAds;

/**
 * Stand-in for VIVO's reward video ad: loadAd answers loaded with a pos id, else failed; showAd
 * opens a dialog with a green "AD" block that "plays" for VIDEO_MILLIS. Closing it after that
 * reports onVideoCloseAfterComplete, before it onVideoClose with the position reached.
 */
public class VivoVideoAd {
    public static final long VIDEO_MILLIS = 3000;

    private final VideoAdParams params;
    private final VideoAdListener listener;
    private boolean isLoaded = false;
    private boolean isCompleted = false;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        String posId = params.getPosId();
        if (!StandInAds.hasPosId(posId)) {
            StandInAds.post(() -> listener.onAdFailed(StandInAds.noPosIdMessage(posId)));
            return;
        }
        StandInAds.post(() -> {
            isLoaded = true;
            listener.onAdLoad();
        });
    }

    public void showAd(Activity activity) {
        if (!isLoaded) {
            StandInAds.post(() -> listener.onVideoError("video is not loaded"));
            return;
        }
        isLoaded = false;
        long start = SystemClock.uptimeMillis();
        StandInAds.dialog(activity, "", 0xFF2E7D32, () -> {
        }, () -> {
            if (isCompleted) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose((int) (SystemClock.uptimeMillis() - start));
            }
        });
        StandInAds.post(listener::onVideoStart);
        StandInAds.postDelayed(() -> {
            isCompleted = true;
            listener.onVideoCompletion();
        }, VIDEO_MILLIS);
    }
}
