package com.ym.sdk.ymad.localad;

import android.app.Activity;
import android.content.Context;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.ymad.callback.LocalRewardCallback;

/**
 * Description：本地添加的一些平台的广告（当前版本主要针对 OPPO 和 VIVO ）
 */
public interface ILocalAd {

	/**
	 * 三方 SDK 的 init 方法
	 *
	 * @param context 上下文对象
	 * @param appId   appId
	 */
	void init(Context context, String appId);

	/**
	 * 展示开屏广告
	 *
	 * @param activity 当前上下文对象
	 * @param callBack 开屏广告回调
	 * @param posIds   广告ID列表
	 */
	void showSplash(Activity activity, SplashCallBack callBack, String... posIds);

	/**
	 * 展示 Banner
	 *
	 * @param activity 当前上下文对象
	 * @param posId    广告位ID
	 * @param isTop    是否是顶部的 Banner
	 */
	void showBanner(Activity activity, String posId, boolean isTop);

	/**
	 * 关闭 Banner
	 */
	void hideBanner();

	/**
	 * 展示 插屏广告
	 *
	 * @param activity 当前上下文对象
	 * @param posId    广告位ID
	 */
	void showInsert(Activity activity, String posId);

	/**
	 * 展示原生广告
	 *
	 * @param activity 当前上下文对象
	 * @param posId    广告位ID
	 */
	void showNative(Activity activity, String posId);

	/**
	 * 展示插屏视频
	 */
	void showFullVideo();

	/**
	 * 初始化 激励视频广告
	 *
	 * @param activity 当前上下文对象
	 * @param posId    广告位ID
	 */
	void initRewardVideo(Activity activity, String posId);

	/**
	 * 展示 激励视频广告
	 *
	 * @param callback 激励视频广告回调
	 */
	void showRewardVideo(LocalRewardCallback callback);

}
