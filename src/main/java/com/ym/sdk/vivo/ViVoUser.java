/*
 * Adapts the IUser interface to the ViVoSDK singleton by forwarding init, exit and SendEvent to
 * it; the other user methods are left empty.
 */
package com.ym.sdk.vivo;

import android.app.Activity;

import com.ym.sdk.base.IUser;
import com.ym.sdk.utils.Arrays;

public class ViVoUser implements IUser {

    /**
     * isSupportMethod checks names against this list, so only "exit" and "SendEvent" are reported
     * as supported, even though init is forwarded too.
     */
    private String[] supportedmethod = new String[]{"exit", "SendEvent"};

    @Override
    public void init(Activity context) {
        ViVoSDK.getInstance().init(context);
    }

    @Override
    public void ADEvent(String key, String value) {

    }

    @Override
    public void CountlyLevel(String key, String value) {

    }

    @Override
    public void aboutInfo() {

    }

    @Override
    public void login() {
        //Nothing
    }

    @Override
    public boolean isSupportMethod(String methodName) {

        return Arrays.contain(supportedmethod, methodName);
    }

    @Override
    public void exit() {
        ViVoSDK.getInstance().exit();
    }

    @Override
    public void moreGame() {

    }

    @Override
    public void SendEvent(String type, String event, String value) {

        ViVoSDK.getInstance().SendEvent(type, event, value);
    }
}
