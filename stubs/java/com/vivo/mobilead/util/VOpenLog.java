package com.vivo.mobilead.util;

/**
 * Stand-in for VIVO's ad SDK log switch.
 */
public class VOpenLog {
    private static boolean enableLog = true;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }
}
