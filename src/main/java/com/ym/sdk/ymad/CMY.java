/*
 * Ad aggregation singleton. init loads the router class for each platform named in the parameter;
 * each router registers its sources into adSources by ad type. init then drops the existing
 * controls and starts loading schemes. Each show method builds its control through setUp and shows
 * the ad. Banner, native and reward controls live until the next init, while each splash gets a
 * new control. fusionData is replaced only on success; until then, setUp sees the previous data,
 * which at first is empty.
 */
package com.ym.sdk.ymad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.adsource.IAdSource;
import com.xm.cmycontrol.callback.AdSchemeCallBack;
import com.xm.cmycontrol.callback.RewardCallBack;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.connector.IADRouteLoad;
import com.xm.cmycontrol.control.BannerAdControl;
import com.xm.cmycontrol.control.BaseAdControl;
import com.xm.cmycontrol.control.RewardVideoAdControl;
import com.xm.cmycontrol.control.black.BlackNativeAdControl;
import com.xm.cmycontrol.control.black.BlackSplashAdControl;
import com.xm.newcmysdk.bean.FusionData;
import com.xm.newcmysdk.model.ModelImpl;
import com.xm.newcmysdk.model.OnLoadFusionDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description：CMY 广告聚合：注册广告源，加载广告方案，按方案展示各类广告
 */
public class CMY {
	private static final String TAG = "CMY";

	/**
	 * 广告源标识与其路由类名中的平台名
	 */
	private static final String[][] ROUTERS = {{"v", "VIVO"}, {"o", "OPPO"}, {"y", "GDT"}, {"c", "CSJ"}, {"ks", "KS"}};

	private static final CMY instance = new CMY();

	/**
	 * 广告类型 -> 广告源标识 -> 广告源
	 */
	private final HashMap<String, HashMap<String, Object>> adSources = new HashMap<>();

	private HashMap<String, FusionData> fusionData = new HashMap<>();

	private BlackNativeAdControl nativeAdControl;
	private BannerAdControl bannerAdControl;
	private RewardVideoAdControl rewardVideoAdControl;

	private CMY() {
	}

	public static CMY getInstance() {
		return instance;
	}

	public void init(Activity activity, AdParameter parameter, boolean isTest, final AdSchemeCallBack callBack) {
		for (String[] router : ROUTERS) {
			if (!parameter.getAdParameters().containsKey(router[0])) {
				continue;
			}
			try {
				// For example, key v loads com.xm.cmycontrol.routers.NewVIVOADADRouters; a missing
				// class is logged and that platform is skipped.
				IADRouteLoad routeLoad = (IADRouteLoad) Class.forName(
						"com.xm.cmycontrol.routers.New" + router[1] + "ADADRouters").newInstance();
				routeLoad.onNewAD(adSources);
			} catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
				Log.e(TAG, "没有 " + router[1] + " 广告源: " + e);
			}
		}
		// 新的方案下各广告控制在首次使用时重新建立
		nativeAdControl = null;
		bannerAdControl = null;
		rewardVideoAdControl = null;
		// In test mode, the scheme is requested for applet ID CMY instead of the package name.
		new ModelImpl().loadFusionData(activity, isTest ? "CMY" : activity.getPackageName(), new OnLoadFusionDataListener() {
			@Override
			public void onSuccess(HashMap<String, FusionData> data) {
				fusionData = data;
				callBack.onSuccess();
			}

			@Override
			public void onPositioning(String info) {
				Log.e(TAG, "定位信息: " + info);
			}

			@Override
			public void requestFailed(int code, String msg) {
				callBack.onFailed(msg);
			}
		});
	}

	public void showSplash(Activity activity, AdParameter parameter, ViewGroup container, SplashCallBack callBack) {
		BlackSplashAdControl splashAdControl = new BlackSplashAdControl(container, callBack);
		// With no usable source, the game hears onAdFailed at once and no show is attempted.
		if (!setUp(splashAdControl, activity, "splash", parameter)) {
			callBack.onAdFailed();
			return;
		}
		splashAdControl.showAd(activity, "splash");
	}

	public void showNative(Activity activity, AdParameter parameter, boolean isShowTimeAd) {
		if (nativeAdControl == null) {
			nativeAdControl = new BlackNativeAdControl();
			setUp(nativeAdControl, activity, "native", parameter);
			// The ad loads only when the control is created; later calls just show it and
			// reschedule.
			nativeAdControl.loadAd();
		}
		nativeAdControl.showAd(activity, "CPAD");
		nativeAdControl.startSchedule(nativeAdControl.getTime(), isShowTimeAd);
	}

	public void showBanner(Activity activity, AdParameter parameter, boolean isShowTimeAd) {
		if (bannerAdControl == null) {
			bannerAdControl = new BannerAdControl();
			// The result of setUp is not checked; if there are no sources, currAdSource stays null
			// and showAd has no source to show.
			setUp(bannerAdControl, activity, "banner", parameter);
		}
		bannerAdControl.showAd(activity, "ShowBanner");
		bannerAdControl.startSchedule(bannerAdControl.getTime(), isShowTimeAd);
	}

	public void hideBanner() {
		if (bannerAdControl != null) {
			bannerAdControl.hideAd();
		}
	}

	public void showRewardVideo(Activity activity, AdParameter parameter, RewardCallBack callBack, boolean isShowTimeAd) {
		if (rewardVideoAdControl == null) {
			// The callBack from the first call after init is kept; callBacks passed on later calls
			// are not used.
			rewardVideoAdControl = new RewardVideoAdControl(callBack);
			setUp(rewardVideoAdControl, activity, "rewardVideo", parameter);
		}
		rewardVideoAdControl.showAd(activity, "RewardVideoAD");
		rewardVideoAdControl.startSchedule(rewardVideoAdControl.getTime(), isShowTimeAd);
	}

	/**
	 * 按方案为广告控制选出广告源（已注册且参数中有 ID 的），设置模式、定时间隔与比例参数
	 *
	 * @return 是否有可用的广告源
	 */
	@SuppressWarnings("unchecked")
	private <T extends IAdSource> boolean setUp(BaseAdControl<T> control, Activity activity, String type, AdParameter parameter) {
		HashMap<String, String> ids = parameter.getAdParameters();
		HashMap<String, Object> registered = adSources.get(type);
		FusionData data = fusionData.get(type);
		// Without a scheme for this type, the parameter's key order is used, which is the order in
		// which its Builder setters ran.
		List<String> keys = data != null ? data.getKeyList() : new ArrayList<>(ids.keySet());
		control.setAdHolder(parameter);
		for (String key : keys) {
			// A key is kept only if a router registered it for this type and the parameter has an
			// ID for it. For example, IDs for v and c, with only c registered for banner, leave
			// [c].
			if (registered == null || !registered.containsKey(key) || !ids.containsKey(key)) {
				continue;
			}
			// The instance comes from the shared registry, so a new control for the same type
			// re-initialises that same source with itself as the lifecycle.
			T adSource = (T) registered.get(key);
			String id = ids.get(key);
			adSource.init(activity, control, id == null ? "" : id);
			control.getAdSources().add(key);
			control.getAdapters().put(key, adSource);
		}
		if (data != null) {
			List<String> values = data.getValueList();
			control.getModeContext().selectMode(values.isEmpty() ? "" : values.get(0));
			// The interval is in seconds; a non-numeric second value makes setUp throw
			// NumberFormatException.
			control.setTime(values.size() > 1 ? Integer.parseInt(values.get(1).trim()) : 0);
			control.setProportionalModeParameters(new ArrayList<>(data.getProportionalModeParameters()));
		}
		control.chooseAdSource(false);
		return !control.getAdSources().isEmpty();
	}
}
