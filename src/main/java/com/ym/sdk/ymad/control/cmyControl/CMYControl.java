/*
 * Each channel builds its own AdParameter and uses it to initialise CMY.
 */
package com.ym.sdk.ymad.control.cmyControl;

import android.app.Activity;

import com.xm.cmycontrol.callback.AdSchemeCallBack;

/**
 * Description：接口类 主要是初始化 CMY
 */
interface CMYControl {

	void loadCMY(final Activity activity, final boolean isTest, final AdSchemeCallBack callBack);

}
