/*
 * Wraps the vivo union SDK in a lazily created singleton that the YM plugin layer drives. init
 * reads the app keys from YMSDK params and checks a locally stored switch. Only if the switch
 * allows does it start the vivo SDK, register the account callback and log in, and the uid that
 * login returns is later signed into each payment. pay builds an order number that carries the
 * product id after "ym". The pay callback and the unfinished-order handler both get that id back
 * by splitting on "ym" and report outcomes through YMSDK.onResult.
 */
package com.ym.sdk.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IActivityCallback;
import com.ym.sdk.plugins.PayParams;
import com.ym.sdk.plugins.YMStats;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.vivo.bean.OrderBean;
import com.ym.sdk.vivo.bean.RoleInfoBean;
import com.ym.sdk.vivo.util.VivoUnionHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ViVoSDK {
    private static ViVoSDK instance;
    private static final String TAG = "vivoSDK";
    private static final String UNCHECKPAYREQUESTID = "UN_CHECK_PAY_REQUEST_IDS";
    /**
     * Filled by the account callback after login; until then it stays empty, and pay signs
     * whatever value it holds.
     */
    private String mUid = "";
    /**
     * Copied from YMSDK.ydk in init; the value "99" makes exit show the local dialog instead of
     * the vivo one.
     */
    public static String ydk = "0";
    public static String APP_KEY;
    public static String CP_ID;
    public static String APP_ID;
    /**
     * Becomes true only when the local switch lets init go on; exit uses it to choose between the
     * vivo exit flow and the local dialog.
     */
    private boolean mInit = false;
    private Activity actcontext;

    /**
     * Written by the unfinished-order handler along with checkPayId, which is the part of this
     * number after "ym".
     */
    private String CpOrderNumber;

    private String checkPayId;

    public static ViVoSDK getInstance() {
        if (instance == null) {
            instance = new ViVoSDK();
        }
        return instance;
    }

    private ViVoSDK() {
    }


    /**
     * Must run before pay or exit, since both use actcontext. The variant check and the key
     * loading run even when the switch is off, so APP_ID and the other keys are set, but mInit
     * stays false.
     */
    public void init(final Activity actcontext) {
        if("ym_vivo".equals(YMSDK.getParams("variantName"))){
            //ym_vivo 渠道传1
            YMSDK.getInstance().onResult(15, "1");
        }

        this.actcontext = actcontext;
        ydk = YMSDK.ydk;
        APP_KEY = YMSDK.getParams("VIVOAppKey");
        APP_ID = YMSDK.getParams("VIVOAppID");
        CP_ID = YMSDK.getParams("VIVOAppCpID");

        LogUtil.e("vivosdk ydk = " + ydk);
        //本地开关关闭时不初始化SDK
        if (!isInit(actcontext)) {
            return;
        }

        LogUtil.e("VIVO初始化");

        // Set before doInit, so exit takes the vivo path even if a later step in init throws.
        mInit = true;
        doInit(actcontext);
        cbsetup();
        LogUtil.e("APP_ID=" + APP_ID + " cpid:"
                + CP_ID);

        // The callback is registered before login so that the uid from a successful login lands in
        // mUid.
        VivoUnionSDK.registerAccountCallback(actcontext, mAcccountCallback);

        VivoUnionSDK.login(actcontext);

    }

    /**
     * Starts the SDK with APP_ID and registers a handler for orders the SDK reports as unfinished.
     * For each one it queries the order, and on result code 0 it recovers the product id, reports
     * it and sends the completion notification.
     */
    private void doInit(final Activity context) {

        VivoUnionSDK.initSdk(context, APP_ID, false);

        VivoUnionHelper.registerOrderResultEventHandler(new OrderResultEventHandler() {

            @Override
            public void process(final OrderResultInfo orderResultInfo) {
                // 处理游戏中的补单通知
                LogUtil.i(TAG, "process: " + orderResultInfo.toString());
                Toast.makeText(context.getApplicationContext(),
                        "未完成订单：" + orderResultInfo.getTransNo(),
                        Toast.LENGTH_SHORT).show();
                VivoUnionHelper.queryOrderResult(orderResultInfo.getCpOrderNumber(),
                        orderResultInfo.getTransNo(),
                        orderResultInfo.getProductPrice(),
                        new QueryOrderCallback() {
                            @Override
                            public void onResult(int resultCode, OrderResultInfo orderInfo) {
                                if (resultCode == 0) {
                                    //补单成功
                                    CpOrderNumber = orderInfo.getCpOrderNumber();
                                    // 补发商品

                                    checkPayId = CpOrderNumber.split("ym")[1];
                                    YMSDK.getInstance().onResult(10, checkPayId);

                                    YMSDK.getInstance().onResult(7, "下发道具失败");
                                    LogUtil.d("edlog", "补单信息:" + CpOrderNumber + "补单计费点序号:" + checkPayId);
                                    //通知此订单已完成补单
                                    VivoUnionHelper.sendCompleteOrderNotification(orderInfo);
                                }
                            }

                        });
            }
        });
    }


    /**
     * An absent "VIVOSDK_PR" value means true; otherwise Boolean.parseBoolean decides, so "true"
     * in any letter case gives true and any other text, such as "0", gives false. The local mInit
     * hides the field and leaves it unchanged.
     */
    private boolean isInit(Context context) {
        boolean mInit = true;
        SharedPreferences share = context.getSharedPreferences(
                "VIVOSDK_SharedPreferences", Context.MODE_PRIVATE);
        String VIVOSDK_PR = share.getString("VIVOSDK_PR", null);

        if (VIVOSDK_PR != null) {
            // 未保存时默认初始化
            mInit = Boolean.parseBoolean(VIVOSDK_PR);
        }

        LogUtil.e(TAG, "init vivosdk: " + mInit);
        return mInit;
    }

    /**
     * Registers an empty activity callback with YMSDK; an exception is not thrown on but reported
     * through onResult with code 2 and its message.
     */
    private void cbsetup() {
        try {
            YMSDK.getInstance().setActivityCallback(new IActivityCallback() {

            });
        } catch (Exception e) {
            YMSDK.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }

    }


    //帐号回调 保存uid
    private VivoAccountCallback mAcccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String openid, String uid, String authToken) {
            // Only the uid is kept; openid and authToken are dropped.
            mUid = uid;
            // 处理帐号登录成功逻辑

        }

        @Override
        public void onVivoAccountLogout(int errorStateCode) {
            // 处理登出或帐号失效成功逻辑
        }

        @Override
        public void onVivoAccountLoginCancel() {
            // 处理帐号登录取消逻辑
        }
    };

    boolean isClickPay = false;
    boolean isOpenPay = false;

    /**
     * Builds an order for the product id, signs it with the stored uid through VivoSign and starts
     * payment; the outcome arrives in mVivoPayCallback. Because it overwrites cpPayOrderNumber and
     * cpOrderAmount, the callback sees the most recent order.
     */
    public void pay(final String id) {

        isClickPay = true;
        VivoPayInfo payInfo = VivoSign.createPayInfo(mUid, getOrderBean(id));

        VivoUnionHelper.payV2(actcontext, payInfo, mVivoPayCallback);


    }


    public OrderBean getOrderBean(String id) {
        OrderBean orderBean;

        // The "ym" between the timestamp and the id is the marker the callbacks split on to get
        // the id back.
        cpPayOrderNumber = new SimpleDateFormat("yyyyMMddhhmmssSSS").format(new Date()) + "ym" + id;

        // The LC code for the id is parsed as an integer, so a non-numeric code throws
        // NumberFormatException.
        cpOrderAmount = Integer.valueOf(PayParams.getInstance().getLCCode(id));

        // Amounts of 10 or more are rounded down to a multiple of 10, so 128 becomes 120; amounts
        // below 10, such as 7, are kept as they are.
        if (Integer.valueOf(PayParams.getInstance().getLCCode(id)) < 10) {
            cpOrderAmount = cpOrderAmount;
        } else {
            cpOrderAmount = cpOrderAmount - cpOrderAmount % 10;
        }

        String productName = PayParams.getInstance().getProductName(id);

        LogUtil.d(TAG, "生成订单信息:" + cpPayOrderNumber);
        // The amount goes in as a string, the product name serves as both name and description,
        // and the role info is fixed text.
        orderBean = new OrderBean(
                cpPayOrderNumber,
                "扩展参数",
                "http://203.0.113.10:8051/vcoin/notifyStubAction",//需要通知回调服务器地址
                "" + cpOrderAmount,
                productName,
                productName, getRoleInfoBean());

        return orderBean;
    }


    /**
     * Returns the same fixed label strings on every call.
     */
    public RoleInfoBean getRoleInfoBean() {
        //角色相关信息
        return new RoleInfoBean(
                "用户余额",
                "用户vip等级",
                "用户角色等级",
                "工会",
                "角色ID",
                "角色名",
                "区服信息");
    }

    private void getRealNameInfo() {
        VivoUnionSDK.getRealNameInfo(actcontext, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                // 查询实名认证结果成功。
            }

            @Override
            public void onGetRealNameInfoFailed() {
                // 查询实名认证结果失败。
            }
        });
    }

    /**
     * Hold the order most recently built by getOrderBean; the pay callback reads them, including
     * for the unknown-status query.
     */
    private int cpOrderAmount;
    private String cpPayOrderNumber;
    private String orderName;
    private String orderDesc;

    /**
     * Result 0 reports code 6 and confirms the order. Result -1 (cancel) and any unlisted code
     * report code 7. Result -100 queries the latest order with the stored number and amount.
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
            LogUtil.i(TAG, "onVivoPayResult: " + orderResultInfo.getTransNo());
            LogUtil.i(TAG, "cpPayOrderNumber: " + cpPayOrderNumber);
            if (resultCode == 0) {
                Toast.makeText(actcontext, "支付成功", Toast.LENGTH_SHORT).show();
                YMSDK.getInstance().onResult(6, "下发道具成功");
                // 处理支付成功的逻辑
                VivoUnionHelper.sendCompleteOrderNotification(orderResultInfo);
            } else if (resultCode == -1) {
                Toast.makeText(actcontext, "取消支付", Toast.LENGTH_SHORT)
                        .show();

                YMSDK.getInstance().onResult(7, "取消获得道具");
                // 处理取消支付的逻辑
            } else if (resultCode == -100) {
                Toast.makeText(actcontext, "未知状态，请查询订单",
                        Toast.LENGTH_SHORT).show();

                // Uses the stored cpPayOrderNumber rather than a number from the callback, so it
                // queries whichever order pay built last.
                VivoUnionHelper.queryOrderResult(cpPayOrderNumber,
                        orderResultInfo.getTransNo(),
                        cpOrderAmount + "",
                        new QueryOrderCallback() {
                            @Override
                            public void onResult(int resultCode, OrderResultInfo orderInfo) {
                                if (resultCode == 0) {
                                    //补单成功
                                    // 补发商品

                                    String checkPayId = cpPayOrderNumber.split("ym")[1];
                                    YMSDK.getInstance().onResult(10, checkPayId);

                                    YMSDK.getInstance().onResult(7, "下发道具失败");
                                    //通知此订单已完成补单
                                    VivoUnionHelper.sendCompleteOrderNotification(orderInfo);
                                }
                            }

                        });

            } else {
                Toast.makeText(actcontext, "支付失败", Toast.LENGTH_SHORT).show();
                YMSDK.getInstance().onResult(7, "下发道具失败");
                // 处理支付失败的逻辑
            }
        }
    };


    public void exit() {

        // When ydk is "99" or the SDK was never started, the local dialog is used; otherwise the
        // vivo exit dialog.
        if ("99".equals(ydk) || !mInit) {
            LogUtil.e("vivoSDK", "vivo退出demo");
            ExitDemo();
        } else {
            LogUtil.e("vivoSDK", "vivo退出");
            vivoExit();
        }

    }


    /**
     * On confirm, reports an exit event with the device model and Android version, finishes the
     * activity and then ends the process; on cancel it does nothing.
     */
    private void vivoExit() {
        VivoUnionSDK.exit(actcontext, new VivoExitCallback() {

            @Override
            public void onExitConfirm() {
                LogUtil.d("vivoSDK", "finish");

                YMStats.getInstance().reportEvent("AS", "EXIT", "退出按钮",
                        Build.MODEL + "_" + Build.VERSION.RELEASE);
                // 关闭Activity并退出游戏应用
                actcontext.finish();
                System.exit(0);

            }

            @Override
            public void onExitCancel() {
                // 取消退出，不用关闭Activity
            }
        });
    }

    /**
     * Only logs the three values; nothing else is done with them.
     */
    public void SendEvent(String type, String event, String data) {

        LogUtil.d("vivoSDK", "type=" + type + ";event=" + event + ";value=" + data);
    }

    /**
     * Static, so it builds the dialog on YMSDK's context rather than actcontext. Confirm reports
     * the same exit event as vivoExit and ends the process; cancel only closes the dialog.
     */
    private static void ExitDemo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(YMSDK.getInstance().getContext());
        builder.setTitle("温馨提示");
        builder.setMessage("确认要退出吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                YMStats.getInstance().reportEvent("AS", "EXIT", "退出按钮",
                        Build.MODEL + "_" + Build.VERSION.RELEASE);

                YMSDK.getInstance().getContext().finish();
                System.exit(0);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });
        builder.show();

    }
}
