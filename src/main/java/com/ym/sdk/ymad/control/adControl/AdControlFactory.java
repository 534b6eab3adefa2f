/*
 * Picks the ad control for the current ydk and prepares its ad backend before returning it. For 99
 * and 103 the CMY context is switched to the variantName parameter and the CMY scheme load is
 * started before the channel control is returned. Any other ydk gets a VIVO404Control, after
 * LocalAdManager is given the variant and then initialised with the application and that control's
 * app ID.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;

import com.xm.cmycontrol.callback.AdSchemeCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.control.cmyControl.CMYContext;
import com.ym.sdk.ymad.localad.LocalAdManager;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Description：按 ydk 创建广告控制：99、103 走 CMY 聚合，其余走本地广告
 */
public final class AdControlFactory {

	public static AdControl create(Activity activity) {
		String variantName = YMSDK.getParams("variantName");
		switch (YMSDK.ydk) {
			case "99":
				return loadCMY(activity, variantName, new VIVOAdControl.VIVO99AdControl());
			case "103":
				return loadCMY(activity, variantName, new VIVOAdControl.VIVO103AdControl());
			default:
				VIVOAdControl.VIVO404Control control = new VIVOAdControl.VIVO404Control();
				LocalAdManager.getInstance().factory(variantName);
				LocalAdManager.getInstance().init(activity.getApplication(), control.initAppID());
				return control;
		}
	}

	private static AdControl loadCMY(Activity activity, String variantName, AdControl control) {
		CMYContext.getInstance().changeCMYContext(variantName);
		CMYContext.getInstance().loadCMY(activity, false, new AdSchemeCallBack() {
			@Override
			public void onSuccess() {
				LogUtil.e(Constants.TAG, "CMY 广告方案加载成功");
			}

			@Override
			public void onFailed(String msg) {
				LogUtil.e(Constants.TAG, "CMY 广告方案加载失败：" + msg);
			}
		});
		// The control is returned whatever the scheme load reports, because both callbacks only
		// log.
		return control;
	}
}
