package com.vivo.unionsdk.open;

/**
 * Stand-in for the exit callback of VIVO's union SDK.
 */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
