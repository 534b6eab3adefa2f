/*
 * Holds one ad type's placement IDs, keyed by ad-source identifier, plus a mutable Position with
 * zero margins for native containers. The Builder fills a LinkedHashMap, so the order of the
 * setter calls becomes the iteration order that CMY.setUp walks when no scheme is loaded.
 */
package com.xm.cmycontrol;

import com.xm.cmycontrol.control.Position;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 一类广告的参数：广告源标识（v、o、y、c、ks）-> 广告位 ID，及原生广告容器的位置
 */
public class AdParameter {
    private final HashMap<String, String> adParameters;
    private final Position position = new Position();

    private AdParameter(HashMap<String, String> adParameters) {
        this.adParameters = adParameters;
    }

    public HashMap<String, String> getAdParameters() {
        return adParameters;
    }

    public Position getPosition() {
        return position;
    }

    public static class Builder {
        /**
         * Setting the same source twice keeps the last ID. build hands over this very map, so
         * setters called after build still change the built AdParameter.
         */
        private final HashMap<String, String> adParameters = new LinkedHashMap<>();

        public Builder setVIVOAdParameter(String id) {
            adParameters.put("v", id);
            return this;
        }

        public Builder setOPPOAdParameter(String id) {
            adParameters.put("o", id);
            return this;
        }

        public Builder setGDTAdParameter(String id) {
            adParameters.put("y", id);
            return this;
        }

        public Builder setCSJAdParameter(String id) {
            adParameters.put("c", id);
            return this;
        }

        public Builder setKSAdParameter(String id) {
            adParameters.put("ks", id);
            return this;
        }

        public AdParameter build() {
            return new AdParameter(adParameters);
        }
    }
}
