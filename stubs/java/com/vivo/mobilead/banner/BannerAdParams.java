package com.vivo.mobilead.banner;

/**
 * Stand-in for the request parameters of a VIVO banner ad.
 */
public class BannerAdParams {
    private final String posId;
    private final int refreshIntervalSeconds;

    private BannerAdParams(Builder builder) {
        this.posId = builder.posId;
        this.refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public String getPosId() {
        return posId;
    }

    public static class Builder {
        private final String posId;
        private int refreshIntervalSeconds;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            this.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
