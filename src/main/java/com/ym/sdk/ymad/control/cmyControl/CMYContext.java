/*
 * Keeps one process-wide CMYControl chosen by channel and forwards loadCMY to it. cmyControl
 * starts null, so changeCMYContext or setCmyControl must run before loadCMY.
 */
package com.ym.sdk.ymad.control.cmyControl;

import android.app.Activity;
import android.util.Log;

import com.xm.cmycontrol.callback.AdSchemeCallBack;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Description：初始化 CMY 的管理类
 */
public class CMYContext {

	private static final CMYContext instance = new CMYContext();

	private CMYControl cmyControl = null;

	private CMYContext() {
	}

	public static CMYContext getInstance() {
		return instance;
	}

	/**
	 * 设置不同渠道 CMY 的初始化
	 *
	 * @param channel 渠道标识
	 */
	public void changeCMYContext(String channel) {
		Log.e(Constants.TAG, "初始化 CMY, 切换渠道为：" + channel);
		// Any channel containing ym_oppoad picks OPPO, but only the exact string ym_vivoad picks
		// VIVO, so a channel such as ym_vivoad_x gets the mixed setup; a null channel throws.
		if (channel.contains("ym_oppoad")) {
			setCmyControl(new CMYOPPO());
		} else if (channel.equals("ym_vivoad")) {
			setCmyControl(new CMYVIVO());
		} else {
			setCmyControl(new CMYMix());
		}
	}

	public void setCmyControl(CMYControl cmyControl) {
		this.cmyControl = cmyControl;
	}

	public void loadCMY(final Activity activity, final boolean isTest, final AdSchemeCallBack callBack) {
		cmyControl.loadCMY(activity, isTest, callBack);
	}

}
