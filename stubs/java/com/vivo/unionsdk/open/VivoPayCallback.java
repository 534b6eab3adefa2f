package com.vivo.unionsdk.open;

/**
 * Stand-in for the pay callback of VIVO's union SDK.
 */
public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
