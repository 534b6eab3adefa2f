package com.vivo.mobilead.splash;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.util.StandInAds;

/**
 * Stand-in for VIVO's splash ad: loadAd shows a dialog titled with the app title, holding a purple
 * "AD" block; it reports presented, clicks, and dismissed when closed or after its fetch timeout.
 * Without a pos id the request fails.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private AlertDialog dialog;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        String posId = params.getPosId();
        if (!StandInAds.hasPosId(posId)) {
            StandInAds.post(() -> listener.onNoAD(
                    new AdError(StandInAds.ERROR_NO_POS_ID, StandInAds.noPosIdMessage(posId))));
            return;
        }
        StandInAds.post(() -> {
            dialog = StandInAds.dialog(activity, params.getAppTitle(), 0xFF6A1B9A,
                    listener::onADClicked, listener::onADDismissed);
            listener.onADPresent();
            StandInAds.postDelayed(this::close, params.getFetchTimeout());
        });
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
