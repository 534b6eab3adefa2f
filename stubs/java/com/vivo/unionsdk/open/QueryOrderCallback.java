package com.vivo.unionsdk.open;

/**
 * Stand-in for the order query callback of VIVO's union SDK.
 */
public interface QueryOrderCallback {
    void onResult(int resultCode, OrderResultInfo orderResultInfo);
}
