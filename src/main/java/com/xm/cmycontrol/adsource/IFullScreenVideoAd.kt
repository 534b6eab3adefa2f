package com.xm.cmycontrol.adsource

/**
 * 全屏视频广告源
 */
interface IFullScreenVideoAd : IAdSource
