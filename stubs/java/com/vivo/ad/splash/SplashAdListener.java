package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the listener of VIVO's splash ads.
 */
public interface SplashAdListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();
}
