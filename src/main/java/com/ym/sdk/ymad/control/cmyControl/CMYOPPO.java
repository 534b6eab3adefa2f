/*
 * Initialises CMY with only the OPPO app ID; CMYContext picks it for any channel containing
 * ym_oppoad, and isTest and callBack pass through unchanged.
 */
package com.ym.sdk.ymad.control.cmyControl;

import android.app.Activity;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.AdSchemeCallBack;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Description：OPPO 初始化 CMY
 */
final class CMYOPPO implements CMYControl {
	@Override
	public void loadCMY(final Activity activity, final boolean isTest, final AdSchemeCallBack callBack) {
		AdParameter parameter = new AdParameter.Builder()
				.setOPPOAdParameter(Constants.OPPO_APP_ID)
				.build();
		CMY.getInstance().init(activity, parameter, isTest, callBack);
	}
}
