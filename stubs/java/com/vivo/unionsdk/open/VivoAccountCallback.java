package com.vivo.unionsdk.open;

/**
 * Stand-in for the account callback of VIVO's union SDK.
 */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String uid, String authToken);

    void onVivoAccountLogout(int errorStateCode);

    void onVivoAccountLoginCancel();
}
