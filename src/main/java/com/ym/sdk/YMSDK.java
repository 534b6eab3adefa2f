/*
 * Process-wide entry point. Properties are read once from the classpath when the class loads. init
 * stores the activity and the result callback and builds the vivo user plugin and the AdControl,
 * and onResult forwards codes to the game. Other classes read configuration through getParams, and
 * the example reaches ads through getAdControl after init.
 */
package com.ym.sdk;

import android.app.Activity;

import com.ym.sdk.base.IActivityCallback;
import com.ym.sdk.base.IResultCallback;
import com.ym.sdk.base.IUser;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.vivo.ViVoUser;
import com.ym.sdk.ymad.control.adControl.AdControl;
import com.ym.sdk.ymad.control.adControl.AdControlFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * SDK 入口：读取 ym_sdk.properties，初始化渠道用户插件与广告控制，把结果回调给游戏
 */
public class YMSDK {
    private static final String TAG = "YMSDK";
    private static final String CONFIG = "ym_sdk.properties";

    /**
     * This is declared before ydk because static initializers run in text order and ydk reads
     * params.
     */
    static final Properties params = loadParams();

    /**
     * Falls back to "0" when the key is absent, including when the file could not be read.
     */
    public static String ydk = getParams("ydk") != null ? getParams("ydk") : "0";

    private static YMSDK instance;

    private Activity context;
    private IResultCallback resultCallback;
    private IActivityCallback activityCallback;
    private IUser user;
    private AdControl adControl;

    public static YMSDK getInstance() {
        if (instance == null) {
            instance = new YMSDK();
        }
        return instance;
    }

    private YMSDK() {
    }

    private static Properties loadParams() {
        Properties properties = new Properties();
        try (InputStream in = YMSDK.class.getClassLoader().getResourceAsStream(CONFIG)) {
            // A missing resource makes getResourceAsStream return null and the reader throw
            // NullPointerException; that exception is caught, so params stays empty.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            LogUtil.e(TAG, "读取 " + CONFIG + " 失败: " + e);
        }
        return properties;
    }

    public static String getParams(String key) {
        return params.getProperty(key);
    }

    public void init(Activity activity, IResultCallback callback) {
        this.context = activity;
        this.resultCallback = callback;
        user = new ViVoUser();
        user.init(activity);
        adControl = AdControlFactory.create(activity);
    }

    public IUser getUser() {
        return user;
    }

    /**
     * Before init runs, this returns null, and so does getUser.
     */
    public AdControl getAdControl() {
        return adControl;
    }

    public void onResult(int code, String msg) {
        LogUtil.e(TAG, "onResult code = " + code + ", msg = " + msg);
        // Before init runs, results are only logged.
        if (resultCallback != null) {
            resultCallback.onResult(code, msg);
        }
    }

    public void setActivityCallback(IActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public Activity getContext() {
        return context;
    }
}
