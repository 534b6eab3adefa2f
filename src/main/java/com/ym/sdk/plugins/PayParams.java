/*
 * Looks up billing properties by id; for example, id "1" reads LCCode1 and ProductName1, and the
 * result is null if the key is absent.
 */
package com.ym.sdk.plugins;

import com.ym.sdk.YMSDK;

/**
 * 计费点：价格（分）与商品名，读自 ym_sdk.properties 的 LCCode{id} 与 ProductName{id}
 */
public class PayParams {
	private static final PayParams instance = new PayParams();

	public static PayParams getInstance() {
		return instance;
	}

	public String getLCCode(String id) {
		return YMSDK.getParams("LCCode" + id);
	}

	public String getProductName(String id) {
		return YMSDK.getParams("ProductName" + id);
	}
}
