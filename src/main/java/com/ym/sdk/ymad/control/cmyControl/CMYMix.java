/*
 * Initialises CMY with the GDT, CSJ and KS app IDs combined in one AdParameter, for channels that
 * CMYContext matches as neither OPPO nor VIVO.
 */
package com.ym.sdk.ymad.control.cmyControl;

import android.app.Activity;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.AdSchemeCallBack;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Description：融合渠道初始化 CMY
 */
final class CMYMix implements CMYControl {
	@Override
	public void loadCMY(final Activity activity, final boolean isTest, final AdSchemeCallBack callBack) {
		AdParameter parameter = new AdParameter.Builder()
				.setGDTAdParameter(Constants.GDT_APP_ID)
				.setCSJAdParameter(Constants.CSJ_APP_ID)
				.setKSAdParameter(Constants.KS_APP_ID)
				.build();
		// isTest and callBack are passed through unchanged.
		CMY.getInstance().init(activity, parameter, isTest, callBack);
	}
}
