package com.ym.sdk.base;

/**
 * 渠道插件对 Activity 生命周期的回调
 */
public interface IActivityCallback {
}
