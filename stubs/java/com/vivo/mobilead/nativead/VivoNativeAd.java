package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.util.StandInAds;

import java.util.Collections;

/**
 * Stand-in for VIVO's native ad: loadAd answers one large-image response with a pos id, else
 * failed.
 */
public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        String posId = params.getPosId();
        if (!StandInAds.hasPosId(posId)) {
            StandInAds.post(() -> listener.onNoAD(
                    new AdError(StandInAds.ERROR_NO_POS_ID, StandInAds.noPosIdMessage(posId))));
            return;
        }
        StandInAds.post(() -> listener.onADLoaded(
                Collections.singletonList(new NativeResponse(posId, listener))));
    }
}
