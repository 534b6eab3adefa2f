package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.StandInAds;

/**
 * Stand-in for VIVO's interstitial ad: load answers ready with a pos id, else failed; showAd opens
 * a dialog with an orange "AD" block that reports shown, clicks and its close.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private boolean isLoaded = false;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        String posId = params.getPosId();
        if (!StandInAds.hasPosId(posId)) {
            StandInAds.post(() -> listener.onAdFailed(
                    new VivoAdError(StandInAds.ERROR_NO_POS_ID, StandInAds.noPosIdMessage(posId))));
            return;
        }
        StandInAds.post(() -> {
            isLoaded = true;
            listener.onAdReady();
        });
    }

    public void showAd() {
        if (!isLoaded) {
            return;
        }
        isLoaded = false;
        StandInAds.dialog(activity, "", 0xFFE65100, listener::onAdClick, listener::onAdClosed);
        StandInAds.post(listener::onAdShow);
    }
}
