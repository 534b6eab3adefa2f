package com.vivo.mobilead.splash;

/**
 * Stand-in for the request parameters of a VIVO splash ad.
 */
public class SplashAdParams {
    private final Builder builder;

    private SplashAdParams(Builder builder) {
        this.builder = builder;
    }

    public String getPosId() {
        return builder.posId;
    }

    public int getFetchTimeout() {
        return builder.fetchTimeout;
    }

    public String getAppTitle() {
        return builder.appTitle;
    }

    public static class Builder {
        private final String posId;
        private int fetchTimeout = 3000;
        private String appTitle = "";
        private String appDesc = "";
        private int splashOrientation = 1;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            this.splashOrientation = splashOrientation;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
