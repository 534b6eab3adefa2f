package com.vivo.mobilead.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.StandInAds;

/**
 * Stand-in for VIVO's banner ad: the constructor makes the request; with a pos id the ad is a blue
 * "AD" strip that reports ready, then shown, and a click on it; without one the request fails.
 * Once destroyed it reports nothing more.
 */
public class VivoBannerAd {
    private View adView;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        String posId = params.getPosId();
        if (!StandInAds.hasPosId(posId)) {
            StandInAds.post(() -> listener.onAdFailed(
                    new VivoAdError(StandInAds.ERROR_NO_POS_ID, StandInAds.noPosIdMessage(posId))));
            return;
        }
        adView = StandInAds.block(new Strip(activity), 0xFF1565C0, () -> {
            if (!destroyed) listener.onAdClick();
        });
        StandInAds.post(() -> {
            if (destroyed) return;
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * Keeps a banner's proportions: as wide as it is offered, 100 high for every 640 of width,
     * whatever height it is offered.
     */
    private static class Strip extends TextView {
        Strip(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(width * 100 / 640, MeasureSpec.EXACTLY));
        }
    }
}
