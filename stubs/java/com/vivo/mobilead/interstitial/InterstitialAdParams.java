package com.vivo.mobilead.interstitial;

/**
 * Stand-in for the request parameters of a VIVO interstitial ad.
 */
public class InterstitialAdParams {
    private final String posId;

    private InterstitialAdParams(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(posId);
        }
    }
}
