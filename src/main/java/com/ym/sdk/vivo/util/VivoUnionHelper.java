/*
 * Static pass-throughs to VivoUnionSDK for paying, querying an order result, completing an order
 * and registering an order-result handler, so callers need not reference the union SDK directly.
 */
package com.ym.sdk.vivo.util;

import android.app.Activity;

import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * vivo 联运 SDK 支付相关调用
 */
public class VivoUnionHelper {

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void queryOrderResult(String cpOrderNumber, String transNo, String price, QueryOrderCallback callback) {
        VivoUnionSDK.queryOrderResult(cpOrderNumber, transNo, price, callback);
    }

    /**
     * Only the transaction number of the result is passed on.
     */
    public static void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        VivoUnionSDK.reportOrderComplete(orderResultInfo.getTransNo());
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        VivoUnionSDK.registerOrderResultEventHandler(handler);
    }
}
