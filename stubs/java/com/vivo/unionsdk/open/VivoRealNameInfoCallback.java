package com.vivo.unionsdk.open;

/**
 * Stand-in for the real-name query callback of VIVO's union SDK.
 */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
