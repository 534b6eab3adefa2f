/*
 * Shows vivo banner ads and relays the SDK's banner callbacks to AdLifecycle under source "v".
 * init stores the activity, the lifecycle and the slot id. loadAd does nothing, so the request
 * happens in showAd, which builds a new VivoBannerAd and adds its view to the container. The
 * container saved there is the one the shadow calls in the callbacks act on.
 */
package com.xm.newcmysdk.ad.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IBannerAd;

public class VIVOBannerAd implements IBannerAd, IAdListener {
    private static final String TAG = Constants.TAG_VIVO_BANNER;
    private Activity mActivity;

    private String bannerId = "";
    /**
     * Passed to setRefreshIntervalSeconds, so the banner rotates every 120 seconds.
     */
    private final static int REFRESH_TIME = 120;

    private AdLifecycle adLifecycle;

    private ViewGroup adContainer;

    private VivoBannerAd vivoBannerAd;

    @Override
    public void init(Activity activity, AdLifecycle adLifecycle, String bannerId) {
        this.mActivity = activity;
        this.adLifecycle = adLifecycle;
        this.bannerId = bannerId;
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        this.adContainer = adContainer;
        BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerId);

        // 设置广告刷新轮播时间
        builder.setRefreshIntervalSeconds(REFRESH_TIME);

        // 请求广告条
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new VivoBannerAd(mActivity, builder.build(), this);
        View adView = vivoBannerAd.getAdView();
        // The view is added only when the SDK returns one; a null view leaves the container
        // untouched.
        if (adView != null) {
            adContainer.addView(adView);
        }
    }


    @Override
    public void onAdShow() {
        Log.e(TAG, "banner 广告展示!");
        adLifecycle.onAdShow(Constants.AD_SOURCE_NAME);
        ShadowManager.getInstance().showBannerShadow(mActivity, adContainer);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(TAG, "banner 广告加载失败: ErrorMsg: " + vivoAdError.getErrorMsg() + "  ErrorCode: " + vivoAdError.getErrorCode());
        // A null error message is passed on as an empty string. The numeric code is turned into a
        // string, so code 402 becomes "402".
        String msg = "";
        if (vivoAdError.getErrorMsg() != null) {
            msg = vivoAdError.getErrorMsg();
        }
        adLifecycle.onAdFailed(Constants.AD_SOURCE_NAME, vivoAdError.getErrorCode() + "", msg);

    }

    @Override
    public void onAdReady() {
        Log.e(TAG, "banner 广告加载成功");
        adLifecycle.onAdReady(Constants.AD_SOURCE_NAME);
    }

    @Override
    public void onAdClick() {
        Log.e(TAG, "banner 广告被点击");
        adLifecycle.onAdClick(Constants.AD_SOURCE_NAME);
        if (adContainer != null) {
            ShadowManager.getInstance().removeBannerShadow(adContainer);
        }
    }

    @Override
    public void onAdClosed() {
        Log.e(TAG, "banner 广告关闭");
        adLifecycle.onAdClose(Constants.AD_SOURCE_NAME);
        if (adContainer != null) {
            ShadowManager.getInstance().removeBannerShadow(adContainer);
        }
    }
}
