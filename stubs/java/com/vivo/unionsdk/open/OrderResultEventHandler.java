package com.vivo.unionsdk.open;

/**
 * Stand-in for the handler of unfinished orders of VIVO's union SDK.
 */
public interface OrderResultEventHandler {
    void process(OrderResultInfo orderResultInfo);
}
