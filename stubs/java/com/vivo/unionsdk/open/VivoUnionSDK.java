package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for VIVO's union SDK (sign-in and billing). Login answers the account callback with a
 * new uid. Billing takes no money: a pay answers PAY_UNPAID unless a test has set the answer of the
 * next pay with setNextPayResult, and a pay by a uid that did not log in answers PAY_NOT_LOGGED_IN.
 * A pay answered 0 or -100 counts as paid, and a query finds only paid orders. Unfinished orders
 * exist only when a test adds them; they go to the order handler when it is registered. Every
 * answer is posted to the main looper; nothing is sent to the notify url.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    public static final int PAY_UNPAID = -1;
    public static final int PAY_NOT_LOGGED_IN = -2;

    private static VivoAccountCallback accountCallback;
    private static String uid;
    private static int nextPayResult = PAY_UNPAID;
    private static final Map<String, OrderResultInfo> paidOrders = new HashMap<>();
    private static final List<OrderResultInfo> unfinishedOrders = new ArrayList<>();

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void initSdk(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initSdk appId = " + appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        uid = UUID.randomUUID().toString().replace("-", "");
        String loggedIn = uid;
        post(() -> accountCallback.onVivoAccountLogin("open" + loggedIn, loggedIn, "token" + loggedIn));
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        post(callback::onGetRealNameInfoFailed);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    /**
     * For tests only: the answer of the next pay (0 paid, -100 unknown state).
     */
    public static void setNextPayResult(int resultCode) {
        nextPayResult = resultCode;
    }

    /**
     * For tests only: an order that was paid and not delivered.
     */
    public static void addUnfinishedOrder(String cpOrderNumber, String transNo, String price) {
        OrderResultInfo info = new OrderResultInfo(cpOrderNumber, transNo, price);
        paidOrders.put(cpOrderNumber, info);
        unfinishedOrders.add(info);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        int result = uid != null && uid.equals(payInfo.getExtUid()) ? nextPayResult : PAY_NOT_LOGGED_IN;
        nextPayResult = PAY_UNPAID;
        OrderResultInfo info = new OrderResultInfo(payInfo.getCpOrderNo(),
                UUID.randomUUID().toString().replace("-", ""), payInfo.getOrderAmount());
        if (result == 0 || result == -100) {
            paidOrders.put(info.getCpOrderNumber(), info);
        }
        post(() -> callback.onVivoPayResult(result, info));
    }

    public static void queryOrderResult(String cpOrderNumber, String transNo, String price, QueryOrderCallback callback) {
        OrderResultInfo info = paidOrders.get(cpOrderNumber);
        post(() -> callback.onResult(info != null ? 0 : PAY_UNPAID, info));
    }

    public static void reportOrderComplete(String transNo) {
        unfinishedOrders.removeIf(info -> info.getTransNo().equals(transNo));
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        for (OrderResultInfo info : new ArrayList<>(unfinishedOrders)) {
            post(() -> handler.process(info));
        }
    }
}
