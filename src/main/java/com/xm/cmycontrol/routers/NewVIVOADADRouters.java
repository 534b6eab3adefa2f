/*
 * Registers the vivo ad adapters in a shared slot map. For each of four slot keys it puts one new
 * adapter instance under the "v" source key. When a slot's inner map already exists it is reused,
 * so entries there under other keys stay in place.
 */
package com.xm.cmycontrol.routers;

import com.xm.cmycontrol.connector.IADRouteLoad;
import com.xm.newcmysdk.ad.vivo.Constants;
import com.xm.newcmysdk.ad.vivo.VIVOBannerAd;
import com.xm.newcmysdk.ad.vivo.VIVOInterstitialAd;
import com.xm.newcmysdk.ad.vivo.VIVORewardAd;
import com.xm.newcmysdk.ad.vivo.VIVOSplashAd;

import java.util.HashMap;

public class NewVIVOADADRouters implements IADRouteLoad {

    @Override
    public void onNewAD(HashMap<String, HashMap<String, Object>> adSources) {//必须覆写
        // adIds and adRouter are paired by index, so the "native" slot is served by
        // VIVOInterstitialAd. Both arrays must keep the same length and order.
        String[] adIds = {"banner", "native", "rewardVideo", "splash"};
        Object[] adRouter = {
                new VIVOBannerAd(),
                new VIVOInterstitialAd(),
                new VIVORewardAd(),
                new VIVOSplashAd(),
        };
        for (int i = 0; i < adIds.length; i++) {
            HashMap<String, Object> slotRouters = new HashMap<>();
            if (adSources.containsKey(adIds[i])) {//存在
                slotRouters = adSources.get(adIds[i]);//可以直接拿到map，因为是同地址
                // A key that maps to null gets a fresh map, which the put below then stores.
                if (slotRouters == null) {
                    slotRouters = new HashMap<>();//判空
                }
                slotRouters.put(Constants.AD_SOURCE_NAME, adRouter[i]);
                adSources.put(adIds[i], slotRouters);
            } else {
                slotRouters.put(Constants.AD_SOURCE_NAME, adRouter[i]);
                adSources.put(adIds[i], slotRouters);
            }
        }
    }
}
